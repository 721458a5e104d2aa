/*
 * Abstract bottom sheet base with a BottomSheetBehavior whose onInterceptTouchEvent always returns
 * false, so the behaviour never takes touch events away from the sheet's children.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mellavio.instahire.ui.base.BaseBottomSheet;

public abstract class SelectSkillsBottomSheet extends BaseBottomSheet {

    public class CustomBottomSheetBehaviour<V extends View> extends BottomSheetBehavior {
        @Override
        public boolean onInterceptTouchEvent(final CoordinatorLayout parent,
                         final View child,
                         final MotionEvent event) {
            return false;
        }
    }

}
