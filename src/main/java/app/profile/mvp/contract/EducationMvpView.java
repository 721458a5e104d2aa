/*
 * Callbacks telling a view that an education entry was saved or deleted, or that the request
 * failed offline or for another reason.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.ui.base.MvpView;

public interface EducationMvpView extends MvpView {

  void onEducationSaved(Education education);

  void onEducationDeleted(long id);

  void onNoInternet();

  void onUnknownError();

}
