/*
 * A platform NumberPicker whose range is fixed to 0 through 40 as soon as it is inflated from a
 * layout.
 */
package com.mellavio.instahire.utils.number_picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wheel for a whole number of years, 0 to 40; getValue and setValue come from the platform picker.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(40);
        // Without wrapping, scrolling stops at 0 and at 40 instead of jumping from one end to the
        // other.
        setWrapSelectorWheel(false);
    }
}
