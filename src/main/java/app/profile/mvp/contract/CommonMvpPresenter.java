package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * View-side interface extending MvpView, for the saved overall experience or the failure message.
 */
public interface CommonMvpPresenter extends MvpView {

  void onOverallExperienceUpdated(String msg);

  void onOverallExperienceUpdateFailed(String msg);
}
