/*
 * Presenter contract for the referral screen. It returns the language as an int and starts loading
 * the referral details.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.ui.base.Presenter;

/**
 * Section presenter whose view must implement both ReferralMvpView and MvpView.
 */
public interface ReferAndEarnMvpPresenter<V extends ReferralMvpView & MvpView> extends Presenter<V> {

  int getLanguage();

  void loadReferralDetail();

}
