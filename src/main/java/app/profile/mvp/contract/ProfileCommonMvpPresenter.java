package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Shared presenter contract for toggling a loading state on profile sections.
 */
public interface ProfileCommonMvpPresenter<V> extends Presenter<V> {

  void setLoading(boolean b);
}
