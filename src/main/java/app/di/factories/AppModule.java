/*
 * Supplies screen-level objects for one activity: adapters built around that activity, per-use
 * helpers such as a CompositeDisposable, and presenter bindings. Every adapter method and
 * provideCompositeDisposable construct a new object on each call, so any sharing depends on
 * whoever calls them. The FirebaseAnalytics method instead returns the library's process-wide
 * instance for the activity. Every other method takes a concrete presenter and returns it
 * unchanged under its contract type, which is how a screen asking for an interface ends up with a
 * specific presenter class. All provider methods are package-private, so factories such as
 * ItemProvider and CallbackProvider in this package call them.
 */
package app.di.factories;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellavio.instahire.ui.jobs.adapters.AlertsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.AppliedJobsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.ExpiredApplicationsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.InterviewListAdapter;
import com.mellavio.instahire.ui.jobs.adapters.JobsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.OpenJobsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.PendingInterviewConfirmationAdapter;
import com.mellavio.instahire.utils.rx.AppSchedulerProvider;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.AlertListPresenterContract;
import app.presenter.contract.AlertListView;
import app.presenter.contract.CompleteInformationPresenterContract;
import app.presenter.contract.EmployeePresenterContract;
import app.presenter.contract.HomePresenterContract;
import app.presenter.contract.InterviewListPresenterContract;
import app.presenter.contract.InterviewListView;
import app.presenter.contract.InterviewSchedulePresenterContract;
import app.presenter.contract.JobDetailView;
import app.presenter.contract.JobListPresenterContract;
import app.presenter.contract.JobListView;
import app.presenter.contract.JobsHomeView;
import app.presenter.contract.JobsView;
import app.presenter.contract.BasicPresenterContract;
import app.presenter.contract.ReportPresenterContract;
import app.presenter.contract.PhotoUploadPresenterContract;
import app.presenter.contract.JobPresenterContract;
import app.presenter.contract.ProfileEditView;
import app.presenter.contract.ProfileImageView;
import app.presenter.contract.ProfileView;
import app.presenter.contract.FcmTokenPresenterContract;
import app.presenter.contract.SettingsPresenterContract;
import app.presenter.contract.InterviewConfirmationPresenterContract;
import app.presenter.contract.PendingInterviewView;
import app.presenter.contract.SwipePresenterContract;
import app.presenter.contract.SwipeView;
import app.presenter.AlertPresenter;
import app.presenter.BasicPresenter;
import app.presenter.FcmTokenPresenter;
import app.presenter.HomePresenter;
import app.presenter.InterviewListPresenter;
import app.presenter.InterviewSchedulePresenter;
import app.presenter.InterviewConfirmationPresenter;
import app.presenter.JobListPresenter;
import app.presenter.JobPresenter;
import app.presenter.PhotoUploadPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SettingsPresenter;
import app.presenter.StatusPresenter;
import app.presenter.login.BrowsePresenter;
import app.presenter.login.CitiesPresenter;
import app.presenter.login.EmployeeDataPresenter;
import app.presenter.login.EmployeePresenter;
import app.presenter.login.EmployeeView;
import app.presenter.login.JobPreferencePresenter;
import app.presenter.login.JobPreferenceView;
import app.presenter.login.OtpPresenter;
import app.presenter.login.OtpView;
import app.presenter.login.PhoneNumberPresenter;
import app.presenter.login.PhoneNumberView;
import app.presenter.login.ProfilePresenter;
import app.presenter.login.SignUpPresenter;
import app.presenter.login.SignUpView;
import app.presenter.login.SkillsPresenter;
import app.presenter.login.SkillsView;
import app.presenter.login.SplashPresenter;
import app.presenter.employee.CitiesPresenterImpl;
import app.presenter.employee.EmployeeDataPresenterImpl;
import app.presenter.employee.EmployeeProfilePresenter;
import app.presenter.employee.JobPreferencePresenterImpl;
import app.presenter.employee.OtpPresenterImpl;
import app.presenter.employee.PhoneNumberPresenterImpl;
import app.presenter.employee.ProfilePresenterImpl;
import app.presenter.employee.ProfileSettingsPresenter;
import app.presenter.employee.SimplePresenter;
import app.presenter.employee.SplashPresenterImpl;
import app.profile.mvp.contract.OverallExperienceMvpView;
import app.profile.mvp.contract.EducationListMvpPresenter;
import app.profile.mvp.contract.EducationMvpPresenter;
import app.profile.mvp.contract.EducationMvpView;
import app.profile.mvp.contract.EmployeeInfoMvpPresenter;
import app.profile.mvp.contract.EmployeeInfoMvpView;
import app.profile.mvp.contract.WorkExperienceListMvpPresenter;
import app.profile.mvp.contract.ProfileMvpPresenter;
import app.profile.mvp.contract.ProfileMvpView;
import app.profile.mvp.contract.ReferAndEarnMvpPresenter;
import app.profile.mvp.contract.ProfileSectionMvpView;
import app.profile.mvp.contract.OverallExperienceMvpPresenter;
import app.profile.mvp.contract.ReferralMvpView;
import app.profile.mvp.contract.WorkExperienceMvpPresenter;
import app.profile.mvp.contract.WorkExperienceMvpView;
import app.profile.mvp.presenter.EducationPresenter;
import app.profile.mvp.presenter.ProfileSectionPresenter;
import app.profile.mvp.presenter.ReferAndEarnPresenter;
import app.profile.mvp.presenter.WorkExperienceListPresenter;
import app.profile.mvp.presenter.EducationListPresenter;
import app.profile.mvp.presenter.WorkExperiencePresenter;
import app.profile.mvp.presenter.YearsExperiencePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The module itself caches nothing, so one instance can serve many requests. What is shared is
 * decided by the providers that wrap these methods.
 */
public class AppModule {

    /**
     * This is the module's only state. The module holds a strong reference to it for as long as
     * the module itself is reachable.
     */
    private AppCompatActivity activity;

    /**
     * Not null-checked. provideJobsAdapter dereferences the activity only when called.
     */
    public AppModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call passes the constructor's activity to a new adapter, so two calls give two distinct
     * adapters over the same activity.
     */
    OpenJobsAdapter provideOpenJobsAdapter() {
        return new OpenJobsAdapter(activity);
    }

    PendingInterviewConfirmationAdapter providePendingInterviewConfirmationAdapter() {
        return new PendingInterviewConfirmationAdapter(activity);
    }

    /**
     * Returns a new AppSchedulerProvider on each call.
     */
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    AlertsAdapter provideAlertsAdapter() {
        return new AlertsAdapter(activity);
    }

    AppliedJobsAdapter provideAppliedJobsAdapter() {
        return new AppliedJobsAdapter(activity);
    }

    JobsAdapter provideJobsAdapter() {
        // Unlike the other adapters, this one receives the activity's support FragmentManager.
        // That manager is read when the method is called, not when the module is built.
        return new JobsAdapter(activity.getSupportFragmentManager());
    }

    CompositeDisposable provideCompositeDisposable() {
        // A fresh container on each call, and the module keeps no reference to it. Disposing it is
        // therefore left to whoever receives it.
        return new CompositeDisposable();
    }

    ExpiredApplicationsAdapter provideExpiredApplicationsAdapter() {
        return new ExpiredApplicationsAdapter(activity);
    }

    FirebaseAnalytics provideFirebaseAnalytics() {
        // FirebaseAnalytics.getInstance returns one shared instance per process, so repeated calls
        // do not create new analytics clients.
        return FirebaseAnalytics.getInstance(activity);
    }

    InterviewListAdapter provideInterviewListAdapter() {
        return new InterviewListAdapter(activity);
    }

    CitiesPresenter<?> bindCitiesPresenter(CitiesPresenterImpl<?> presenter) {
        // Identity binding, reached through ListingProvider. The argument is returned as-is, and
        // the wildcard means this binding does not tie the presenter to any one view type.
        return presenter;
    }

    ProfilePresenter<?> bindProfilePresenter(ProfilePresenterImpl<?> presenter) {
        // Reached through ItemProvider, which adds a null check. The return type is the
        // login-package ProfilePresenter and the parameter is the employee-package
        // ProfilePresenterImpl. Neither is one of the two other ProfilePresenter classes bound
        // further down.
        return presenter;
    }

    EmployeeDataPresenter<?> provideEmployeeDataPresenter(EmployeeDataPresenterImpl<?> presenter) {
        return presenter;
    }

    PhoneNumberPresenter<PhoneNumberView> providePhoneNumberPresenter(PhoneNumberPresenterImpl<PhoneNumberView> presenter) {
        // With a concrete view type on both sides, the compiler rejects any attempt to bind a
        // presenter built for a different view through this method.
        return presenter;
    }

    AlertListPresenterContract<AlertListView> provideAlertListPresenter(AlertPresenter<AlertListView> presenter) {
        return presenter;
    }

    /**
     * The pairing of presenter and view type is fixed here.
     */
    HomePresenterContract<JobsHomeView> provideHomePresenter(HomePresenter<JobsHomeView> presenter) {
        return presenter;
    }

    OtpPresenter<OtpView> provideOtpPresenter(OtpPresenterImpl<OtpView> presenter) {
        // Same fixed pairing as the phone number binding: only an OtpPresenterImpl typed for
        // OtpView is accepted.
        return presenter;
    }

    InterviewConfirmationPresenterContract<PendingInterviewView> provideInterviewConfirmationPresenter(InterviewConfirmationPresenter<PendingInterviewView> presenter) {
        return presenter;
    }

    SettingsPresenterContract<?> provideSettingsPresenter(SettingsPresenter<?> presenter) {
        return presenter;
    }

    ReferAndEarnMvpPresenter<ReferralMvpView> provideReferAndEarnMvpPresenter(ReferAndEarnPresenter<ReferralMvpView> presenter) {
        return presenter;
    }

    SwipePresenterContract<SwipeView> provideSwipePresenter(StatusPresenter<SwipeView> presenter) {
        return presenter;
    }

    /**
     * Both the contract and the presenter are written fully qualified because neither is imported.
     * The view type is fixed to JobsView.
     */
    app.presenter.contract.AppliedJobsPresenterContract<JobsView> provideAppliedJobsPresenter(app.presenter.AppliedJobsPresenter<JobsView> presenter) {
        return presenter;
    }

    SplashPresenter<?> bindSplashPresenter(SplashPresenterImpl<?> presenter) {
        return presenter;
    }

    InterviewSchedulePresenterContract<ProfileEditView> provideInterviewSchedulePresenter(InterviewSchedulePresenter<ProfileEditView> presenter) {
        return presenter;
    }

    SignUpPresenter<SignUpView> provideSignUpPresenter(EmployeeProfilePresenter<SignUpView> presenter) {
        return presenter;
    }

    /**
     * A presenter returned under a view-named type, with a wildcard argument.
     */
    ProfileSectionMvpView<?> provideProfileSectionMvpView(ProfileSectionPresenter<?> presenter) {
        return presenter;
    }

    EmployeePresenter<EmployeeView> provideLoginEmployeePresenter(ProfileSettingsPresenter<EmployeeView> presenter) {
        // EmployeePresenter here is the login-package interface from the imports. Two other
        // EmployeePresenter classes, from app.presenter and app.profile.mvp.presenter, appear
        // fully qualified in bindEmployeePresenter and provideEmployeeInfoMvpPresenter.
        return presenter;
    }

    SkillsPresenter<SkillsView> provideSkillsPresenter(app.presenter.employee.SkillsPresenterImpl<SkillsView> presenter) {
        return presenter;
    }

    BrowsePresenter<?> provideBrowsePresenter(SimplePresenter<?> presenter) {
        // Another wildcard binding: SimplePresenter is handed out as a BrowsePresenter without
        // fixing a view type.
        return presenter;
    }

    ProfileMvpPresenter<ProfileMvpView> bindProfileMvpPresenter(app.profile.mvp.presenter.ProfilePresenter<ProfileMvpView> presenter) {
        // The parameter is the profile MVP ProfilePresenter. It is qualified because the simple
        // name ProfilePresenter is imported from the login package. CallbackProvider reaches this
        // method.
        return presenter;
    }

    EducationMvpPresenter<EducationMvpView> provideEducationMvpPresenter(EducationPresenter<EducationMvpView> presenter) {
        return presenter;
    }

    WorkExperienceMvpPresenter<WorkExperienceMvpView> provideWorkExperienceMvpPresenter(WorkExperiencePresenter<WorkExperienceMvpView> presenter) {
        return presenter;
    }

    BasicPresenterContract<?> provideBasicPresenter(BasicPresenter<?> presenter) {
        return presenter;
    }

    ReportPresenterContract<?> provideReportPresenter(ReportPresenter<?> presenter) {
        return presenter;
    }

    app.presenter.contract.ProfilePresenterContract<ProfileView> provideProfilePresenter(app.presenter.ProfilePresenter<ProfileView> presenter) {
        // The third ProfilePresenter in this module, from app.presenter and paired with
        // ProfileView. It is distinct from the ones in bindProfilePresenter and
        // bindProfileMvpPresenter.
        return presenter;
    }

    OverallExperienceMvpPresenter<OverallExperienceMvpView> provideOverallExperienceMvpPresenter(YearsExperiencePresenter<OverallExperienceMvpView> presenter) {
        return presenter;
    }

    PhotoUploadPresenterContract<ProfileImageView> providePhotoUploadPresenter(PhotoUploadPresenter<ProfileImageView> presenter) {
        return presenter;
    }

    JobPreferencePresenter<JobPreferenceView> provideJobPreferencePresenter(JobPreferencePresenterImpl<JobPreferenceView> presenter) {
        return presenter;
    }

    CompleteInformationPresenterContract<?> provideCompleteInformationPresenter(app.presenter.CompleteInformationPresenter<?> presenter) {
        return presenter;
    }

    EducationListMvpPresenter<?> bindEducationListPresenter(EducationListPresenter<?> presenter) {
        return presenter;
    }

    EmployeeInfoMvpPresenter<EmployeeInfoMvpView> provideEmployeeInfoMvpPresenter(app.profile.mvp.presenter.EmployeePresenter<EmployeeInfoMvpView> presenter) {
        // Binds the profile MVP EmployeePresenter for EmployeeInfoMvpView. It is fully qualified
        // to avoid the imported login-package EmployeePresenter.
        return presenter;
    }

    WorkExperienceListMvpPresenter<?> provideWorkExperienceListMvpPresenter(WorkExperienceListPresenter<?> presenter) {
        return presenter;
    }

    JobListPresenterContract<JobListView> provideJobListPresenter(JobListPresenter<JobListView> presenter) {
        return presenter;
    }

    InterviewListPresenterContract<InterviewListView> provideInterviewListPresenter(InterviewListPresenter<InterviewListView> presenter) {
        return presenter;
    }

    JobPresenterContract<JobDetailView> provideJobPresenter(JobPresenter<JobDetailView> presenter) {
        return presenter;
    }

    EmployeePresenterContract<?> bindEmployeePresenter(app.presenter.EmployeePresenter<?> presenter) {
        // Reached through PresenterProvider. The parameter is the app.presenter EmployeePresenter,
        // not the login interface imported at the top.
        return presenter;
    }

    FcmTokenPresenterContract<?> bindFcmTokenPresenter(FcmTokenPresenter<?> presenter) {
        // Reached through QueryProvider, which wraps the returned value in a null check.
        return presenter;
    }
}
