package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Extends Presenter, not MvpView, and records whether the education list has entries.
 */
public interface CommonMvpView<V> extends Presenter<V> {

  void setHasEducations(boolean visible);

}
