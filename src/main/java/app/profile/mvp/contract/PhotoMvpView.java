package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Shows a photo URL, or a network or generic error.
 */
public interface PhotoMvpView extends MvpView {

  void showNoInternetError();

  void showGenericError();

  void showPhotoUrl(String url);
}
