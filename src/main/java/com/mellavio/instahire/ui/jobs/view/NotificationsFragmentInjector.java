/*
 * Writes the adapter and presenter straight into NotificationsFragment's public fields, which the
 * fragment then reads through getAdapter and getPresenter once injection has run.
 */
package com.mellavio.instahire.ui.jobs.view;

import com.mellavio.instahire.ui.jobs.adapters.AlertsAdapter;

import app.presenter.contract.AlertListPresenterContract;
import app.presenter.contract.AlertListView;

public abstract class NotificationsFragmentInjector {

    public static void injectAlertsAdapter(NotificationsFragment instance, AlertsAdapter alertsAdapter) {
        instance.mAdapter = alertsAdapter;
    }

    public static void injectPresenter(NotificationsFragment instance, AlertListPresenterContract<AlertListView> presenter) {
        instance.mPresenter = presenter;
    }
}
