/*
 * Pairs fixed tables of int attribute values with named positions into them, so callers can read
 * an entry by name instead of a bare offset. Each styleable…Attrs array is a plain ordered
 * sequence, and each ATTR_ constant is an int index that, by the naming rule stated below, belongs
 * to one of those arrays. Nothing here computes or needs a call order: all values are set during
 * class initialisation, and the class is abstract with no instance members, so it only serves
 * static lookups. The rule a maintainer must keep is that every constant still points at the
 * intended slot of its own array, since position is the only key.
 */
package app.res;

/**
 * ResourceIds — styleable attribute indexes and arrays.
 */
public abstract class ResourceIds {

    // ════════════════════════════════════════════
    // STYLEABLES — indexes into the arrays below
    // (ATTR_<ARRAY>_<n>: position n in styleable<Array>Attrs)
    // ════════════════════════════════════════════

    public static final int ATTR_VIEW_29 = 29;
    /**
     * These are static final ints set from literals, so they are compile-time constants that javac
     * copies into each class using them. Changing a value here does not reach callers that were
     * already compiled until they are recompiled as well.
     */
    public static final int ATTR_WRAP_13 = 13;
    public static final int ATTR_COLOR_26 = 26;

    /**
     * In each block, every family moves up by one from the block before. For example, VIEW goes
     * 29, 30, 31 while WRAP goes 13, 14, 15. The blocks start partway through the VIEW and WRAP
     * runs and wrap back to their 0 values further down, so look a constant up by name, not by
     * where it sits in the file.
     */
    public static final int ATTR_VIEW_30 = 30;
    public static final int ATTR_WRAP_14 = 14;
    public static final int ATTR_COLOR_27 = 27;

    public static final int ATTR_VIEW_31 = 31;
    public static final int ATTR_WRAP_15 = 15;
    public static final int ATTR_COLOR_28 = 28;

    /**
     * The DIVIDER constants run 0 to 3, which matches the four entries of styleableDividerAttrs,
     * so every slot of that array has a name.
     */
    public static final int ATTR_DIVIDER_0  = 0;
    public static final int ATTR_VIEW_32 = 32;
    /**
     * MOTION_0 to MOTION_2 cover all three entries of styleableMotionAttrs. An index of 3 would
     * already be past its end and throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_MOTION_0 = 0;
    public static final int ATTR_WRAP_16 = 16;
    public static final int ATTR_COLOR_29 = 29;

    public static final int ATTR_DIVIDER_1  = 1;
    public static final int ATTR_VIEW_33 = 33;
    public static final int ATTR_MOTION_1 = 1;
    public static final int ATTR_WRAP_17 = 17;
    public static final int ATTR_COLOR_30 = 30;

    public static final int ATTR_DIVIDER_2  = 2;
    public static final int ATTR_VIEW_34 = 34;
    public static final int ATTR_MOTION_2 = 2;
    public static final int ATTR_WRAP_18 = 18;
    public static final int ATTR_COLOR_31 = 31;

    public static final int ATTR_DIVIDER_3  = 3;
    public static final int ATTR_VIEW_35 = 35;
    public static final int ATTR_WRAP_19 = 19;
    public static final int ATTR_COLOR_32 = 32;

    public static final int ATTR_VIEW_37 = 37;
    public static final int ATTR_WRAP_20 = 20;
    public static final int ATTR_COLOR_33 = 33;

    public static final int ATTR_VIEW_38 = 38;
    /**
     * styleableGestureAttrs holds a single value, so 0 is its only valid index.
     */
    public static final int ATTR_GESTURE_0 = 0;
    public static final int ATTR_WRAP_21 = 21;
    public static final int ATTR_COLOR_34 = 34;

    public static final int ATTR_VIEW_39 = 39;
    public static final int ATTR_WRAP_22 = 22;
    public static final int ATTR_COLOR_35 = 35;

    /**
     * CHECKBOX indexes address styleableCheckboxAttrs, which holds eleven entries, so the highest
     * legal index is 10. Position 9 holds 0x7f0302f1. That same value sits at position 35 of
     * styleableViewAttrs and position 0 of styleableStepAttrs, which is why each family needs its
     * own index constants.
     */
    public static final int ATTR_CHECKBOX_0  = 0;
    public static final int ATTR_WRAP_23 = 23;
    public static final int ATTR_COLOR_36 = 36;

    public static final int ATTR_CHECKBOX_1  = 1;
    /**
     * FAB_0 to FAB_5 name all six entries of styleableFabAttrs.
     */
    public static final int ATTR_FAB_0 = 0;
    /**
     * DRAG_0 to DRAG_9 span the full ten-entry styleableDragAttrs.
     */
    public static final int ATTR_DRAG_0 = 0;
    public static final int ATTR_WRAP_24 = 24;
    public static final int ATTR_COLOR_37 = 37;

    public static final int ATTR_CHECKBOX_2  = 2;
    public static final int ATTR_FAB_1 = 1;
    public static final int ATTR_DRAG_1 = 1;
    public static final int ATTR_COLOR_40 = 40;

    public static final int ATTR_CHECKBOX_3  = 3;
    public static final int ATTR_FAB_2 = 2;
    public static final int ATTR_DRAG_2 = 2;
    /**
     * FILL values address styleableFillAttrs, which has sixteen entries, so any FILL index must
     * stay within 0 to 15.
     */
    public static final int ATTR_FILL_0 = 0;
    public static final int ATTR_COLOR_41 = 41;

    public static final int ATTR_CHECKBOX_4  = 4;
    public static final int ATTR_FAB_3 = 3;
    /**
     * NAV constants go up to 19, the last slot of the twenty-entry styleableNavAttrs. For example,
     * styleableNavAttrs[ATTR_NAV_19] reads 0x7f030334.
     */
    public static final int ATTR_NAV_0 = 0;
    public static final int ATTR_DRAG_3 = 3;
    public static final int ATTR_FILL_1 = 1;
    public static final int ATTR_COLOR_42 = 42;

    public static final int ATTR_CHECKBOX_5  = 5;
    public static final int ATTR_FAB_4 = 4;
    public static final int ATTR_NAV_1 = 1;
    public static final int ATTR_DRAG_4 = 4;
    public static final int ATTR_FILL_2 = 2;
    public static final int ATTR_COLOR_43 = 43;

    public static final int ATTR_CHECKBOX_6  = 6;
    public static final int ATTR_FAB_5 = 5;
    public static final int ATTR_NAV_2 = 2;
    public static final int ATTR_DRAG_5 = 5;
    public static final int ATTR_FILL_3 = 3;

    public static final int ATTR_CHECKBOX_7  = 7;
    public static final int ATTR_NAV_3 = 3;
    public static final int ATTR_DRAG_6 = 6;
    public static final int ATTR_FILL_4 = 4;
    /**
     * TOOLTIP_0 to TOOLTIP_2 match the three entries of styleableTooltipAttrs.
     */
    public static final int ATTR_TOOLTIP_0 = 0;

    public static final int ATTR_CHECKBOX_8  = 8;
    /**
     * styleableSearchAttrs has sixteen entries, so ATTR_SEARCH_15 further down is its final index
     * and reads 0x7f030394.
     */
    public static final int ATTR_SEARCH_0 = 0;
    public static final int ATTR_NAV_4 = 4;
    public static final int ATTR_DRAG_7 = 7;
    public static final int ATTR_FILL_5 = 5;
    public static final int ATTR_TOOLTIP_1 = 1;

    public static final int ATTR_CHECKBOX_9  = 9;
    public static final int ATTR_SEARCH_1 = 1;
    public static final int ATTR_NAV_5 = 5;
    public static final int ATTR_DRAG_8 = 8;
    public static final int ATTR_FILL_6 = 6;
    public static final int ATTR_TOOLTIP_2 = 2;

    public static final int ATTR_SEARCH_2 = 2;
    public static final int ATTR_NAV_6 = 6;
    public static final int ATTR_DRAG_9 = 9;
    public static final int ATTR_FILL_7 = 7;

    public static final int ATTR_SEARCH_3 = 3;
    public static final int ATTR_NAV_7 = 7;
    public static final int ATTR_FILL_8 = 8;

    public static final int ATTR_SEARCH_4 = 4;
    public static final int ATTR_NAV_8 = 8;
    public static final int ATTR_FILL_9 = 9;

    /**
     * The VIEW run restarts here at 0, after reaching 39 near the top of the class. Together the
     * two parts index styleableViewAttrs, whose forty entries make 39 the highest legal value.
     */
    public static final int ATTR_VIEW_0  = 0;
    public static final int ATTR_SEARCH_5 = 5;
    public static final int ATTR_NAV_9 = 9;
    /**
     * HEADER_0 to HEADER_5 name each of the six entries of styleableHeaderAttrs.
     */
    public static final int ATTR_HEADER_0 = 0;
    public static final int ATTR_FILL_10 = 10;

    public static final int ATTR_VIEW_1  = 1;
    public static final int ATTR_SEARCH_6 = 6;
    public static final int ATTR_NAV_10 = 10;
    public static final int ATTR_HEADER_1 = 1;
    public static final int ATTR_FILL_12 = 12;

    public static final int ATTR_VIEW_2  = 2;
    public static final int ATTR_SEARCH_7 = 7;
    public static final int ATTR_NAV_11 = 11;
    public static final int ATTR_HEADER_2 = 2;
    public static final int ATTR_FILL_14 = 14;

    public static final int ATTR_VIEW_3 = 3;
    public static final int ATTR_SEARCH_8 = 8;
    public static final int ATTR_NAV_12 = 12;
    public static final int ATTR_HEADER_3 = 3;

    public static final int ATTR_VIEW_4 = 4;
    public static final int ATTR_SEARCH_9 = 9;
    public static final int ATTR_NAV_13 = 13;
    public static final int ATTR_HEADER_4 = 4;
    /**
     * COLOR constants index styleableColorAttrs, which has forty-four entries. The top constant,
     * ATTR_COLOR_43, therefore reads its last value, 0x7f030328. Any index of 44 or more throws
     * ArrayIndexOutOfBoundsException when used.
     */
    public static final int ATTR_COLOR_0 = 0;

    public static final int ATTR_VIEW_5 = 5;
    public static final int ATTR_SEARCH_10 = 10;
    public static final int ATTR_NAV_14 = 14;
    public static final int ATTR_HEADER_5 = 5;
    public static final int ATTR_COLOR_1 = 1;

    public static final int ATTR_VIEW_6 = 6;
    public static final int ATTR_SEARCH_11 = 11;
    public static final int ATTR_NAV_15 = 15;
    public static final int ATTR_COLOR_2 = 2;

    public static final int ATTR_VIEW_7 = 7;
    public static final int ATTR_SEARCH_12 = 12;
    public static final int ATTR_NAV_18 = 18;
    public static final int ATTR_COLOR_3 = 3;

    public static final int ATTR_VIEW_8 = 8;
    public static final int ATTR_SEARCH_13 = 13;
    public static final int ATTR_NAV_19 = 19;
    public static final int ATTR_COLOR_4 = 4;

    public static final int ATTR_VIEW_9 = 9;
    public static final int ATTR_SEARCH_14 = 14;
    public static final int ATTR_COLOR_5 = 5;

    public static final int ATTR_VIEW_10 = 10;
    public static final int ATTR_SEARCH_15 = 15;
    public static final int ATTR_COLOR_6 = 6;

    public static final int ATTR_VIEW_11 = 11;
    public static final int ATTR_COLOR_7 = 7;

    public static final int ATTR_VIEW_12 = 12;
    /**
     * STATE and ITEM pair with styleableStateAttrs and styleableItemAttrs, which have two and
     * three entries, and their constants cover every slot of both.
     */
    public static final int ATTR_STATE_0 = 0;
    public static final int ATTR_ITEM_0 = 0;
    public static final int ATTR_COLOR_8 = 8;

    public static final int ATTR_VIEW_13 = 13;
    public static final int ATTR_STATE_1 = 1;
    public static final int ATTR_ITEM_1 = 1;
    public static final int ATTR_COLOR_9 = 9;

    /**
     * TOOLBAR_0 to TOOLBAR_7 cover all eight entries of styleableToolbarAttrs, so a ninth index
     * would be out of range.
     */
    public static final int ATTR_TOOLBAR_0  = 0;
    public static final int ATTR_VIEW_14 = 14;
    /**
     * styleableAlertAttrs has one entry, so 0 is its only index. The BANNER_0 constant below also
     * reads a single-element array, and the two arrays hold the same value.
     */
    public static final int ATTR_ALERT_0 = 0;
    public static final int ATTR_ITEM_2 = 2;
    public static final int ATTR_COLOR_11 = 11;

    public static final int ATTR_TOOLBAR_1  = 1;
    public static final int ATTR_VIEW_15 = 15;
    public static final int ATTR_COLOR_12 = 12;

    public static final int ATTR_TOOLBAR_2  = 2;
    public static final int ATTR_VIEW_16 = 16;
    public static final int ATTR_BANNER_0 = 0;
    /**
     * WRAP is the other family that restarts mid-file: values 0 to 12 sit here and 13 onward sit
     * at the top. Together they cover all twenty-five entries of styleableWrapAttrs, whose last
     * index is 24.
     */
    public static final int ATTR_WRAP_0 = 0;
    public static final int ATTR_COLOR_13 = 13;

    public static final int ATTR_TOOLBAR_3  = 3;
    public static final int ATTR_VIEW_17 = 17;
    public static final int ATTR_WRAP_1 = 1;
    public static final int ATTR_COLOR_14 = 14;

    public static final int ATTR_TOOLBAR_4  = 4;
    public static final int ATTR_VIEW_18 = 18;
    /**
     * styleableStepAttrs has two entries, so STEP_0 and STEP_1 are its only indexes.
     */
    public static final int ATTR_STEP_0 = 0;
    public static final int ATTR_WRAP_2 = 2;
    public static final int ATTR_COLOR_15 = 15;

    public static final int ATTR_TOOLBAR_5  = 5;
    public static final int ATTR_VIEW_19 = 19;
    public static final int ATTR_STEP_1 = 1;
    public static final int ATTR_WRAP_3 = 3;
    public static final int ATTR_COLOR_16 = 16;

    public static final int ATTR_TOOLBAR_6  = 6;
    public static final int ATTR_VIEW_20 = 20;
    public static final int ATTR_WRAP_4 = 4;
    public static final int ATTR_COLOR_17 = 17;

    public static final int ATTR_TOOLBAR_7  = 7;
    public static final int ATTR_VIEW_21 = 21;
    /**
     * COLUMN and APP_BAR each index a two-entry array. Index 0 of styleableColumnAttrs holds the
     * same value as the lone entry of styleableMarginAttrs, but each is still read through its own
     * constant.
     */
    public static final int ATTR_COLUMN_0 = 0;
    public static final int ATTR_APP_BAR_0 = 0;
    public static final int ATTR_WRAP_5 = 5;
    public static final int ATTR_COLOR_18 = 18;

    public static final int ATTR_VIEW_22 = 22;
    public static final int ATTR_COLUMN_1 = 1;
    public static final int ATTR_APP_BAR_1 = 1;
    public static final int ATTR_WRAP_6 = 6;
    public static final int ATTR_COLOR_19 = 19;

    public static final int ATTR_VIEW_23 = 23;
    public static final int ATTR_WRAP_7 = 7;
    public static final int ATTR_COLOR_20 = 20;

    /**
     * BADGE_0 and BADGE_1 cover the two entries of styleableBadgeAttrs. The KEYBOARD constants
     * cover all three entries of styleableKeyboardAttrs.
     */
    public static final int ATTR_BADGE_0  = 0;
    public static final int ATTR_VIEW_24 = 24;
    public static final int ATTR_KEYBOARD_0 = 0;
    public static final int ATTR_WRAP_8 = 8;
    public static final int ATTR_COLOR_21 = 21;

    public static final int ATTR_BADGE_1  = 1;
    public static final int ATTR_VIEW_25 = 25;
    /**
     * styleableMarginAttrs is one element long, so ATTR_MARGIN_0 is its only index.
     */
    public static final int ATTR_MARGIN_0 = 0;
    public static final int ATTR_KEYBOARD_1 = 1;
    public static final int ATTR_WRAP_9 = 9;
    public static final int ATTR_COLOR_22 = 22;

    public static final int ATTR_VIEW_26 = 26;
    public static final int ATTR_KEYBOARD_2 = 2;
    public static final int ATTR_WRAP_10 = 10;
    public static final int ATTR_COLOR_23 = 23;

    public static final int ATTR_VIEW_27 = 27;
    /**
     * PADDING_0 and PADDING_1 cover both entries of styleablePaddingAttrs.
     */
    public static final int ATTR_PADDING_0 = 0;
    public static final int ATTR_WRAP_11 = 11;
    public static final int ATTR_COLOR_24 = 24;

    public static final int ATTR_VIEW_28 = 28;
    public static final int ATTR_PADDING_1 = 1;
    public static final int ATTR_WRAP_12 = 12;
    public static final int ATTR_COLOR_25 = 25;

    // ── Styleables ────────────────────────────────

    public static final int[] styleableBaseAttrs = {
        0x7f03003c, 0x7f030043, 0x7f030044, 0x7f0300e4, 0x7f0300e5, 0x7f0300e6, 0x7f0300e7,
        0x7f0300e8, 0x7f0300e9, 0x7f030135, 0x7f030146, 0x7f030147, 0x7f03015e,
        0x7f0301ba, 0x7f0301c0, 0x7f0301c6, 0x7f0301c7, 0x7f0301c9, 0x7f0301d6,
        0x7f0301e3, 0x7f03024f, 0x7f030285, 0x7f0302c8, 0x7f0302cd, 0x7f0302ce,
        0x7f030337, 0x7f03033a, 0x7f030389, 0x7f030393
    };

    /**
     * Every array from here on is public static final. Final fixes only the reference, not the
     * elements, so a write into any slot would be seen by every reader. Callers therefore have to
     * treat the contents as read-only. This single value also opens styleableFrameAttrs and
     * styleableIconAttrs.
     */
    public static final int[] styleableThemeAttrs = {
        0x010100b3
    };

    /**
     * Its one value is also the first entry of styleableScrollAttrs.
     */
    public static final int[] styleableLayoutAttrs = {
        0x0101013f
    };

    /**
     * A zero-length array with no matching index constant. Reading any position from it throws
     * ArrayIndexOutOfBoundsException, while loops bounded by its length simply run zero times.
     */
    public static final int[] styleableEmpty = new int[0];

    /**
     * Five of these six values also occur in the twenty-nine-entry styleableBaseAttrs, but at
     * different positions. For example, 0x7f03033a is index 4 here and index 26 there, so an index
     * into one array cannot be reused for the other.
     */
    public static final int[] styleableButtonAttrs = {
        0x7f03003c, 0x7f030043, 0x7f0300ab, 0x7f0301ba, 0x7f03033a, 0x7f030393
    };

    public static final int[] styleableCardAttrs = {
        0x7f03017c, 0x7f0301d7
    };

    /**
     * Index 0 holds the same value as index 1 of styleableItemAttrs and index 1 of
     * styleableDrawerAttrs.
     */
    public static final int[] styleableDialogAttrs = {
        0x010100f2, 0x7f03006e, 0x7f03006f, 0x7f030243, 0x7f030244, 0x7f030282,
        0x7f030302, 0x7f030304
    };

    /**
     * Holds the same six values, in the same order, as styleableFooterAttrs. The two are separate
     * array objects, so changing one leaves the other as it is.
     */
    public static final int[] styleableListAttrs = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };

    public static final int[] styleableMenuAttrs = {
        0x010100d0, 0x01010199
    };

    /**
     * Index 0 holds the value that is index 1 of styleableMenuAttrs and the lone entry of
     * styleableDisabledAttrs.
     */
    public static final int[] styleableSwitchAttrs = {
        0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };

    public static final int[] styleableToolbarAttrs = {
        0x010100d4, 0x0101048f, 0x01010540, 0x7f03015e, 0x7f03017d, 0x7f03023b,
        0x7f03023c, 0x7f030330
    };

    public static final int[] styleableChipAttrs = {
        0x7f03032a, 0x7f03032b, 0x7f03032d, 0x7f03032e
    };

    public static final int[] styleableBadgeAttrs = {
        0x7f030239, 0x7f03023a
    };

    public static final int[] styleableTabAttrs = {
        0x01010119, 0x7f030322, 0x7f030387, 0x7f030388
    };

    public static final int[] styleableSliderAttrs = {
        0x01010142, 0x7f030384, 0x7f030385, 0x7f030386
    };

    public static final int[] styleableImageAttrs = {
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
    };

    public static final int[] styleableTextAttrs = {
        0x01010034, 0x7f030036, 0x7f030037, 0x7f030038, 0x7f030039, 0x7f03003a, 0x7f03014e,
        0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030153, 0x7f030154, 0x7f030155, 0x7f030156,
        0x7f030193, 0x7f0301ab, 0x7f0301b3, 0x7f0301f6, 0x7f03023d, 0x7f03035f, 0x7f03037c
    };

    /**
     * The largest table here, and no ATTR_ family is named after it. Because position is the only
     * key, inserting or removing an entry moves every later value to a new index for any code that
     * reads it by offset.
     */
    public static final int[] styleableTextAppearanceAttrs = {
        0x01010057, 0x010100ae, 0x7f030001, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
        0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b,
        0x7f03000c, 0x7f03000d, 0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012,
        0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018,
        0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
        0x7f03001f, 0x7f030023, 0x7f030024, 0x7f030025, 0x7f030026, 0x7f030027,
        0x7f030035, 0x7f030058, 0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a,
        0x7f03006b, 0x7f030071, 0x7f030072, 0x7f030085, 0x7f03008c, 0x7f0300b1,
        0x7f0300b2, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7, 0x7f0300b8, 0x7f0300b9,
        0x7f0300c2, 0x7f0300c3, 0x7f0300ca, 0x7f0300f1, 0x7f030142, 0x7f030143,
        0x7f030144, 0x7f030148, 0x7f03014a, 0x7f030158, 0x7f030159, 0x7f03015b,
        0x7f03015c, 0x7f03015d, 0x7f0301c6, 0x7f0301d4, 0x7f03023f, 0x7f030240,
        0x7f030241, 0x7f030242, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f030248,
        0x7f030249, 0x7f03024a, 0x7f03024b, 0x7f03024c, 0x7f03024d, 0x7f0302b5,
        0x7f0302b6, 0x7f0302b7, 0x7f0302c7, 0x7f0302c9, 0x7f0302d6, 0x7f0302d8,
        0x7f0302d9, 0x7f0302da, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed,
        0x7f03031f, 0x7f030320, 0x7f03033e, 0x7f03036a, 0x7f03036c, 0x7f03036d,
        0x7f03036e, 0x7f030370, 0x7f030371, 0x7f030372, 0x7f030373, 0x7f030376,
        0x7f030378, 0x7f030395, 0x7f030396, 0x7f030397, 0x7f030398, 0x7f0303b3,
        0x7f0303d0, 0x7f0303d1, 0x7f0303d2, 0x7f0303d3, 0x7f0303d4, 0x7f0303d5,
        0x7f0303d6, 0x7f0303d7, 0x7f0303d8, 0x7f0303d9
    };

    public static final int[] styleableDividerAttrs = {
        0x7f03003d, 0x7f030048, 0x7f030267, 0x7f0302a6
    };

    public static final int[] styleableProgressAttrs = {
        0x7f030045, 0x7f03015e, 0x7f030187, 0x7f030188, 0x7f030189, 0x7f03018a,
        0x7f03018b, 0x7f0301c1
    };

    /**
     * Starts with the same two values as styleableProgressAttrs, 0x7f030045 and 0x7f03015e, so
     * both arrays share indexes 0 and 1 for them.
     */
    public static final int[] styleableSpinnerAttrs = {
        0x7f030045, 0x7f03015e, 0x7f0301db, 0x7f0301de, 0x7f0301e0, 0x7f0301e1, 0x7f0301e4,
        0x7f0301f0, 0x7f0301f1, 0x7f0301f2, 0x7f0301f5, 0x7f03026f
    };

    /**
     * Values rise from first to last, as in the other tables checked here. ATTR_CHECKBOX_0 reads
     * 0x01010440 and ATTR_CHECKBOX_9 reads 0x7f0302f1.
     */
    public static final int[] styleableCheckboxAttrs = {
        0x01010440, 0x7f030045, 0x7f03004f, 0x7f030050, 0x7f030051, 0x7f030052,
        0x7f030054, 0x7f030055, 0x7f030056, 0x7f0302f1, 0x7f0302f4
    };

    public static final int[] styleableRatingAttrs = {
        0x7f030028
    };

    public static final int[] styleableScrollAttrs = {
        0x0101013f, 0x01010140, 0x7f03007c, 0x7f03007d, 0x7f03007e, 0x7f030080,
        0x7f030081, 0x7f030082, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed,
        0x7f0300ee
    };

    /**
     * Forty entries in ascending order, indexed by ATTR_VIEW_0 to ATTR_VIEW_39. For example,
     * styleableViewAttrs[ATTR_VIEW_35] gives 0x7f0302f1, whereas
     * styleableViewAttrs[ATTR_CHECKBOX_9] would give 0x7f03008d. Constants from one family carry
     * no meaning for another array.
     */
    public static final int[] styleableViewAttrs = {
        0x01010034, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5,
        0x7f030088, 0x7f030089, 0x7f03008b, 0x7f03008d, 0x7f03008e, 0x7f03008f,
        0x7f030091, 0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095, 0x7f030096,
        0x7f030097, 0x7f03009c, 0x7f03009d, 0x7f03009e, 0x7f0300a0, 0x7f0300a4,
        0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa,
        0x7f030169, 0x7f0301bf, 0x7f0301ca, 0x7f0301ce, 0x7f0302e0, 0x7f0302f1,
        0x7f0302f4, 0x7f0302ff, 0x7f03037a, 0x7f03037d
    };

    public static final int[] styleableFabAttrs = {
        0x7f030087, 0x7f030098, 0x7f030099, 0x7f03009a, 0x7f030305, 0x7f030306
    };

    /**
     * Sixteen entries, read through ATTR_SEARCH_0 to ATTR_SEARCH_15. Index 13 holds 0x7f030389,
     * which is also the second-to-last value of styleableBaseAttrs.
     */
    public static final int[] styleableSearchAttrs = {
        0x7f0300ae, 0x7f0300af, 0x7f0300ef, 0x7f03017e, 0x7f03017f, 0x7f030180,
        0x7f030181, 0x7f030182, 0x7f030183, 0x7f030184, 0x7f0302e5, 0x7f0302e7,
        0x7f030331, 0x7f030389, 0x7f03038a, 0x7f030394
    };

    public static final int[] styleableStateAttrs = {
        0x7f030201, 0x7f030202
    };

    public static final int[] styleableInsetAttrs = {
        0x010101a5, 0x0101031f, 0x7f030029
    };

    /**
     * Four entries with no index constants, so callers must reach them by raw offset or by
     * iteration.
     */
    public static final int[] styleableExpandAttrs = {
        0x01010107, 0x7f03006c, 0x7f030073, 0x7f030074
    };

    public static final int[] styleableContainerAttrs = {
        0x7f0301f4, 0x7f03032f
    };

    public static final int[] styleableFrameAttrs = {
        0x010100b3, 0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f03022d, 0x7f030236, 0x7f030237
    };

    public static final int[] styleableGroupAttrs = {
        0x7f030032, 0x7f030033, 0x7f030049, 0x7f0300b0, 0x7f030152, 0x7f0301b7, 0x7f03031e, 0x7f030380
    };

    public static final int[] styleableRowAttrs = {
        0x7f03015e, 0x7f030185, 0x7f0301bf, 0x7f0302ff, 0x7f030303
    };

    public static final int[] styleableColumnAttrs = {
        0x7f03004d, 0x7f03004e
    };

    /**
     * Shares 0x7f0302e0, 0x7f0302f1 and 0x7f0302f4 with styleableViewAttrs and styleableNavAttrs,
     * each at its own offset in each array.
     */
    public static final int[] styleableBorderAttrs = {
        0x7f030045, 0x7f030046, 0x7f030057, 0x7f03015e, 0x7f030169, 0x7f03018c,
        0x7f03018d, 0x7f0301bf, 0x7f0301c8, 0x7f03026a, 0x7f0302cb, 0x7f0302e0,
        0x7f0302f1, 0x7f0302f4, 0x7f0302ff, 0x7f0303b0
    };

    public static final int[] styleableMarginAttrs = {
        0x7f03004d
    };

    public static final int[] styleablePaddingAttrs = {
        0x7f0301ec, 0x7f03023e
    };

    public static final int[] styleableShadowAttrs = {
        0x7f0301ac, 0x7f0301ad, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f0301b1
    };

    public static final int[] styleableAnimationAttrs = {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0301aa,
        0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0303a7
    };

    public static final int[] styleableMotionAttrs = {
        0x01010109, 0x01010200, 0x7f0301b5
    };

    public static final int[] styleableInputAttrs = {
        0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
        0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static final int[] styleableHintAttrs = {
        0x010101a5, 0x01010514
    };

    public static final int[] styleableLabelAttrs = {
        0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f030147,
        0x7f030149, 0x7f03026e, 0x7f0302fe
    };

    public static final int[] styleableIconAttrs = {
        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };

    public static final int[] styleableOffsetAttrs = {
        0x010102ac, 0x010102ad
    };

    public static final int[] styleableCollapseAttrs = {
        0x7f03003e, 0x7f03003f, 0x7f030040, 0x7f030041
    };

    public static final int[] styleableRippleAttrs = {
        0x7f030252, 0x7f030253, 0x7f030254, 0x7f030255, 0x7f030256
    };

    /**
     * Twenty entries in ascending order. ATTR_NAV_0 reads 0x010101b7 and ATTR_NAV_19 reads
     * 0x7f030334.
     */
    public static final int[] styleableNavAttrs = {
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f030045,
        0x7f030046, 0x7f0300f8, 0x7f03015e, 0x7f0301c9, 0x7f0301cb, 0x7f0301cc,
        0x7f0301cd, 0x7f0301cf, 0x7f0301d0, 0x7f0302e0, 0x7f0302f1, 0x7f0302f4,
        0x7f030333, 0x7f030334
    };

    public static final int[] styleableCalendarAttrs = {
        0x7f030086, 0x7f030306
    };

    public static final int[] styleableTimeAttrs = {
        0x0101020d, 0x7f030138, 0x7f030139, 0x7f03013a, 0x7f03013b, 0x7f0302d7,
        0x7f0303da, 0x7f0303db, 0x7f0303dc
    };

    public static final int[] styleableDateAttrs = {
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0301dc, 0x7f0301e5,
        0x7f0301e6, 0x7f0301ed, 0x7f0301ee, 0x7f0301f2
    };

    public static final int[] styleableCounterAttrs = {
        0x010101e5, 0x7f03007f, 0x7f030088, 0x7f03008a, 0x7f0302e0, 0x7f0302f1,
        0x7f0302f4, 0x7f03032c, 0x7f030333, 0x7f030334
    };

    public static final int[] styleableAlertAttrs = {
        0x7f0303b1
    };

    /**
     * Holds the same single value as styleableAlertAttrs and styleableErrorAttrs. All three are
     * distinct arrays, so each has to be kept in step by hand if the value changes.
     */
    public static final int[] styleableBannerAttrs = {
        0x7f0303b1
    };

    public static final int[] styleableStepAttrs = {
        0x7f0302f1, 0x7f0302f4
    };

    public static final int[] styleableAppBarAttrs = {
        0x0101057f, 0x7f03023d
    };

    public static final int[] styleableKeyboardAttrs = {
        0x01010034, 0x0101057f, 0x7f03023d
    };

    public static final int[] styleableSizeAttrs = {
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
    };

    /**
     * Twenty-three entries with no matching ATTR_ family. Its values rise throughout, ending with
     * 0x7f030399.
     */
    public static final int[] styleableVisibilityAttrs = {
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de,
        0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
        0x0101026f, 0x7f03000e, 0x7f030020, 0x7f030022, 0x7f03002a, 0x7f0300e3,
        0x7f0301cf, 0x7f0301d0, 0x7f0302a8, 0x7f0302fd, 0x7f030399
    };

    public static final int[] styleableLayoutParamsAttrs = {
        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130,
        0x01010131, 0x7f0302ca, 0x7f030335
    };

    public static final int[] styleableTransitionAttrs = {
        0x010100d4, 0x010100dd, 0x0101011f, 0x7f03015e, 0x7f0301b9, 0x7f0301db,
        0x7f0301dd, 0x7f0301df, 0x7f0301e0, 0x7f0301e1, 0x7f0301e2, 0x7f0301e5,
        0x7f0301e6, 0x7f0301e7, 0x7f0301e8, 0x7f0301e9, 0x7f0301ea, 0x7f0301eb,
        0x7f0301ef, 0x7f0301f2, 0x7f03026f
    };

    public static final int[] styleableAccessibilityAttrs = {
        0x01010176, 0x010102c9, 0x7f0302af
    };

    public static final int[] styleableGridAttrs = {
        0x7f030329
    };

    public static final int[] styleableSubtitleAttrs = {
        0x7f0302b1, 0x7f0302b4
    };

    public static final int[] styleableTitleAttrs = {
        0x010100c4, 0x010100f1, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191,
        0x7f030192, 0x7f0301fd, 0x7f0302df, 0x7f03030d, 0x7f030323
    };

    public static final int[] styleableSourceAttrs = {
        0x7f0301d8
    };

    public static final int[] styleableGestureAttrs = {
        0x7f030053
    };

    public static final int[] styleableSwipeAttrs = {
        0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0300a4, 0x7f0300dc,
        0x7f03013d, 0x7f0301b8, 0x7f0301d1, 0x7f0301fb, 0x7f0302d4, 0x7f0302d5,
        0x7f0302e8, 0x7f0302e9, 0x7f030336, 0x7f03033b, 0x7f0303b5
    };

    public static final int[] styleableDragAttrs = {
        0x7f0300f3, 0x7f0300f4, 0x7f0300f5, 0x7f0300f6, 0x7f0300f7, 0x7f0300f9,
        0x7f0300fa, 0x7f0300fb, 0x7f0300fc, 0x7f0300fd
    };

    public static final int[] styleableFocusAttrs = {
        0x7f03030b, 0x7f03030c
    };

    public static final int[] styleableHeaderAttrs = {
        0x0101011f, 0x7f030021, 0x7f03002e, 0x7f030042, 0x7f03015e, 0x7f030265
    };

    public static final int[] styleableSelectAttrs = {
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0302c8
    };

    /**
     * Matches styleableListAttrs entry for entry.
     */
    public static final int[] styleableFooterAttrs = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };

    public static final int[] styleableDisabledAttrs = {
        0x01010199
    };

    public static final int[] styleableSectionAttrs = {
        0x01010124, 0x01010125, 0x01010142, 0x7f030301, 0x7f030321, 0x7f03033c,
        0x7f03033d, 0x7f03033f, 0x7f030381, 0x7f030382, 0x7f030383, 0x7f03039d,
        0x7f03039e, 0x7f03039f
    };

    /**
     * Identical in content to styleableAlertAttrs and styleableBannerAttrs.
     */
    public static final int[] styleableErrorAttrs = {
        0x7f0303b1
    };

    public static final int[] styleableItemAttrs = {
        0x01010002, 0x010100f2, 0x0101014f
    };

    /**
     * Twenty-five ascending values, read through the WRAP constants. ATTR_WRAP_0 gives 0x7f030340
     * and ATTR_WRAP_24 gives the last, 0x7f03035a.
     */
    public static final int[] styleableWrapAttrs = {
        0x7f030340, 0x7f030341, 0x7f030342, 0x7f030343, 0x7f030344, 0x7f030345,
        0x7f030346, 0x7f030347, 0x7f030348, 0x7f030349, 0x7f03034a, 0x7f03034b,
        0x7f03034d, 0x7f03034e, 0x7f03034f, 0x7f030350, 0x7f030351, 0x7f030352,
        0x7f030353, 0x7f030354, 0x7f030355, 0x7f030356, 0x7f030358, 0x7f030359,
        0x7f03035a
    };

    public static final int[] styleableFillAttrs = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b,
        0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585,
        0x7f0301ab, 0x7f0301b3, 0x7f03035f, 0x7f03037c
    };

    /**
     * Positions 38 and 39 hold 0x7f0302f1 and 0x7f0302f4, the same pair that makes up all of
     * styleableStepAttrs.
     */
    public static final int[] styleableColorAttrs = {
        0x0101009a, 0x01010150, 0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f030060,
        0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065, 0x7f0300fe,
        0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f030102, 0x7f030103, 0x7f030162,
        0x7f030163, 0x7f030164, 0x7f030165, 0x7f030166, 0x7f03016a, 0x7f03016b,
        0x7f03016c, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 0x7f0301be, 0x7f0301c2,
        0x7f0301c3, 0x7f0301c4, 0x7f0301c5, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba,
        0x7f0302bb, 0x7f0302bc, 0x7f0302f1, 0x7f0302f4, 0x7f030325, 0x7f030326,
        0x7f030327, 0x7f030328
    };

    public static final int[] styleableTooltipAttrs = {
        0x01010034, 0x7f030167, 0x7f030168
    };

    /**
     * Positions 5 to 10 repeat the run 0x7f0300e4 through 0x7f0300e9, which sits at positions 3 to
     * 8 of styleableBaseAttrs.
     */
    public static final int[] styleableStrokeAttrs = {
        0x010100af, 0x01010140, 0x7f03006d, 0x7f0300ac, 0x7f0300ad, 0x7f0300e4,
        0x7f0300e5, 0x7f0300e6, 0x7f0300e7, 0x7f0300e8, 0x7f0300e9, 0x7f03024f,
        0x7f030250, 0x7f030266, 0x7f03026f, 0x7f030283, 0x7f030284, 0x7f0302c8,
        0x7f030337, 0x7f030338, 0x7f030339, 0x7f030389, 0x7f03038b, 0x7f03038c,
        0x7f03038d, 0x7f03038e, 0x7f03038f, 0x7f030390, 0x7f030391, 0x7f030392
    };

    public static final int[] styleableGlowAttrs = {
        0x01010000, 0x010100da, 0x7f0302b2, 0x7f0302b3, 0x7f03037e
    };

    public static final int[] styleableFontAttrs = {
        0x010100d4, 0x7f030045, 0x7f030046
    };

    public static final int[] styleableCornerAttrs = {
        0x010100c4
    };

    /**
     * The last table in the class. Its first value matches the first entry of styleableMenuAttrs,
     * and its second matches the first entry of styleableDialogAttrs.
     */
    public static final int[] styleableDrawerAttrs = {
        0x010100d0, 0x010100f2, 0x010100f3
    };
}
