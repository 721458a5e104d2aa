package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Referral presenter; its view type is bound to CommonMvpPresenter, which extends MvpView.
 */
public interface ReferralMvpPresenter<V extends CommonMvpPresenter> extends Presenter<V> {

  void loadReferralDetails();

  boolean isReferralEnabled();

  void setLanguageId(int lang);

  String getReferralCode();

}
