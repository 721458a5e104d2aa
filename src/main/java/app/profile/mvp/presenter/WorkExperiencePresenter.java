/*
 * Adds, updates and deletes work experience entries on the server and formats the saved entry for
 * display. saveWorkExperience builds a WorkExperience from the form values and picks add or update
 * from the id. On success, handleSaveResponse stores the server id, rewrites the dates with short
 * month names and fills in a duration text from calculateDuration. Each request runs on the io
 * scheduler, is observed on the ui scheduler, retries up to three times and joins the shared
 * composite disposable. Delete and save failures share one error path that logs the user out on a
 * 401.
 */
package app.profile.mvp.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.data.network.profile.models.WorkExperience;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.WorkExperienceMvpPresenter;
import app.profile.mvp.contract.WorkExperienceMvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormatSymbols;
import java.util.Calendar;

public class WorkExperiencePresenter<V extends WorkExperienceMvpView> extends BasePresenter<V> implements WorkExperienceMvpPresenter<V> {

    public WorkExperiencePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The id is passed through to the response handler, so a successful delete reports the same id
     * back to the view.
     */
    @Override
    public void deleteWorkExperience(final long expId) {
        getCompositeDisposable().add(getDataManager()
                .deleteExperience(expId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3)
                .subscribe(genericResponse -> handleStatusResponse(expId, genericResponse),
                        throwable -> handleDeleteError(throwable)));
    }

    @Override
    public void saveWorkExperience(long expId, String companyName, String jobTitle, Calendar startDate, Calendar endDate, boolean currentJob) {


        // The calendars are kept on the object so the response handler can format them later;
        // endDate is only read when currentJob is false.
        WorkExperience experience = new WorkExperience();
        experience.setStartDateCalendar(startDate);
        experience.setEndDateCalendar(endDate);
        experience.setId(expId);
        experience.setCompanyName(companyName);
        experience.setJobTitle(jobTitle);
        // Calendar.MONTH counts from 0, hence the + 1: March 2020 is sent as "3 2020", and a
        // current job gets no end date text.
        experience.setStartDate(String.valueOf(startDate.get(Calendar.MONTH) + 1) + " " + String.valueOf(startDate.get(Calendar.YEAR)));
        if (!currentJob) {
            experience.setEndDate(String.valueOf(endDate.get(Calendar.MONTH) + 1) + " " + String.valueOf(endDate.get(Calendar.YEAR)));
        }
        experience.setCurrentJob(currentJob);
        // an id of 0 means the experience is new
        if (expId == 0) {

            // Both branches observe on the ui scheduler and use retry(3), so a failing request may
            // be sent up to four times before handleSaveError runs.
            getCompositeDisposable().add(getDataManager()
                    .addExperience(experience)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .retry(3)
                    .subscribe(genericResponse -> handleAddResponse(experience, genericResponse),
                            throwable -> handleSaveError(throwable)));
        } else {

            // An existing entry is updated under its own id, and the server's reply still goes
            // through the same save handler.
            getCompositeDisposable().add(getDataManager()
                    .updateExperience(experience)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .retry(3)
                    .subscribe(genericResponse -> handleUpdateResponse(experience, genericResponse),
                            throwable -> handleSaveError(throwable)));
        }
    }

    /**
     * These thin wrappers route each callback to one shared handler for its kind.
     */
    private void handleStatusResponse(long expId, GenericResponse genericResponse) {
        handleDeleteResponse(expId, genericResponse);
    }

    private void handleAddResponse(WorkExperience experience, GenericResponse genericResponse) {
        handleSaveResponse(experience, genericResponse);
    }

    private void handleUpdateResponse(WorkExperience experience, GenericResponse genericResponse) {
        handleSaveResponse(experience, genericResponse);
    }

    private void handleDeleteError(Throwable throwable) {
        handleApiError(throwable);
    }

    private void handleSaveError(Throwable throwable) {
        handleApiError(throwable);
    }

    private void handleDeleteResponse(long expId, GenericResponse genericResponse) {
        if (isViewAttached()) {
            if (genericResponse.isSuccess()) {
                getView().onExperienceDeleted(expId);
            } else {
                getView().showError(genericResponse.getMessage());
            }
        }
    }

    private void handleSaveResponse(WorkExperience experience, GenericResponse genericResponse) {
        if (isViewAttached()) {
            if (genericResponse.isSuccess()) {
                // The id from the response overwrites the local one, which is how a newly added
                // entry, sent with id 0, gets its real id.
                experience.setId(genericResponse.getId());
                // The numeric start date sent to the server is replaced by a short month name from
                // the default locale; in an English locale, month 2 of 2020 becomes "Mar 2020".
                experience.setStartDate(new DateFormatSymbols().getShortMonths()[experience.getStartDateCalendar().get(Calendar.MONTH)] + " " + experience.getStartDateCalendar().get(Calendar.YEAR));
                if (experience.isCurrentJob) {
                    // A current job is measured up to today and shows Present as its end.
                    experience.setEndDate("Present");
                    experience.setYearsOfExperience(calculateDuration(experience.getStartDateCalendar(), Calendar.getInstance()));
                } else {
                    experience.setEndDate(new DateFormatSymbols().getShortMonths()[experience.getEndDateCalendar().get(Calendar.MONTH)] + " " + experience.getEndDateCalendar().get(Calendar.YEAR));
                    experience.setYearsOfExperience(calculateDuration(experience.getStartDateCalendar(), experience.getEndDateCalendar()));
                }

                getView().onExperienceSaved(experience);
            } else {
                getView().showError(genericResponse.getMessage());
            }
        }
    }

    private void handleApiError(Throwable throwable) {
        if (isViewAttached()) {
            if (throwable instanceof HttpException) {

                HttpException ex = (HttpException) throwable;
                // 401: the session has expired, so the user is logged out
                if (ex.code() == 401) {
                    getDataManager().setAccessToken(null);
                    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                    getView().showSessionExpired();
                } else {
                    getView().onUnknownError();
                }
            } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof UnknownHostException
                    || throwable instanceof UnknownHostException || throwable instanceof SocketException) {
                getView().onNoInternet();
            } else {
                getView().onUnknownError();
            }
        }
    }

    // Builds a text like "2 Years 3 Months" for the span between the two dates
    private String calculateDuration(Calendar from, Calendar to) {

        // Months are counted inclusively at both ends, before the current-month correction.
        int year, month;


        if (from.get(Calendar.MONTH) > to.get(Calendar.MONTH)) {
            // When the start month is later in the year, the months wrap across a year boundary
            // and one year is taken off: Jun 2018 to Mar 2020 gives 12 - 5 + 2 + 1 = 10 months and
            // 2020 - 2018 - 1 = 1 year.
            month = 12 - from.get(Calendar.MONTH) + to.get(Calendar.MONTH) + 1;
            // A "to" in the current month of this year takes one month off, since that month has
            // not ended: Jun 2018 to Mar 2020 shows 9 months while it is March 2020.
            if (to.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
                    && to.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR))
                month--;
            year = to.get(Calendar.YEAR) - from.get(Calendar.YEAR) - 1;

        } else if (from.get(Calendar.MONTH) < to.get(Calendar.MONTH)) {
            // Mar 2019 to Jul 2019 gives 6 - 2 + 1 = 5 months and 0 years, so "5 Months"; the same
            // current-month deduction applies here.
            month = to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
            if (to.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
                    && to.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR))
                month--;
            year = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);

        } else {
            // Equal months add no months: Mar 2019 to Mar 2021 gives "2 Years", and Mar 2020 to
            // Mar 2020 gives an empty string.
            month = 0;
            year = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        }
        // Twelve months make a year: Jan 2019 to Dec 2020 gives "2 Years".
        year += month / 12;
        month %= 12;

        StringBuilder date = new StringBuilder();

        if (year > 0) {
            date.append(year);
            date.append(year == 1 ? " Year " : " Years ");
        }
        if (month > 0) {
            date.append(month);
            date.append(month == 1 ? " Month" : " Months");
        }


        // trim drops the trailing space that " Years " leaves when there are no months, turning "2
        // Years " into "2 Years".
        return date.toString().trim();
    }
}
