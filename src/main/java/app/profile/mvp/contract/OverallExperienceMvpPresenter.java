/*
 * The experience is set as a whole number of years, read back as text, or cleared with
 * setNoExperience.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Overall experience presenter; its view type is bound to OverallExperienceMvpView, which extends MvpView.
 */
public interface OverallExperienceMvpPresenter<V extends OverallExperienceMvpView> extends Presenter<V> {

  void setNoExperience();

  boolean hasEducation();

  /**
   * The input is an int count of years, while getOverallExperience returns the stored text form.
   */
  void updateOverallExperience(int years);

  String getOverallExperience();

}
