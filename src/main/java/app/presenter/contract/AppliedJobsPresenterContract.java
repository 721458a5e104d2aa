/*
 * Neither method takes arguments; loadJobs returns nothing, so its result must reach the view
 * through JobsView.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract over JobsView: the stored language id, and loading the applied jobs.
 */
public interface AppliedJobsPresenterContract<V extends JobsView> extends Presenter<V> {
    int getLanguageId();

    void loadJobs();
}
