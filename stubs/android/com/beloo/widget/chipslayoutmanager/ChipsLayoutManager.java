// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager is not served here): only
// the members the app calls, handing the layout on to flexbox's FlexboxLayoutManager, which lays
// chips out in wrapping lines the same way.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * Extends flexbox's FlexboxLayoutManager, unlike the library's class, which is its own
 * RecyclerView.LayoutManager; row strategies other than centre-dense, such as fill-view, give
 * start-aligned rows here instead of spreading the chips.
 */
public class ChipsLayoutManager extends FlexboxLayoutManager {

    /** Chips run along rows (the other orientation, 2, runs them down columns). */
    public static final int HORIZONTAL = 1;
    /** Each row centred, chips packed together. */
    public static final int STRATEGY_CENTER_DENSE = 6;

    private ChipsLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(new ChipsLayoutManager(context));
    }

    public static final class Builder {
        private final ChipsLayoutManager layoutManager;

        private Builder(ChipsLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        public Builder setOrientation(int orientation) {
            layoutManager.setFlexDirection(orientation == HORIZONTAL ? FlexDirection.ROW : FlexDirection.COLUMN);
            return this;
        }

        /** STRATEGY_CENTER_DENSE centres each row; any other strategy starts rows at the start edge. */
        public Builder setRowStrategy(int rowStrategy) {
            layoutManager.setJustifyContent(rowStrategy == STRATEGY_CENTER_DENSE ? JustifyContent.CENTER : JustifyContent.FLEX_START);
            return this;
        }

        public ChipsLayoutManager build() {
            return layoutManager;
        }
    }
}
