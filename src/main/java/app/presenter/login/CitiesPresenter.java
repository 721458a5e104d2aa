/*
 * Marker contract for a cities presenter; it declares nothing beyond Presenter.
 */
package app.presenter.login;

import com.mellavio.instahire.ui.base.Presenter;

public interface CitiesPresenter<V> extends Presenter<V> {

}
