package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract exposing attachment and UI state as plain booleans.
 */
public interface BaseView<V> extends Presenter<V> {
    boolean isAttached();
    boolean isBusy();
    boolean isRefreshing();
    boolean isEnabledState();
    boolean isVisibleState();
}
