/*
 * Presenter contract for alert views, adding one operation that starts loading alerts.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

public interface AlertListPresenterContract<V extends AlertListView> extends Presenter<V> {

     void loadAlerts();
}
