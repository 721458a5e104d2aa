package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Paging runs both ways; loadPageAfter and loadPageBefore take the same arguments.
 */
public interface SearchPresenterContract<V extends SearchView> extends Presenter<V> {

    void loadPageAfter(long skills,int size);

    void search(String key, String source, String map_location_data, String values, String preferenceId);

    void loadPageBefore(long skills, int size);
}
