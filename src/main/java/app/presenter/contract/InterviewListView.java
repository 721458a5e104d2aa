/*
 * Receives what InterviewListPresenter produces: the full interview list, then the confirmable
 * subset when it is non-empty, or an empty state, a network error or a generic error.
 */
package app.presenter.contract;

import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.ui.base.MvpView;

import java.util.ArrayList;

public interface InterviewListView extends MvpView {

     void showInterviews(ArrayList<Interview> list);

     void showConfirmableInterviews(ArrayList<Interview> list);

     void showNetworkError();

     void showError();

     void showEmptyInterviews();
}
