/*
 * onViewReady takes no arguments and returns nothing; V is unbounded, unlike most contracts here.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract adding a single onViewReady entry point for any view type.
 */
public interface FcmTokenPresenterContract<V> extends Presenter<V> {

    void onViewReady();
}
