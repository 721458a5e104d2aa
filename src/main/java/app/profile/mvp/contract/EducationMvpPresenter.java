/*
 * Declares the view-facing calls that save an education entry from its id, fields, dates and
 * still-studying flag, or delete one by id.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

import java.util.Calendar;

public interface EducationMvpPresenter<V extends EducationMvpView> extends Presenter<V> {

  void saveEducation(long id, String school, String degree, Calendar fromDate, Calendar toDate, boolean isStudied);

  void deleteEducation(long id);
}
