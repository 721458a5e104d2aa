/*
 * Presenter contract for job list views, with one operation that starts loading jobs.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

public interface JobListPresenterContract<V extends JobListView> extends Presenter<V> {

     void loadJobs();
}
