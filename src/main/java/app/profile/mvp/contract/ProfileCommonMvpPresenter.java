package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract for the work experience section: records whether any entry exists.
 */
public interface ProfileCommonMvpPresenter<V> extends Presenter<V> {

  void setWorkExperienceAdded(boolean b);
}
