/*
 * Receives either the saved overall experience text or a failure message, but never both for one
 * update.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * View-side interface extending MvpView, for the saved overall experience or the failure message.
 */
public interface OverallExperienceMvpView extends MvpView {

  void onOverallExperienceUpdated(String overallExperience);

  void onOverallExperienceUpdateFailed(String message);
}
