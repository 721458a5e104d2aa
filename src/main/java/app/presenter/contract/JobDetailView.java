/*
 * Job detail view: shows the detail or an apply dialog, a message string, or a network or generic
 * failure.
 */
package app.presenter.contract;

import com.mellavio.instahire.data.network.jobs.model.JobDetail;
import com.mellavio.instahire.ui.base.MvpView;

public interface JobDetailView extends MvpView {

    void showJobDetail(JobDetail jobDetail);

    void showApplyDialog();

    void showDetailMessage(String message);

    void showDetailNetworkError();

    void showDetailError();
}
