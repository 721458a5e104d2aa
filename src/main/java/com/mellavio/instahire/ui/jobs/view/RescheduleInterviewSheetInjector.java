/*
 * Stores the given swipe presenter in a RescheduleInterviewBottomSheet's presenter field,
 * replacing any earlier value.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.SwipePresenterContract;
import app.presenter.contract.SwipeView;

public abstract class RescheduleInterviewSheetInjector {

    public static void injectPresenter(RescheduleInterviewBottomSheet instance, SwipePresenterContract<SwipeView> presenter) {
        instance.presenter = presenter;
    }
}
