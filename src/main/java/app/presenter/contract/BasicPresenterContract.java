/*
 * Presenter contract that adds nothing; unlike most contracts here, its view type is unbounded.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

public interface BasicPresenterContract<V> extends Presenter<V> {
}
