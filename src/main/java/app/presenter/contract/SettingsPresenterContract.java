/*
 * The only entry point beyond Presenter is start(), with no arguments and no result.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract adding one start entry point for any view type.
 */
public interface SettingsPresenterContract<V> extends Presenter<V> {

    void start();
}
