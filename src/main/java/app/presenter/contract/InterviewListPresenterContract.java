/*
 * Presenter contract for interview list views, with one operation that starts loading interviews.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

public interface InterviewListPresenterContract<V extends InterviewListView> extends Presenter<V> {

     void loadInterviews();
}
