/*
 * Callbacks for the result of a profile update: a photo URL on success, or one of two failure
 * kinds.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Shows a photo URL, or a network or generic error.
 */
public interface EmployeeInfoMvpView extends MvpView {

  void onNoInternet();

  void onUnknownError();

  void onProfileUpdated(String url);
}
