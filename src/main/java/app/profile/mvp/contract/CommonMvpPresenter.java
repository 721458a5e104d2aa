package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * View-side interface extending MvpView, for plain messages and warnings.
 */
public interface CommonMvpPresenter extends MvpView {

  void showMessage(String msg);

  void showWarning(String msg);
}
