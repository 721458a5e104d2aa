/*
 * Targets of JobListPresenter: a non-empty job list, the empty state, a network error, or another
 * error.
 */
package app.presenter.contract;

import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.ui.base.MvpView;

import java.util.List;

public interface JobListView extends MvpView {

    void showJobList(List<? extends Job> jobList);

    void showEmptyJobs();

    void showNetworkError();

    void showError();
}
