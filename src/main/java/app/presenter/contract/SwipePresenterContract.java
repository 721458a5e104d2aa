package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * accepted is true to confirm the interview and false to reject it.
 */
public interface SwipePresenterContract<V extends SwipeView> extends Presenter<V> {

    void confirmInterview(long interviewId, boolean accepted);
}
