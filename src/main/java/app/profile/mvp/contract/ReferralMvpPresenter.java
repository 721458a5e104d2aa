package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Overall experience presenter; its view type is bound to CommonMvpPresenter, which extends MvpView.
 */
public interface ReferralMvpPresenter<V extends CommonMvpPresenter> extends Presenter<V> {

  void loadProfile();

  boolean hasEducation();

  void updateOverallExperience(int lang);

  String getOverallExperience();

}
