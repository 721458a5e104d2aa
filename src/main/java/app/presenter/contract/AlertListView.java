/*
 * Alert list view: shows alerts, or an empty state, a network error, or another error.
 */
package app.presenter.contract;

import com.mellavio.instahire.data.network.jobs.model.Alert;
import com.mellavio.instahire.ui.base.MvpView;

import java.util.List;

public interface AlertListView extends MvpView {

     void showAlerts(List<? extends Alert> list);

     void showNetworkError();

     void showAlertsError();

     void showAlertsEmpty();
}
