/*
 * Presenter contract adding nothing; its view type parameter is unbounded.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

public interface ReportPresenterContract<V> extends Presenter<V> {
}
