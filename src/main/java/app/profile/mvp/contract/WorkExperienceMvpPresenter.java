/*
 * Declares the calls that save a work experience entry from its id, fields, dates and
 * still-working flag, or delete one by id.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.ui.base.Presenter;

import java.util.Calendar;

public interface WorkExperienceMvpPresenter<V extends WorkExperienceMvpView> extends Presenter<V> {

  void saveWorkExperience(long id, String employer, String designation, Calendar fromDate, Calendar toDate, boolean isWorking);

  void deleteWorkExperience(long id);

}
