/*
 * Jobs view: shows a job list, an empty state, a network error or a jobs error.
 */
package app.presenter.contract;

import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.ui.base.MvpView;

import java.util.List;

public interface JobsView extends MvpView {

    void showNetworkError();

    void showJobsError();

    void showJobs(List<? extends Job> list);

    void showJobsEmpty();
}
