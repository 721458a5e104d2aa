package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * direction is a boolean, so a swipe goes one of exactly two ways.
 */
public interface SwipePresenterContract<V extends SwipeView> extends Presenter<V> {

    void swipeItem(long id, boolean direction);
}
