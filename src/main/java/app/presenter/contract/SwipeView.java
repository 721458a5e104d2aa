package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Swipe view states: nothing left to swipe, a message, or hidden.
 */
public interface SwipeView extends MvpView {

    void showSwipeEmpty();

    void showSwipeMessage(String message);

    void hideSwipe();
}
