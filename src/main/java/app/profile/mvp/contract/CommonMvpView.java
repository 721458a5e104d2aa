package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Extends Presenter, not MvpView, and adds control of a progress indicator.
 */
public interface CommonMvpView<V> extends Presenter<V> {

  void setProgressVisible(boolean visible);

}
