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
import app.presenter.contract.BaseView;
import app.presenter.contract.EmployeeDetailView;
import app.presenter.contract.HomeView;
import app.presenter.contract.InterviewListPresenterContract;
import app.presenter.contract.InterviewListView;
import app.presenter.contract.InterviewNoteView;
import app.presenter.contract.JobDetailView;
import app.presenter.contract.JobListPresenterContract;
import app.presenter.contract.JobListView;
import app.presenter.contract.JobsHomeView;
import app.presenter.contract.JobsView;
import app.presenter.contract.MvpItemView;
import app.presenter.contract.MvpListView;
import app.presenter.contract.PhotoView;
import app.presenter.contract.PreferencesView;
import app.presenter.contract.ProfileEditView;
import app.presenter.contract.ProfileImageView;
import app.presenter.contract.ProfileView;
import app.presenter.contract.RefreshView;
import app.presenter.contract.RetryView;
import app.presenter.contract.SearchPresenterContract;
import app.presenter.contract.SearchView;
import app.presenter.contract.SwipePresenterContract;
import app.presenter.contract.SwipeView;
import app.presenter.AlertPresenter;
import app.presenter.BasicPresenter;
import app.presenter.FcmTokenPresenter;
import app.presenter.HomePresenter;
import app.presenter.InterviewListPresenter;
import app.presenter.InterviewSchedulePresenter;
import app.presenter.JobApplyPresenter;
import app.presenter.JobListPresenter;
import app.presenter.JobPresenter;
import app.presenter.PhotoUploadPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SettingsPresenter;
import app.presenter.StatusPresenter;
import app.presenter.contract2.BrowsePresenter;
import app.presenter.contract2.CitiesPresenter;
import app.presenter.contract2.EmployeeDataPresenter;
import app.presenter.contract2.EmployeePresenter;
import app.presenter.contract2.EmployeeView;
import app.presenter.contract2.JobPreferencePresenter;
import app.presenter.contract2.JobPreferenceView;
import app.presenter.contract2.OtpPresenter;
import app.presenter.contract2.OtpView;
import app.presenter.contract2.PhoneNumberPresenter;
import app.presenter.contract2.PhoneNumberView;
import app.presenter.contract2.ProfilePresenter;
import app.presenter.contract2.SignUpPresenter;
import app.presenter.contract2.SignUpView;
import app.presenter.contract2.SkillsPresenter;
import app.presenter.contract2.SkillsView;
import app.presenter.contract2.SplashPresenter;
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
import app.profile.mvp.presenter.PlainPresenter;
import app.profile.mvp.presenter.ReferAndEarnPresenter;
import app.profile.mvp.presenter.SettingPresenter;
import app.profile.mvp.presenter.TogglePresenter;
import app.profile.mvp.presenter.WorkExperiencePresenter;
import app.profile.mvp.presenter.YearsExperiencePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity-level providers. Every adapter and FirebaseAnalytics is built from the activity passed
 * in. Holding a module keeps that activity reachable, so release the module together with the
 * activity.
 */
public class AppModule {

    private AppCompatActivity activity;

    /**
     * Not null-checked. provideJobsAdapter dereferences the activity only when called.
     */
    public AppModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Each provide method below makes a new object per call; nothing is cached in this class.
     */
    OpenJobsAdapter provideOpenJobsAdapter() {
        return new OpenJobsAdapter(activity);
    }

    PendingInterviewConfirmationAdapter providePendingInterviewConfirmationAdapter() {
        return new PendingInterviewConfirmationAdapter(activity);
    }

    /**
     * Returns a new AppSchedulerProvider, not preferences, whatever the method name says.
     */
    SchedulerProvider provideSharedPreferences() {
        return new AppSchedulerProvider();
    }

    AlertsAdapter provideAlertsAdapter() {
        return new AlertsAdapter(activity);
    }

    AppliedJobsAdapter provideAppliedJobsAdapter() {
        return new AppliedJobsAdapter(activity);
    }

    /**
     * The adapter uses the activity's support FragmentManager, not a fragment's child manager.
     */
    JobsAdapter provideJobsAdapter() {
        return new JobsAdapter(activity.getSupportFragmentManager());
    }

    /**
     * A separate CompositeDisposable per call, so each consumer clears only its own subscriptions.
     */
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    ExpiredApplicationsAdapter provideExpiredApplicationsAdapter() {
        return new ExpiredApplicationsAdapter(activity);
    }

    /**
     * Goes through FirebaseAnalytics.getInstance instead of a constructor, unlike the adapters
     * above.
     */
    FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(activity);
    }

    InterviewListAdapter provideInterviewListAdapter() {
        return new InterviewListAdapter(activity);
    }

    /**
     * The bind methods below return their argument unchanged and only widen it to a contract type.
     * Null checks happen in the calling factory, e.g. ListingProvider. Each return compiles only
     * while the concrete class is a subtype of the declared type, so changing either hierarchy
     * breaks the matching method.
     */
    CitiesPresenter<?> bindCitiesPresenter(CitiesPresenterImpl<?> presenter) {
        return presenter;
    }

    ProfilePresenter<?> bindProfilePresenter(ProfilePresenterImpl<?> presenter) {
        return presenter;
    }

    EmployeeDataPresenter<?> provideEmployeeDataPresenter(EmployeeDataPresenterImpl<?> presenter) {
        return presenter;
    }

    /**
     * Type arguments must match exactly. PhoneNumberPresenterImpl<PhoneNumberView> is assignable
     * only to PhoneNumberPresenter<PhoneNumberView>, not to another view type.
     */
    PhoneNumberPresenter<PhoneNumberView> providePhoneNumberPresenter(PhoneNumberPresenterImpl<PhoneNumberView> presenter) {
        return presenter;
    }

    AlertListPresenterContract<AlertListView> provideAlertListPresenter(AlertPresenter<AlertListView> presenter) {
        return presenter;
    }

    /**
     * Returns the presenter under a view-named type. The pairing is fixed here, whatever the names
     * suggest.
     */
    HomeView<JobsHomeView> provideJobsHomeView(HomePresenter<JobsHomeView> presenter) {
        return presenter;
    }

    OtpPresenter<OtpView> provideOtpPresenter(OtpPresenterImpl<OtpView> presenter) {
        return presenter;
    }

    SearchPresenterContract<SearchView> provideSearchPresenter(JobApplyPresenter<SearchView> presenter) {
        return presenter;
    }

    /**
     * Wildcard binding: consumers get no view type argument from it.
     */
    RetryView<?> provideRetryView(SettingsPresenter<?> presenter) {
        return presenter;
    }

    ReferAndEarnMvpPresenter<ReferralMvpView> provideProfileSectionMvpPresenter(ReferAndEarnPresenter<ReferralMvpView> presenter) {
        return presenter;
    }

    SwipePresenterContract<SwipeView> provideSwipePresenter(StatusPresenter<SwipeView> presenter) {
        return presenter;
    }

    app.presenter.contract.ProgressView2<JobsView> provideApiResponse(app.presenter.JobListPresenter2<JobsView> presenter) {
        return presenter;
    }

    SplashPresenter<?> provideModel(SplashPresenterImpl<?> presenter) {
        return presenter;
    }

    InterviewNoteView<ProfileEditView> provideResponseModel(InterviewSchedulePresenter<ProfileEditView> presenter) {
        return presenter;
    }

    SignUpPresenter<SignUpView> provideConfig(EmployeeProfilePresenter<SignUpView> presenter) {
        return presenter;
    }

    /**
     * Another presenter returned under a view-named type, with a wildcard argument.
     */
    ProfileSectionMvpView<?> provideObservableWrapper(PlainPresenter<?> presenter) {
        return presenter;
    }

    EmployeePresenter<EmployeeView> provideItemList(ProfileSettingsPresenter<EmployeeView> presenter) {
        return presenter;
    }

    SkillsPresenter<SkillsView> provideEventWrapper(app.presenter.employee.JobPreferencePresenter<SkillsView> presenter) {
        return presenter;
    }

    BrowsePresenter<?> provideModelWrapper(SimplePresenter<?> presenter) {
        return presenter;
    }

    ProfileMvpPresenter<ProfileMvpView> bindProfileMvpPresenter(app.profile.mvp.presenter.ProfilePresenter<ProfileMvpView> presenter) {
        return presenter;
    }

    EducationMvpPresenter<EducationMvpView> provideEducationMvpPresenter(EducationPresenter<EducationMvpView> presenter) {
        return presenter;
    }

    WorkExperienceMvpPresenter<WorkExperienceMvpView> provideWorkExperienceMvpPresenter(WorkExperiencePresenter<WorkExperienceMvpView> presenter) {
        return presenter;
    }

    MvpItemView<?> provideMvpItemView(BasicPresenter<?> presenter) {
        return presenter;
    }

    MvpListView<?> provideMvpListView(ReportPresenter<?> presenter) {
        return presenter;
    }

    app.presenter.contract.EmployeeView<ProfileView> provideProfileView(app.presenter.ProfilePresenter<ProfileView> presenter) {
        return presenter;
    }

    OverallExperienceMvpPresenter<OverallExperienceMvpView> provideReferralMvpPresenter(YearsExperiencePresenter<OverallExperienceMvpView> presenter) {
        return presenter;
    }

    PhotoView<ProfileImageView> providePhotoView(PhotoUploadPresenter<ProfileImageView> presenter) {
        return presenter;
    }

    JobPreferencePresenter<JobPreferenceView> provideJobPreferencePresenter(JobPreferencePresenterImpl<JobPreferenceView> presenter) {
        return presenter;
    }

    BaseView<?> provideBaseView(app.presenter.SettingsPresenter2<?> presenter) {
        return presenter;
    }

    EducationListMvpPresenter<?> provideDataSource(TogglePresenter<?> presenter) {
        return presenter;
    }

    EmployeeInfoMvpPresenter<EmployeeInfoMvpView> provideListWrapper(app.profile.mvp.presenter.EmployeePresenter<EmployeeInfoMvpView> presenter) {
        return presenter;
    }

    WorkExperienceListMvpPresenter<?> provideLabel(SettingPresenter<?> presenter) {
        return presenter;
    }

    JobListPresenterContract<JobListView> provideResult(JobListPresenter<JobListView> presenter) {
        return presenter;
    }

    InterviewListPresenterContract<InterviewListView> provideDetail(InterviewListPresenter<InterviewListView> presenter) {
        return presenter;
    }

    PreferencesView<JobDetailView> provideApiState(JobPresenter<JobDetailView> presenter) {
        return presenter;
    }

    /**
     * PresenterProvider calls this and rejects a null result.
     */
    EmployeeDetailView<?> bindEmployeeDetailView(app.presenter.EmployeePresenter<?> presenter) {
        return presenter;
    }

    /**
     * QueryProvider calls this and rejects a null result.
     */
    RefreshView<?> bindRefreshView(FcmTokenPresenter<?> presenter) {
        return presenter;
    }
}
