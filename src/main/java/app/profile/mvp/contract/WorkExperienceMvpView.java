/*
 * Callbacks telling a view that a work experience entry was saved or deleted, or that the request
 * failed offline or for another reason.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.data.network.profile.models.WorkExperience;
import com.mellavio.instahire.ui.base.MvpView;

public interface WorkExperienceMvpView extends MvpView {

  void onExperienceSaved(WorkExperience experience);

  void onExperienceDeleted(long id);

  void onNoInternet();

  void onUnknownError();

}
