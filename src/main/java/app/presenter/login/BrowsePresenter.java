/*
 * Marker contract for a browse presenter; it adds nothing to Presenter.
 */
package app.presenter.login;

import com.mellavio.instahire.ui.base.Presenter;

public interface BrowsePresenter<V> extends Presenter<V> {

}
