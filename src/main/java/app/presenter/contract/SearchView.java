package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Search results view: result count, echoed query and current page number.
 */
public interface SearchView extends MvpView {

    void showSearchCount(int size);

    void showSearchQuery(String query);

    void showSearchPage(int page);
}
