/*
 * Presenter that saves a job preference built from the user's skills selection. updateSkills fills
 * an EmployeeJobPreference, sends it with saveLocationPreference on the io scheduler, and receives
 * the answer on the ui scheduler. A successful answer then goes to handleSaveResult, which writes
 * the preference into the cached Employee and shows it. The subscription is added to the
 * presenter's CompositeDisposable, so it is released together with the other subscriptions.
 * setJobPreference is the other route: it writes to the cache at once, with no request.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.network.jobs.model.SkillsItem;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.SkillsPresenter;
import app.presenter.login.SkillsView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Presenter for the skills view. It builds a job preference from the selection, saves it, and
 * caches it only once the server accepts it.
 */
public class SkillsPresenterImpl<V extends SkillsView> extends BasePresenter<V>
    implements SkillsPresenter<V> {
  public SkillsPresenterImpl(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override public void updateSkills(int selectedJobCategoryId, String selectedJobCategoryName,
      int selectedPositionId, String selectedPositionName, List<SkillsItem> selectedSkills) {
    // The category id and name become the main category and the position becomes the sub category.
    // The skills list is stored as passed.
    EmployeeJobPreference preference = new EmployeeJobPreference();

    preference.setMainCategoryId(selectedJobCategoryId);
    preference.setMainCategoryTitle(selectedJobCategoryName);

    preference.setSubCategoryId(selectedPositionId);
    preference.setSubCategoryTitle(selectedPositionName);
    preference.setSkills(selectedSkills);

    // There is no retry here, so a single failure goes straight to onPreferenceError. The location
    // arguments are fixed at 0.0.
    getCompositeDisposable().add(
        getDataManager().saveLocationPreference(preference, 0.0, 0.0).subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(genericResponse -> onPreferenceUpdated(preference, genericResponse),
                error -> onPreferenceError(error)));
  }

  /**
   * Unlike updateSkills, this writes to the cache immediately and never contacts the server. The
   * read, set and write order keeps every other field of the cached Employee unchanged.
   */
  @Override public void setJobPreference(EmployeeJobPreference preference) {
    Employee employee = getDataManager().getEmployee();
    employee.setEmployeeJobPreference(preference);
    getDataManager().setEmployee(employee);
  }

  /**
   * The lambda captures the same preference object that was sent, so exactly what was saved is
   * what gets cached.
   */
  private void onPreferenceUpdated(EmployeeJobPreference preference,
      GenericResponse genericResponse) {
    handleSaveResult(genericResponse, preference);
  }

  /**
   * The throwable is never inspected. Every failure leads to the same showSaveError, and a failure
   * that arrives with no view attached is dropped.
   */
  private void onPreferenceError(Throwable error) {

    if (!isViewAttached()) {
      return;
    }

    getView().showSaveError();
  }

  /**
   * The cached employee changes only when a view is attached and the response reports success.
   * Otherwise the cache keeps the previous preference.
   */
  private void handleSaveResult(GenericResponse genericResponse, EmployeeJobPreference preference) {

    // If the view has already gone, a successful save is also left out of the cache.
    if (!isViewAttached()) {
      return;
    }

    // When isSuccess() is false the request still completed, but it is treated like a network
    // error and the old preference stays cached.
    if (genericResponse.isSuccess()) {
      // The Employee is read, changed and written back, so only the job preference is replaced and
      // the other fields are kept.
      Employee employee = getDataManager().getEmployee();
      employee.setEmployeeJobPreference(preference);
      getDataManager().setEmployee(employee);

      getView().showJobPreference(preference);
    } else {
      getView().showSaveError();
    }
  }
}
