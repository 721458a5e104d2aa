package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * search schedules an interview; loadPageAfter and loadPageBefore turn an interview's reminder
 * on and off, and take the same arguments.
 */
public interface SearchPresenterContract<V extends SearchView> extends Presenter<V> {

    void loadPageAfter(long id, int position);

    void search(String interviewDate, String companyName, String jobId, String jobTitle, String jobLocation);

    void loadPageBefore(long id, int position);
}
