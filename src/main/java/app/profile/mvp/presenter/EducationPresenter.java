/*
 * Turns an education form into an Education object, sends it to the data layer as an add or an
 * update, and reports the outcome to the attached view. Requests subscribe on the io scheduler,
 * deliver on the ui scheduler, retry up to three times and are held in the shared
 * CompositeDisposable. On success the entry receives the server id, display dates with short month
 * names and a duration label from calculateDuration. Errors go through one classifier that
 * separates an expired session, network failures and everything else.
 */
package app.profile.mvp.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.EducationMvpPresenter;
import app.profile.mvp.contract.EducationMvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormatSymbols;
import java.util.Calendar;

public class EducationPresenter<V extends EducationMvpView>
    extends BasePresenter<V>
    implements EducationMvpPresenter<V> {

  public EducationPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void saveEducation(long id, String school, String degree, Calendar fromDate, Calendar toDate, boolean isStudied) {

    // fromDate must be non-null, and toDate must be non-null whenever isStudied is false, since
    // both are read below; the calendars are stored so the success handler can rebuild display
    // strings from them.
    Education education = new Education();
    education.setStartDateCalendar(fromDate);
    education.setEndDateCalendar(toDate);
    education.setId(id);
    education.setSchoolName(school);
    education.setDegreeTitle(degree);
    // The request form is the one-based month and the year separated by a space: Calendar months
    // are zero-based, so month index 4 in year Y gives "5 Y".
    education.setStartDate(String.valueOf(fromDate.get(Calendar.MONTH) + 1) + " " + String.valueOf(fromDate.get(Calendar.YEAR)));
    // A current study sends no end date string, although toDate is still stored as the end
    // calendar.
    if (!isStudied) {
      education.setEndDate(String.valueOf(toDate.get(Calendar.MONTH) + 1) + " " + String.valueOf(toDate.get(Calendar.YEAR)));
    }
    education.setCurrentStudy(isStudied);

    // An id of 0 marks a new entry and goes to addEducation; any other id updates the existing
    // entry. Both paths share the same handlers.
    if (id == 0) {
      // retry(3L) resubscribes up to three more times on error, so handleError sees only the last
      // failure.
      getCompositeDisposable().add(getDataManager().addEducation(education)
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .retry(3L)
          .subscribe(response -> handleEducationSave(education, response),
              throwable -> handleError(throwable)));
    } else {

      getCompositeDisposable().add(getDataManager().updateEducation(education)
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .retry(3L)
          .subscribe(response -> handleEducationSave(education, response),
              throwable -> handleError(throwable)));
    }
  }

  // Builds a label such as "2 Years 3 Months" for the span between the two dates.
  private String calculateDuration(Calendar fromDate, Calendar toDate) {

    int years = 0;
    int months = 0;

    // Both end months are counted. Example: start month index 10, end month index 1 two calendar
    // years later gives years = 2 - 1 = 1 and months = (12 - 10) + 1 + 1 = 4, so the label is "1
    // Year 4 Months".
    if (fromDate.get(Calendar.MONTH) > toDate.get(Calendar.MONTH)) {
      years = toDate.get(Calendar.YEAR) - fromDate.get(Calendar.YEAR) - 1;
      months = (12 - fromDate.get(Calendar.MONTH)) + toDate.get(Calendar.MONTH) + 1;
      // When the end month is the current month of this year, it has not ended, so one month is
      // subtracted.
      if (toDate.get(Calendar.MONTH) == (Calendar.getInstance().get(Calendar.MONTH))
          && toDate.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
        months--;
      }
    } else if (fromDate.get(Calendar.MONTH) < toDate.get(Calendar.MONTH)) {
      // Example: start index 2 and end index 5 in the same year give years 0 and months = 5 - 2 +
      // 1 = 4, or 3 when the end is the current month of the current year.
      years = toDate.get(Calendar.YEAR) - fromDate.get(Calendar.YEAR);
      months = toDate.get(Calendar.MONTH) - fromDate.get(Calendar.MONTH) + 1;
      if (toDate.get(Calendar.MONTH) == (Calendar.getInstance().get(Calendar.MONTH))
          && toDate.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
        months--;
      }
    } else {
      // Equal months count whole years only, so equal months in the same year give years 0, months
      // 0 and an empty label.
      years = toDate.get(Calendar.YEAR) - fromDate.get(Calendar.YEAR);
    }
    // Twelve months make a year: Jan of one year to Dec of the next gives "2 Years".
    years += months / 12;
    months %= 12;

    StringBuilder value = new StringBuilder();

    // Parts that are zero or negative are left out of the label.
    if (years > 0) {
      value.append(years);
      value.append((years == 1) ? " Year " : " Years ");
    }
    if (months > 0) {
      value.append(months);
      value.append((months == 1) ? " Month" : " Months");
    }

    // trim drops the trailing space left by " Year " or " Years " when no month part follows.
    return value.toString().trim();
  }

  @Override
  public void deleteEducation(long id) {
    getCompositeDisposable().add(getDataManager().deleteEducation(id)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .retry(3L)
        .subscribe(response -> handleEducationDelete(id, response),
            throwable -> handleError(throwable)));
  }

  /**
   * On success only the id is reported back; a failed response passes its server message to the
   * view. Nothing happens once the view has detached.
   */
  private void handleEducationDelete(long id, GenericResponse genericResponse) {
    if (isViewAttached()) {
      if (genericResponse.isSuccess()) {
        getView().onEducationDeleted(id);
      } else {
        getView().showError(genericResponse.getMessage());
      }
    }
  }

  private void handleEducationSave(Education education, GenericResponse response) {
    if (isViewAttached()) {
      if (response.isSuccess()) {
        // For an add this is the id the server assigned, and the same object later reaches the
        // view, so the view sees that id.
        education.setId(response.getId());

        // Replaces the numeric start string sent in the request with a display form: the default
        // locale's short month name, indexed by the zero-based month, followed by the year.
        education.setStartDate(new DateFormatSymbols().getShortMonths()[education.getStartDateCalendar()
            .get(Calendar.MONTH)] + " " + education.getStartDateCalendar()
            .get(Calendar.YEAR));

        // A current study ends at "Present", and its duration runs to the moment of saving, so the
        // label depends on when the save completes.
        if (education.isCurrentStudy()) {
          education.setEndDate("Present");
          education.setYearsOfEducation(calculateDuration(education.getStartDateCalendar(), Calendar.getInstance()));
        } else {

          education.setEndDate(new DateFormatSymbols().getShortMonths()[education.getEndDateCalendar()
              .get(Calendar.MONTH)] + " " + education.getEndDateCalendar()
              .get(Calendar.YEAR));

          education.setYearsOfEducation(calculateDuration(education.getStartDateCalendar(), education.getEndDateCalendar()));
        }
        getView().onEducationSaved(education);
      } else {
        getView().showError(response.getMessage());
      }
    }
  }

  /**
   * All handling sits inside the attachment check, so a 401 that arrives after the view has
   * detached leaves the token and login mode unchanged.
   */
  private void handleError(Throwable throwable) {
    if (isViewAttached()) {

      if (throwable instanceof HttpException) {
        // On a 401 the token is cleared and the login mode is set to logged out before the view is
        // told that the session expired; any other HTTP code counts as an unknown error.
        if (((HttpException) throwable).code() == 401) {

            getDataManager().setAccessToken(null);
            getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);

            getView().showSessionExpired();

        } else {
          getView().onUnknownError();
        }
      } else if (throwable instanceof SocketTimeoutException ||
              (throwable.getCause() instanceof UnknownHostException) ||
              (throwable instanceof UnknownHostException) ||
              (throwable instanceof SocketException)) {
        // Timeouts, unknown hosts (either directly or as the cause) and socket errors all count as
        // no connection.
        getView().onNoInternet();
      } else {
        getView().onUnknownError();
      }

    }
  }
}
