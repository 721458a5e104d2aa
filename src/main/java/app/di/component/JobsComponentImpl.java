/*
 * Wires the app's activities, fragments and bottom sheets to their presenters, list adapters and
 * analytics object for one UI component, implementing UiComponent. The constructor keeps the
 * AppModule and runs initialize, which builds three shared inputs first: a DataManager provider
 * over the AppComponent, and a SchedulerProvider and a CompositeDisposable provider from the
 * module. Initialize then builds, for each screen, a presenter provider fed those inputs, and an
 * AppModule binding over that presenter provider wrapped in Dagger's DoubleCheck, so each binding
 * yields one cached object per component. Each public inject method a view calls hands off to a
 * private helper, which reads the cached providers and passes the values to that view's injector
 * or field-setter class.
 */
package app.di.component;

import app.di.component.AppComponent;
import app.di.component.ComponentBuilder;
import app.di.component.UiComponent;
import app.di.factories.AlertsAdapterFactory;
import app.di.factories.ApiResponseFactory;
import app.di.factories.JobPresenterBindingFactory;
import app.di.factories.AppModule;
import app.di.factories.AppliedJobsAdapterFactory;
import app.di.factories.CallbackFactory;
import app.di.factories.CallbackProvider;
import app.di.factories.CollectionItemFactory;
import app.di.factories.SignUpPresenterBindingFactory;
import app.di.factories.ConfigItemFactory;
import app.di.factories.EducationListPresenterBindingFactory;
import app.di.factories.InterviewListPresenterBindingFactory;
import app.di.factories.ErasedTypeFactory;
import app.di.factories.EventFactory;
import app.di.factories.EventWrapperFactory;
import app.di.factories.ExpiredApplicationsAdapterFactory;
import app.di.factories.FilterItemFactory;
import app.di.factories.FirebaseAnalyticsFactory;
import app.di.factories.HandlerFactory;
import app.di.factories.InterviewListAdapterFactory;
import app.di.factories.LoginEmployeePresenterBindingFactory;
import app.di.factories.ItemProvider;
import app.di.factories.JobsAdapterFactory;
import app.di.factories.LabelFactory;
import app.di.factories.ListResultFactory;
import app.di.factories.ListWrapperFactory;
import app.di.factories.ListingProvider;
import app.di.factories.ModelFactory;
import app.di.factories.SplashPresenterBindingFactory;
import app.di.factories.BrowsePresenterBindingFactory;
import app.di.factories.ObservableStateFactory;
import app.di.factories.ProfileSectionMvpViewBindingFactory;
import app.di.factories.OpenJobsAdapterFactory;
import app.di.factories.OptionalItemFactory;
import app.di.factories.ParameterizedItemFactory;
import app.di.factories.PendingInterviewConfirmationAdapterFactory;
import app.di.factories.PresenterProvider;
import app.di.factories.QueryProvider;
import app.di.factories.ReferenceFactory;
import app.di.factories.ResponseFactory;
import app.di.factories.InterviewSchedulePresenterBindingFactory;
import app.di.factories.JobListPresenterBindingFactory;
import app.di.factories.ServiceFactory;
import app.di.factories.SortedItemFactory;
import app.di.factories.StreamFactory;
import app.di.factories.SubscriberFactory;
import app.di.factories.TypeTokenFactory;
import app.di.factories.SchedulerProviderFactory;
import app.presenter.AlertPresenter;
import app.presenter.AlertPresenterFactory;
import app.presenter.BasicPresenter;
import app.presenter.BasicPresenterFactory;
import app.presenter.CompleteInformationPresenterFactory;
import app.presenter.EmployeePresenter;
import app.presenter.FcmTokenPresenter;
import app.presenter.FcmTokenPresenterFactory;
import app.presenter.HomePresenter;
import app.presenter.HomePresenterFactory;
import app.presenter.InterviewListPresenter;
import app.presenter.InterviewListPresenterFactory;
import app.presenter.InterviewSchedulePresenter;
import app.presenter.InterviewSchedulePresenterFactory;
import app.presenter.InterviewConfirmationPresenter;
import app.presenter.InterviewConfirmationPresenterFactory;
import app.presenter.JobListPresenter;
import app.presenter.AppliedJobsPresenter;
import app.presenter.JobListPresenterFactory;
import app.presenter.AppliedJobsPresenterFactory;
import app.presenter.JobPresenter;
import app.presenter.JobPresenterFactory;
import app.presenter.PhotoUploadPresenter;
import app.presenter.PhotoUploadPresenterFactory;
import app.presenter.ProfilePresenter;
import app.presenter.ReportPresenter;
import app.presenter.ReportPresenterFactory;
import app.presenter.SessionPresenterFactory;
import app.presenter.SettingsPresenter;
import app.presenter.CompleteInformationPresenter;
import app.presenter.StatusPresenter;
import app.presenter.StatusPresenterFactory;
import app.presenter.contract.AlertListPresenterContract;
import app.presenter.contract.AlertListView;
import app.presenter.contract.CompleteInformationPresenterContract;
import app.presenter.contract.EmployeePresenterContract;
import app.presenter.contract.ProfilePresenterContract;
import app.presenter.contract.HomePresenterContract;
import app.presenter.contract.InterviewListPresenterContract;
import app.presenter.contract.InterviewListView;
import app.presenter.contract.InterviewSchedulePresenterContract;
import app.presenter.contract.JobListPresenterContract;
import app.presenter.contract.JobListView;
import app.presenter.contract.JobsHomeView;
import app.presenter.contract.JobsView;
import app.presenter.contract.ReportPresenterContract;
import app.presenter.contract.PhotoUploadPresenterContract;
import app.presenter.contract.JobPresenterContract;
import app.presenter.contract.ProfileEditView;
import app.presenter.contract.ProfileImageView;
import app.presenter.contract.AppliedJobsPresenterContract;
import app.presenter.contract.FcmTokenPresenterContract;
import app.presenter.contract.SettingsPresenterContract;
import app.presenter.contract.InterviewConfirmationPresenterContract;
import app.presenter.contract.PendingInterviewView;
import app.presenter.contract.SwipePresenterContract;
import app.presenter.contract.SwipeView;
import app.presenter.contract.JobDetailView;
import app.presenter.contract.ProfileView;
import app.presenter.login.BrowsePresenter;
import app.presenter.login.CitiesPresenter;
import app.presenter.login.EmployeeDataPresenter;
import app.presenter.login.JobPreferenceView;
import app.presenter.login.OtpPresenter;
import app.presenter.login.OtpView;
import app.presenter.login.PhoneNumberPresenter;
import app.presenter.login.PhoneNumberView;
import app.presenter.login.SignUpPresenter;
import app.presenter.login.SignUpView;
import app.presenter.login.SkillsPresenter;
import app.presenter.login.SkillsView;
import app.presenter.login.SplashPresenter;
import app.presenter.employee.CitiesPresenterFactory;
import app.presenter.employee.CitiesPresenterImpl;
import app.presenter.employee.EmployeeDataPresenterFactory;
import app.presenter.employee.EmployeeDataPresenterImpl;
import app.presenter.employee.EmployeeProfilePresenter;
import app.presenter.employee.EmployeeProfilePresenterFactory;
import app.presenter.employee.SkillsPresenterImpl;
import app.presenter.employee.JobPreferencePresenterFactory;
import app.presenter.employee.SkillsPresenterFactory;
import app.presenter.employee.JobPreferencePresenterImpl;
import app.presenter.employee.OtpPresenterFactory;
import app.presenter.employee.OtpPresenterImpl;
import app.presenter.employee.PhoneNumberPresenterFactory;
import app.presenter.employee.PhoneNumberPresenterImpl;
import app.presenter.employee.ProfilePresenterImpl;
import app.presenter.employee.ProfileSettingsPresenter;
import app.presenter.employee.ProfileSettingsPresenterFactory;
import app.presenter.employee.SimplePresenter;
import app.presenter.employee.SimplePresenterFactory;
import app.presenter.employee.SplashPresenterFactory;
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
import app.profile.mvp.presenter.EducationPresenterFactory;
import app.profile.mvp.presenter.ProfileSectionPresenter;
import app.profile.mvp.presenter.ProfileSectionPresenterFactory;
import app.profile.mvp.presenter.ReferAndEarnPresenter;
import app.profile.mvp.presenter.ReferAndEarnPresenterFactory;
import app.profile.mvp.presenter.WorkExperienceListPresenter;
import app.profile.mvp.presenter.WorkExperienceListPresenterFactory;
import app.profile.mvp.presenter.EducationListPresenter;
import app.profile.mvp.presenter.EducationListPresenterFactory;
import app.profile.mvp.presenter.WorkExperiencePresenter;
import app.profile.mvp.presenter.WorkExperiencePresenterFactory;
import app.profile.mvp.presenter.YearsExperiencePresenter;
import app.profile.mvp.presenter.YearsExperiencePresenterFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.jobs.adapters.AlertsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.AppliedJobsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.ExpiredApplicationsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.InterviewListAdapter;
import com.mellavio.instahire.ui.jobs.adapters.JobsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.OpenJobsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.PendingInterviewConfirmationAdapter;
import com.mellavio.instahire.ui.jobs.view.AddNameFragment;
import com.mellavio.instahire.ui.jobs.view.AddPhotoFragment;
import com.mellavio.instahire.ui.jobs.view.AddPhotoFragmentFieldSetter;
import com.mellavio.instahire.ui.jobs.view.AppliedJobsFragment;
import com.mellavio.instahire.ui.jobs.view.AppliedJobsFragmentFieldSetter;
import com.mellavio.instahire.ui.jobs.view.OverallExperienceFragmentFieldSetter;
import com.mellavio.instahire.ui.jobs.view.CompleteInformationFragment;
import com.mellavio.instahire.ui.jobs.view.CompleteInformationFragmentInjector;
import com.mellavio.instahire.ui.jobs.view.ExpiredJobsFragment;
import com.mellavio.instahire.ui.jobs.view.ExpiredJobsFragmentInjector;
import com.mellavio.instahire.ui.jobs.view.InterviewFragment;
import com.mellavio.instahire.ui.jobs.view.InterviewFragmentInjector;
import com.mellavio.instahire.ui.jobs.view.JobDetailFragment;
import com.mellavio.instahire.ui.jobs.view.JobDetailFragmentInjector;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.JobsActivityInjector;
import com.mellavio.instahire.ui.jobs.view.JobsFragment;
import com.mellavio.instahire.ui.jobs.view.JobsFragmentPresenterInjector;
import com.mellavio.instahire.ui.jobs.view.NotificationsFragment;
import com.mellavio.instahire.ui.jobs.view.NotificationsFragmentInjector;
import com.mellavio.instahire.ui.jobs.view.OpenJobsFragment;
import com.mellavio.instahire.ui.jobs.view.OpenJobsFragmentInjector;
import com.mellavio.instahire.ui.jobs.view.OverallExperienceFragment;
import com.mellavio.instahire.ui.jobs.view.PendingInterviewConfirmationFragment;
import com.mellavio.instahire.ui.jobs.view.PendingInterviewConfirmationInjector;
import com.mellavio.instahire.ui.jobs.view.AddNameFragmentInjector;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.ui.jobs.view.PromptActivityInjector;
import com.mellavio.instahire.ui.jobs.view.RescheduleInterviewBottomSheet;
import com.mellavio.instahire.ui.jobs.view.RescheduleInterviewSheetInjector;
import com.mellavio.instahire.ui.jobs.view.SelectInterviewDateBottomSheet;
import com.mellavio.instahire.ui.jobs.view.SelectInterviewDateBottomSheetFieldSetter;
import com.mellavio.instahire.ui.login.view.BrowseJobsFragment;
import com.mellavio.instahire.ui.login.view.BrowseJobsPresenterInjector;
import com.mellavio.instahire.ui.login.view.LanguageSelectionFragment;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.ui.login.view.LoginActivityPresenterInjector;
import com.mellavio.instahire.ui.login.view.LoginFragment;
import com.mellavio.instahire.ui.login.view.LoginFragmentPresenterInjector;
import com.mellavio.instahire.ui.login.view.OtpFragment;
import com.mellavio.instahire.ui.login.view.OtpFragmentInjector;
import com.mellavio.instahire.ui.login.view.SelectPreferedCityFragment;
import com.mellavio.instahire.ui.login.view.SelectPreferedCityFragmentInjector;
import com.mellavio.instahire.ui.login.view.SplashFragment;
import com.mellavio.instahire.ui.login.view.SplashFragmentInjector;
import com.mellavio.instahire.ui.login.view.UpdateJobPreferenceDialogFragment;
import com.mellavio.instahire.ui.login.view.UpdateJobPreferenceDialogFragmentInjector;
import com.mellavio.instahire.ui.profile.view.AccountFragment;
import com.mellavio.instahire.ui.profile.view.AddEditEducationFragment;
import com.mellavio.instahire.ui.profile.view.AddEditEducationFragmentInjector;
import com.mellavio.instahire.ui.profile.view.AddEditWorkExperienceFragment;
import com.mellavio.instahire.ui.profile.view.AddEditWorkExperienceFragmentInjector;
import com.mellavio.instahire.ui.profile.view.EducationFragmentInjector;
import com.mellavio.instahire.ui.profile.view.EducationListFragment;
import com.mellavio.instahire.ui.profile.view.EmployeeInfoFragment;
import com.mellavio.instahire.ui.profile.view.EmployeeInfoFragmentInjector;
import com.mellavio.instahire.ui.profile.view.OverallExperienceFragmentInjector;
import com.mellavio.instahire.ui.profile.view.ProfileFragmentMembersInjector;
import com.mellavio.instahire.ui.profile.view.ReferAndEarnFragment;
import com.mellavio.instahire.ui.profile.view.ReferralPresenterInjector;
import com.mellavio.instahire.ui.profile.view.WorkExperienceFragment;
import com.mellavio.instahire.ui.profile.view.WorkExperienceFragmentInjector;
import com.mellavio.instahire.utils.rx.SchedulerProvider;
import dagger.internal.DoubleCheck;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Providers are kept in pairs: an inner presenter provider built from DataManager,
 * SchedulerProvider and CompositeDisposable, and an outer binding built by an AppModule factory
 * over it. Only the outer bindings, the adapters and analytics are wrapped in DoubleCheck. Apart
 * from the CompositeDisposable handed to SplashFragment, views receive values only from those
 * wrapped providers. So within one component instance, every view of a kind gets the same
 * presenter object.
 */
public final class JobsComponentImpl implements UiComponent {
  /**
   * Cached by DoubleCheck and built from AppModule alone; OpenJobsFragment is the one view this
   * component hands it to.
   */
  private Provider<FirebaseAnalytics> analytics;

  /**
   * Inner provider from AppliedJobsPresenterFactory; no view reads it directly, it is only passed
   * to ApiResponseFactory when appliedJobsPresenterContract is built.
   */
  private Provider<AppliedJobsPresenter<JobsView>> appliedJobsPresenter;

  /**
   * Cached outer binding that AppliedJobsFragment receives together with appliedJobsAdapter.
   */
  private Provider<AppliedJobsPresenterContract<JobsView>> appliedJobsPresenterContract;

  private Provider<AppliedJobsAdapter> appliedJobsAdapter;

  private Provider<EducationPresenter<EducationMvpView>> educationPresenter;

  private Provider<EducationMvpPresenter<EducationMvpView>> educationMvpPresenter;

  private Provider<WorkExperiencePresenter<WorkExperienceMvpView>> workExperiencePresenter;

  private Provider<WorkExperienceMvpPresenter<WorkExperienceMvpView>> workExperienceMvpPresenter;

  /**
   * The wildcard type argument means the factory's provider does not match this field type, so
   * initialize stores it through a raw Provider cast, an unchecked conversion that leaves the
   * element type unchecked at that point.
   */
  private Provider<ProfileSectionPresenter<?>> profileSectionPresenter;

  private Provider<ProfileSectionMvpView<?>> profileSectionMvpView;

  private Provider<SplashPresenterImpl<?>> splashPresenterImpl;

  private Provider<app.presenter.login.SplashPresenter<?>> splashPresenter;

  private Provider<ProfilePresenterImpl<?>> profilePresenterImpl;

  private Provider<app.presenter.login.ProfilePresenter<?>> profilePresenter;

  /**
   * Spelled out in full because the plain name EmployeePresenter in this file refers to the
   * imported app.presenter.EmployeePresenter, a different type.
   */
  private Provider<app.profile.mvp.presenter.EmployeePresenter<EmployeeInfoMvpView>> profileEmployeePresenter;

  /**
   * Cached binding built by ListWrapperFactory over profileEmployeePresenter; EmployeeInfoFragment
   * receives it.
   */
  private Provider<EmployeeInfoMvpPresenter<EmployeeInfoMvpView>> employeeInfoMvpPresenter;

  private Provider<EmployeeDataPresenterImpl<?>> employeeDataPresenterImpl;

  private Provider<EmployeeDataPresenter<?>> employeeDataPresenter;

  private Provider<JobPresenter<JobDetailView>> jobPresenter;

  private Provider<JobPresenterContract<JobDetailView>> jobPresenterContract;

  /**
   * Inner provider that feeds employeeMvpPresenter, which is the presenter SplashFragment
   * receives.
   */
  private Provider<ProfileSettingsPresenter<app.presenter.login.EmployeeView>> profileSettingsPresenter;

  private Provider<app.presenter.login.EmployeePresenter<app.presenter.login.EmployeeView>> employeeMvpPresenter;

  /**
   * Inner provider from JobListPresenterFactory, wrapped by JobListPresenterBindingFactory into
   * jobListPresenterContract for ExpiredJobsFragment.
   */
  private Provider<JobListPresenter<JobListView>> jobListPresenter;

  private Provider<JobListPresenterContract<JobListView>> jobListPresenterContract;

  private Provider<ExpiredApplicationsAdapter> expiredApplicationsAdapter;

  private Provider<CompleteInformationPresenter<?>> completeInformationPresenter;

  private Provider<CompleteInformationPresenterContract<?>> completeInformationPresenterContract;

  private Provider<SettingsPresenter<?>> settingsPresenter;

  /**
   * Comes from the AppComponent rather than the module, and is the first argument to every
   * presenter factory in initialize. It must therefore be assigned before any of them run.
   */
  private Provider<DataManager> dataManager;

  /**
   * Not wrapped in DoubleCheck here, so any reuse of the SchedulerProvider across presenters
   * depends on what SchedulerProviderFactory returns.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Passed to every presenter factory as their third input; this component adds no caching around
   * it.
   */
  private Provider<CompositeDisposable> compositeDisposable;

  private Provider<SettingsPresenterContract<?>> settingsPresenterContract;

  private Provider<StatusPresenter<SwipeView>> statusPresenter;

  private Provider<CitiesPresenterImpl<?>> citiesPresenterImpl;

  private Provider<SwipePresenterContract<SwipeView>> swipePresenterContract;

  private Provider<CitiesPresenter<?>> citiesPresenter;

  /**
   * Feeds interviewSchedulePresenterContract, which SelectInterviewDateBottomSheet receives
   * through its field setter.
   */
  private Provider<InterviewSchedulePresenter<ProfileEditView>> interviewSchedulePresenter;

  private Provider<SimplePresenter<?>> simplePresenter;

  private Provider<InterviewSchedulePresenterContract<ProfileEditView>> interviewSchedulePresenterContract;

  private Provider<BrowsePresenter<?>> browsePresenter;

  private Provider<JobPreferencePresenterImpl<JobPreferenceView>> jobPreferencePresenterImpl;

  private Provider<app.presenter.login.JobPreferencePresenter<JobPreferenceView>> jobPreferencePresenter;

  /**
   * Inner provider from PhoneNumberPresenterFactory; SortedItemFactory wraps it into
   * phoneNumberPresenter, the presenter LoginFragment receives.
   */
  private Provider<PhoneNumberPresenterImpl<PhoneNumberView>> phoneNumberPresenterImpl;

  private Provider<PhoneNumberPresenter<PhoneNumberView>> phoneNumberPresenter;

  private Provider<SkillsPresenterImpl<SkillsView>> skillsPresenterImpl;

  /**
   * Inner provider from OtpPresenterFactory; FilterItemFactory wraps it into otpPresenter for
   * OtpFragment.
   */
  private Provider<OtpPresenterImpl<OtpView>> otpPresenterImpl;

  private Provider<SkillsPresenter<SkillsView>> skillsPresenter;

  private Provider<OtpPresenter<OtpView>> otpPresenter;

  private Provider<InterviewConfirmationPresenter<PendingInterviewView>> interviewConfirmationPresenter;

  private Provider<EmployeePresenter<?>> employeePresenter;

  private Provider<InterviewConfirmationPresenterContract<PendingInterviewView>> interviewConfirmationPresenterContract;

  private Provider<EmployeePresenterContract<?>> employeePresenterContract;

  /**
   * Cached adapter, built from AppModule alone, that PendingInterviewConfirmationFragment receives
   * next to its presenter.
   */
  private Provider<PendingInterviewConfirmationAdapter> pendingInterviewConfirmationAdapter;

  private Provider<JobsAdapter> jobsAdapter;

  private Provider<app.profile.mvp.presenter.ReferAndEarnPresenter<ReferralMvpView>> referAndEarnPresenter;

  private Provider<FcmTokenPresenter<?>> fcmTokenPresenter;

  private Provider<ReferAndEarnMvpPresenter<ReferralMvpView>> referAndEarnMvpPresenter;

  private Provider<FcmTokenPresenterContract<?>> fcmTokenPresenterContract;

  /**
   * Profile-screen presenter from the app.profile.mvp.presenter package; CallbackProvider wraps it
   * into profileMvpPresenterContract, which AccountFragment receives.
   */
  private Provider<app.profile.mvp.presenter.ProfilePresenter<ProfileMvpView>> profileMvpPresenter;

  private Provider<InterviewListPresenter<InterviewListView>> interviewListPresenter;

  private Provider<ProfileMvpPresenter<ProfileMvpView>> profileMvpPresenterContract;

  private Provider<InterviewListPresenterContract<InterviewListView>> interviewListPresenterContract;

  private Provider<WorkExperienceListPresenter<?>> workExperienceListPresenter;

  private Provider<InterviewListAdapter> interviewListAdapter;

  private Provider<WorkExperienceListMvpPresenter<?>> workExperienceListMvpPresenter;

  private Provider<AlertPresenter<AlertListView>> alertPresenter;

  private Provider<EducationListPresenter<?>> educationListPresenter;

  private Provider<AlertListPresenterContract<AlertListView>> alertListPresenterContract;

  private Provider<EducationListMvpPresenter<?>> educationListMvpPresenter;

  private Provider<AlertsAdapter> alertsAdapter;

  /**
   * Feeds overallExperienceMvpPresenter, the one binding shared by both OverallExperienceFragment
   * classes injected here.
   */
  private Provider<YearsExperiencePresenter<OverallExperienceMvpView>> yearsExperiencePresenter;

  private Provider<HomePresenter<JobsHomeView>> homePresenter;

  private Provider<OverallExperienceMvpPresenter<OverallExperienceMvpView>> overallExperienceMvpPresenter;

  private Provider<HomePresenterContract<JobsHomeView>> homePresenterContract;

  private Provider<PhotoUploadPresenter<ProfileImageView>> photoUploadPresenter;

  private Provider<OpenJobsAdapter> openJobsAdapter;

  private Provider<PhotoUploadPresenterContract<ProfileImageView>> photoUploadPresenterContract;

  /**
   * Inner provider from EmployeeProfilePresenterFactory; SignUpPresenterBindingFactory wraps it
   * into signUpPresenter, which SelectPreferedCityFragment receives.
   */
  private Provider<EmployeeProfilePresenter<SignUpView>> employeeProfilePresenter;

  private Provider<app.presenter.login.SignUpPresenter<SignUpView>> signUpPresenter;

  /**
   * The app.presenter ProfilePresenter, distinct from profilePresenterImpl and
   * profileMvpPresenter; CallbackFactory wraps it into profilePresenterContract for
   * AddNameFragment.
   */
  private Provider<ProfilePresenter<ProfileView>> profileAppPresenter;

  private Provider<ProfilePresenterContract<ProfileView>> profilePresenterContract;

  private Provider<ReportPresenter<?>> reportPresenter;

  private Provider<ReportPresenterContract<?>> reportPresenterContract;

  private Provider<BasicPresenter<?>> basicPresenter;

  private Provider<app.presenter.contract.BasicPresenterContract<?>> basicPresenterContract;

  /**
   * Kept after construction because injectSplash calls ServiceFactory.provideCompositeDisposable
   * with it directly on each injection; no other method reads this field.
   */
  private final AppModule appModule;

  /**
   * Entry point for creating a component: returns a new ComponentBuilder, since the constructor
   * below is package-private.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Runs once from the constructor and assigns every provider field. Each right-hand side reads
   * fields assigned on earlier lines, and Java reads a field's current value at the call. Moving a
   * line above the one that assigns its input would therefore pass null into the factory. The
   * parameter appModule shadows the field of the same name, so this method does not depend on the
   * field being set.
   */
  private void initialize(final AppModule appModule, final AppComponent appComponent) {
    // DataManager is supplied through the AppComponent passed to the constructor, not through
    // AppModule.
    this.dataManager = new ComponentDataManagerProvider(appComponent);
    // The scheduler and CompositeDisposable providers come next because all presenter factories
    // below take dataManager, schedulerProvider and compositeDisposable in that order.
    this.schedulerProvider = SchedulerProviderFactory.create(appModule);
    this.compositeDisposable = ServiceFactory.create(appModule);
    // First of the repeated two-step pattern. A presenter factory receives the three shared
    // providers and returns an inner provider; the raw cast stores it in a field declared with a
    // wildcard type.
    this.citiesPresenterImpl = (Provider) CitiesPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // The AppModule factory binds the inner presenter to its interface type. DoubleCheck.provider
    // makes the first get() create the object and every later get() return that same object;
    // locking ensures concurrent first calls still produce one instance.
    this.citiesPresenter = DoubleCheck.provider(ListingProvider.create(appModule, citiesPresenterImpl));
    this.simplePresenter = (Provider) SimplePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // Uses simplePresenter, assigned on the previous line; the inner and outer providers of a pair
    // are always built in that order.
    this.browsePresenter = DoubleCheck.provider(BrowsePresenterBindingFactory.create(appModule, simplePresenter));
    this.phoneNumberPresenterImpl = PhoneNumberPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.phoneNumberPresenter = DoubleCheck.provider(SortedItemFactory.create(appModule, phoneNumberPresenterImpl));
    this.otpPresenterImpl = OtpPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.otpPresenter = DoubleCheck.provider(FilterItemFactory.create(appModule, otpPresenterImpl));
    // Fully qualified because app.profile.mvp.presenter has its own EmployeePresenterFactory, used
    // further down for profileEmployeePresenter.
    this.employeePresenter = (Provider) app.presenter.EmployeePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.employeePresenterContract = DoubleCheck.provider(PresenterProvider.create(appModule, employeePresenter));
    // Adapters and analytics depend only on appModule, not on any presenter provider, so their
    // position among the presenter pairs does not matter.
    this.jobsAdapter = DoubleCheck.provider(JobsAdapterFactory.create(appModule));
    this.fcmTokenPresenter = (Provider) FcmTokenPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.fcmTokenPresenterContract = DoubleCheck.provider(QueryProvider.create(appModule, fcmTokenPresenter));
    this.interviewListPresenter = InterviewListPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // InterviewFragment later receives this binding together with interviewListAdapter from the
    // next line.
    this.interviewListPresenterContract = DoubleCheck.provider(InterviewListPresenterBindingFactory.create(appModule, interviewListPresenter));
    this.interviewListAdapter = DoubleCheck.provider(InterviewListAdapterFactory.create(appModule));
    this.alertPresenter = AlertPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.alertListPresenterContract = DoubleCheck.provider(ListResultFactory.create(appModule, alertPresenter));
    this.alertsAdapter = DoubleCheck.provider(AlertsAdapterFactory.create(appModule));
    this.homePresenter = HomePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // OpenJobsFragment receives this binding, openJobsAdapter and analytics, the three values
    // built on this line and the next two.
    this.homePresenterContract = DoubleCheck.provider(ObservableStateFactory.create(appModule, homePresenter));
    this.openJobsAdapter = DoubleCheck.provider(OpenJobsAdapterFactory.create(appModule));
    // Cached FirebaseAnalytics; a second OpenJobsFragment injected by this component gets the same
    // object the first one got.
    this.analytics = DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModule));
    this.appliedJobsPresenter = AppliedJobsPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // ApiResponseFactory receives appliedJobsPresenter from the line above.
    this.appliedJobsPresenterContract = DoubleCheck.provider(ApiResponseFactory.create(appModule, appliedJobsPresenter));
    this.appliedJobsAdapter = DoubleCheck.provider(AppliedJobsAdapterFactory.create(appModule));
    this.educationPresenter = EducationPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.educationMvpPresenter = DoubleCheck.provider(ConfigItemFactory.create(appModule, educationPresenter));
    this.workExperiencePresenter = WorkExperiencePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.workExperienceMvpPresenter = DoubleCheck.provider(CollectionItemFactory.create(appModule, workExperiencePresenter));
    this.profileSectionPresenter = (Provider) ProfileSectionPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // Binding factory over profileSectionPresenter, stored with a wildcard type like its input.
    this.profileSectionMvpView = DoubleCheck.provider(ProfileSectionMvpViewBindingFactory.create(appModule, profileSectionPresenter));
    this.splashPresenterImpl = (Provider) SplashPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.splashPresenter = DoubleCheck.provider(SplashPresenterBindingFactory.create(appModule, splashPresenterImpl));
    // Fully qualified: three ProfilePresenterFactory classes are used in this method, from
    // app.presenter.employee here, app.profile.mvp.presenter below, and app.presenter last.
    this.profilePresenterImpl = (Provider) app.presenter.employee.ProfilePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.profilePresenter = DoubleCheck.provider(ItemProvider.create(appModule, profilePresenterImpl));
    // Uses the app.profile.mvp.presenter EmployeePresenterFactory, whose presenter
    // ListWrapperFactory turns into employeeInfoMvpPresenter.
    this.profileEmployeePresenter = app.profile.mvp.presenter.EmployeePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.employeeInfoMvpPresenter = DoubleCheck.provider(ListWrapperFactory.create(appModule, profileEmployeePresenter));
    this.employeeDataPresenterImpl = (Provider) EmployeeDataPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.employeeDataPresenter = DoubleCheck.provider(ParameterizedItemFactory.create(appModule, employeeDataPresenterImpl));
    this.jobPresenter = JobPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.jobPresenterContract = DoubleCheck.provider(JobPresenterBindingFactory.create(appModule, jobPresenter));
    this.profileSettingsPresenter = ProfileSettingsPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // The binding for SplashFragment is built over profileSettingsPresenter, assigned on the line
    // above.
    this.employeeMvpPresenter = DoubleCheck.provider(LoginEmployeePresenterBindingFactory.create(appModule, profileSettingsPresenter));
    this.jobListPresenter = JobListPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.jobListPresenterContract = DoubleCheck.provider(JobListPresenterBindingFactory.create(appModule, jobListPresenter));
    this.expiredApplicationsAdapter = DoubleCheck.provider(ExpiredApplicationsAdapterFactory.create(appModule));
    this.completeInformationPresenter = (Provider) CompleteInformationPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.completeInformationPresenterContract = DoubleCheck.provider(ModelFactory.create(appModule, completeInformationPresenter));
    // The provider from SessionPresenterFactory is stored in settingsPresenter; SubscriberFactory
    // on the next line turns it into settingsPresenterContract, which PromptActivity receives.
    this.settingsPresenter = (Provider) SessionPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.settingsPresenterContract = DoubleCheck.provider(SubscriberFactory.create(appModule, settingsPresenter));
    this.statusPresenter = StatusPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // HandlerFactory turns statusPresenter into swipePresenterContract, which
    // RescheduleInterviewBottomSheet receives.
    this.swipePresenterContract = DoubleCheck.provider(HandlerFactory.create(appModule, statusPresenter));
    this.interviewSchedulePresenter = InterviewSchedulePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.interviewSchedulePresenterContract = DoubleCheck.provider(InterviewSchedulePresenterBindingFactory.create(appModule, interviewSchedulePresenter));
    this.jobPreferencePresenterImpl = JobPreferencePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // jobPreferencePresenter, built here by ReferenceFactory, is what BrowseJobsFragment receives.
    this.jobPreferencePresenter = DoubleCheck.provider(ReferenceFactory.create(appModule, jobPreferencePresenterImpl));
    this.skillsPresenterImpl = SkillsPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // skillsPresenter is what UpdateJobPreferenceDialogFragment receives.
    this.skillsPresenter = DoubleCheck.provider(EventWrapperFactory.create(appModule, skillsPresenterImpl));
    this.interviewConfirmationPresenter = InterviewConfirmationPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.interviewConfirmationPresenterContract = DoubleCheck.provider(StreamFactory.create(appModule, interviewConfirmationPresenter));
    this.pendingInterviewConfirmationAdapter = DoubleCheck.provider(PendingInterviewConfirmationAdapterFactory.create(appModule));
    this.referAndEarnPresenter = ReferAndEarnPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.referAndEarnMvpPresenter = DoubleCheck.provider(ResponseFactory.create(appModule, referAndEarnPresenter));
    // Fully qualified app.profile.mvp.presenter factory; its provider feeds
    // profileMvpPresenterContract for AccountFragment.
    this.profileMvpPresenter = app.profile.mvp.presenter.ProfilePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.profileMvpPresenterContract = DoubleCheck.provider(CallbackProvider.create(appModule, profileMvpPresenter));
    this.workExperienceListPresenter = (Provider) WorkExperienceListPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.workExperienceListMvpPresenter = DoubleCheck.provider(LabelFactory.create(appModule, workExperienceListPresenter));
    this.educationListPresenter = (Provider) EducationListPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.educationListMvpPresenter = DoubleCheck.provider(EducationListPresenterBindingFactory.create(appModule, educationListPresenter));
    this.yearsExperiencePresenter = YearsExperiencePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // One cached binding used by two injectors. The first get() from either
    // OverallExperienceFragment class creates it, and the other class then gets the same object.
    this.overallExperienceMvpPresenter = DoubleCheck.provider(OptionalItemFactory.create(appModule, yearsExperiencePresenter));
    this.photoUploadPresenter = PhotoUploadPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.photoUploadPresenterContract = DoubleCheck.provider(EventFactory.create(appModule, photoUploadPresenter));
    this.employeeProfilePresenter = EmployeeProfilePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.signUpPresenter = DoubleCheck.provider(SignUpPresenterBindingFactory.create(appModule, employeeProfilePresenter));
    // The app.presenter ProfilePresenterFactory, distinct from the two used above, feeding
    // profilePresenterContract.
    this.profileAppPresenter = app.presenter.ProfilePresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.profilePresenterContract = DoubleCheck.provider(CallbackFactory.create(appModule, profileAppPresenter));
    this.reportPresenter = (Provider) ReportPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    this.reportPresenterContract = DoubleCheck.provider(ErasedTypeFactory.create(appModule, reportPresenter));
    this.basicPresenter = (Provider) BasicPresenterFactory.create(dataManager, schedulerProvider, compositeDisposable);
    // Final assignment; once initialize returns, every provider read by the inject helpers below
    // has been set.
    this.basicPresenterContract = DoubleCheck.provider(TypeTokenFactory.create(appModule, basicPresenter));
  }

  @CanIgnoreReturnValue
  private AccountFragment injectAccount(AccountFragment instance) {
    // On the first call, get() runs CallbackProvider's provider over profileMvpPresenter and
    // stores the result. A second AccountFragment injected by this component receives that stored
    // object, not a new one.
    ProfileFragmentMembersInjector.injectPresenter(instance, profileMvpPresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddEditEducationFragment injectAddEditEducation(AddEditEducationFragment instance) {
    // AddEditEducationFragment receives the cached binding ConfigItemFactory built over
    // educationPresenter.
    AddEditEducationFragmentInjector.injectPresenter(instance, educationMvpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddEditWorkExperienceFragment injectAddEditWorkExperience(
      AddEditWorkExperienceFragment instance) {
    // AddEditWorkExperienceFragment receives the cached binding CollectionItemFactory built over
    // workExperiencePresenter.
    AddEditWorkExperienceFragmentInjector.injectPresenter(instance, workExperienceMvpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddNameFragment injectAddName(AddNameFragment instance) {
    // Presenter from CallbackFactory over the app.presenter ProfilePresenter.
    AddNameFragmentInjector.injectPresenter(instance, profilePresenterContract.get());
    return instance;
  }

  /**
   * Handles the OverallExperienceFragment in the ui.profile.view package; the imported
   * OverallExperienceFragment from ui.jobs.view goes through injectOverallExperience instead.
   */
  @CanIgnoreReturnValue
  private com.mellavio.instahire.ui.profile.view.OverallExperienceFragment injectProfileOverallExperience(
      com.mellavio.instahire.ui.profile.view.OverallExperienceFragment instance) {
    // Same cached object that injectOverallExperience passes to the other
    // OverallExperienceFragment class, here set through OverallExperienceFragmentInjector.
    OverallExperienceFragmentInjector.injectPresenter(instance, overallExperienceMvpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddPhotoFragment injectAddPhoto(AddPhotoFragment instance) {
    // Uses the field-setter class rather than an injector class; the value is the cached binding
    // EventFactory built over photoUploadPresenter.
    AddPhotoFragmentFieldSetter.setPresenter(instance, photoUploadPresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AppliedJobsFragment injectAppliedJobs(AppliedJobsFragment instance) {
    // The presenter is set before the adapter. Each comes from its own cached provider, so
    // injecting a second AppliedJobsFragment reuses both objects.
    AppliedJobsFragmentFieldSetter.setPresenter(instance, appliedJobsPresenterContract.get());
    AppliedJobsFragmentFieldSetter.setAdapter(instance, appliedJobsAdapter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BrowseJobsFragment injectBrowseJobs(BrowseJobsFragment instance) {
    // BrowseJobsFragment is given jobPreferencePresenter, built by ReferenceFactory over
    // jobPreferencePresenterImpl.
    BrowseJobsPresenterInjector.setPresenter(instance, jobPreferencePresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CompleteInformationFragment injectCompleteInformation(
      CompleteInformationFragment instance) {
    // CompleteInformationFragment receives the cached binding ModelFactory built over
    // completeInformationPresenter.
    CompleteInformationFragmentInjector.injectPresenter(instance, completeInformationPresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EducationListFragment injectEducationList(EducationListFragment instance) {
    // The binding comes from EducationListPresenterBindingFactory over educationListPresenter.
    EducationFragmentInjector.injectPresenter(instance, educationListMvpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmployeeInfoFragment injectEmployeeInfo(EmployeeInfoFragment instance) {
    // The binding comes from ListWrapperFactory over the profile-package EmployeePresenter
    // provider.
    EmployeeInfoFragmentInjector.injectPresenter(instance, employeeInfoMvpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WorkExperienceFragment injectWorkExperience(WorkExperienceFragment instance) {
    // The binding comes from LabelFactory over workExperienceListPresenter.
    WorkExperienceFragmentInjector.injectPresenter(instance, workExperienceListMvpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ExpiredJobsFragment injectExpiredJobs(ExpiredJobsFragment instance) {
    // Presenter first, then the cached ExpiredApplicationsAdapter, both set through
    // ExpiredJobsFragmentInjector.
    ExpiredJobsFragmentInjector.injectPresenter(instance, jobListPresenterContract.get());
    ExpiredJobsFragmentInjector.injectAdapter(instance, expiredApplicationsAdapter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private InterviewFragment injectInterview(InterviewFragment instance) {
    // InterviewFragment receives the cached interview-list binding and the cached
    // InterviewListAdapter.
    InterviewFragmentInjector.injectPresenter(instance, interviewListPresenterContract.get());
    InterviewFragmentInjector.injectAdapter(instance, interviewListAdapter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private JobDetailFragment injectJobDetail(JobDetailFragment instance) {
    // JobDetailFragment receives the cached binding JobPresenterBindingFactory built over
    // jobPresenter.
    JobDetailFragmentInjector.injectPresenter(instance, jobPresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private JobsActivity injectJobsActivity2(JobsActivity instance) {
    // JobsActivity receives the employee presenter binding and a cached JobsAdapter as its pager
    // adapter.
    JobsActivityInjector.injectPresenter(instance, employeePresenterContract.get());
    JobsActivityInjector.injectPagerAdapter(instance, jobsAdapter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private JobsFragment injectJobsFragment2(JobsFragment instance) {
    // JobsFragment receives the binding QueryProvider built over fcmTokenPresenter.
    JobsFragmentPresenterInjector.inject(instance, fcmTokenPresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity2(LoginActivity instance) {
    // LoginActivity receives employeeDataPresenter, which ParameterizedItemFactory built over
    // employeeDataPresenterImpl.
    LoginActivityPresenterInjector.setPresenter(instance, employeeDataPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginFragment injectLoginFragment2(LoginFragment instance) {
    // LoginFragment receives phoneNumberPresenter from SortedItemFactory.
    LoginFragmentPresenterInjector.setPresenter(instance, phoneNumberPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NotificationsFragment injectNotifications(NotificationsFragment instance) {
    // NotificationsFragment receives the cached alert-list binding and then the cached
    // AlertsAdapter.
    NotificationsFragmentInjector.injectPresenter(instance, alertListPresenterContract.get());
    NotificationsFragmentInjector.injectAlertsAdapter(instance, alertsAdapter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OpenJobsFragment injectOpenJobs(OpenJobsFragment instance) {
    // Three values are set in order: presenter, jobs adapter and FirebaseAnalytics, each from its
    // own cached provider.
    OpenJobsFragmentInjector.injectPresenter(instance, homePresenterContract.get());
    OpenJobsFragmentInjector.injectJobsAdapter(instance, openJobsAdapter.get());
    OpenJobsFragmentInjector.injectAnalytics(instance, analytics.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OtpFragment injectOtpFragment2(OtpFragment instance) {
    // OtpFragment receives otpPresenter from FilterItemFactory.
    OtpFragmentInjector.injectPresenter(instance, otpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PendingInterviewConfirmationFragment injectPendingInterviewConfirmation(
      PendingInterviewConfirmationFragment instance) {
    // Presenter from StreamFactory over interviewConfirmationPresenter, then the cached adapter.
    PendingInterviewConfirmationInjector.injectPresenter(instance, interviewConfirmationPresenterContract.get());
    PendingInterviewConfirmationInjector.injectAdapter(instance, pendingInterviewConfirmationAdapter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PromptActivity injectPromptActivity2(PromptActivity instance) {
    // PromptActivity receives the binding SubscriberFactory built over the SessionPresenterFactory
    // provider.
    PromptActivityInjector.injectPresenter(instance, settingsPresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferAndEarnFragment injectReferAndEarn(ReferAndEarnFragment instance) {
    // ReferAndEarnFragment receives the binding ResponseFactory built over referAndEarnPresenter.
    ReferralPresenterInjector.injectPresenter(instance, referAndEarnMvpPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RescheduleInterviewBottomSheet injectRescheduleSheet(
      RescheduleInterviewBottomSheet instance) {
    // RescheduleInterviewBottomSheet receives swipePresenterContract, which HandlerFactory built
    // over statusPresenter.
    RescheduleInterviewSheetInjector.injectPresenter(instance, swipePresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectInterviewDateBottomSheet injectSelectDateSheet(
      SelectInterviewDateBottomSheet instance) {
    // SelectInterviewDateBottomSheet's presenter is set through setSheetPresenter on its
    // field-setter class.
    SelectInterviewDateBottomSheetFieldSetter.setSheetPresenter(instance, interviewSchedulePresenterContract.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectPreferedCityFragment injectPreferredCity(SelectPreferedCityFragment instance) {
    // SelectPreferedCityFragment receives signUpPresenter, built over employeeProfilePresenter.
    SelectPreferedCityFragmentInjector.injectPresenter(instance, signUpPresenter.get());
    return instance;
  }

  /**
   * The only helper that passes a value without going through a provider field. The
   * CompositeDisposable comes from ServiceFactory.provideCompositeDisposable on the appModule
   * field, which is why that field is kept after construction.
   */
  @CanIgnoreReturnValue
  private SplashFragment injectSplash(SplashFragment instance) {
    // SplashFragment's presenter is employeeMvpPresenter, the cached binding
    // LoginEmployeePresenterBindingFactory built over profileSettingsPresenter.
    SplashFragmentInjector.injectPresenter(instance, employeeMvpPresenter.get());
    // Unscoped: a fresh CompositeDisposable straight from the module each time.
    SplashFragmentInjector.injectDisposable(instance, ServiceFactory.provideCompositeDisposable(appModule));
    return instance;
  }

  @CanIgnoreReturnValue
  private UpdateJobPreferenceDialogFragment injectJobPreferenceDialog(
      UpdateJobPreferenceDialogFragment instance) {
    // UpdateJobPreferenceDialogFragment receives skillsPresenter, built by EventWrapperFactory
    // over skillsPresenterImpl.
    UpdateJobPreferenceDialogFragmentInjector.injectPresenter(instance, skillsPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OverallExperienceFragment injectOverallExperience(OverallExperienceFragment instance) {
    // For the ui.jobs.view OverallExperienceFragment, the shared overallExperienceMvpPresenter is
    // set through the field-setter class.
    OverallExperienceFragmentFieldSetter.setPresenter(instance, overallExperienceMvpPresenter.get());
    return instance;
  }

  /**
   * The public UiComponent methods return void and only delegate to the matching private helper,
   * discarding its returned instance.
   */
  @Override
  public void injectOtpFragment(OtpFragment instance) {
    injectOtpFragment2(instance);
  }

  @Override
  public void injectRescheduleInterviewBottomSheet(RescheduleInterviewBottomSheet instance) {
    injectRescheduleSheet(instance);
  }

  @Override
  public void injectSelectInterviewDateBottomSheet(SelectInterviewDateBottomSheet instance) {
    injectSelectDateSheet(instance);
  }

  /**
   * Sets both the presenter and the adapter on the fragment, through injectExpiredJobs.
   */
  @Override
  public void injectExpiredJobsFragment(ExpiredJobsFragment instance) {
    injectExpiredJobs(instance);
  }

  /**
   * Delegates to injectLoginActivity2, which sets employeeDataPresenter.
   */
  @Override
  public void injectLoginActivity(LoginActivity instance) {
    injectLoginActivity2(instance);
  }

  @Override
  public void injectAddEditWorkExperienceFragment(AddEditWorkExperienceFragment instance) {
    injectAddEditWorkExperience(instance);
  }

  @Override
  public void injectUpdateJobPreferenceDialogFragment(UpdateJobPreferenceDialogFragment instance) {
    injectJobPreferenceDialog(instance);
  }

  @Override
  public void injectLoginFragment(LoginFragment instance) {
    injectLoginFragment2(instance);
  }

  @Override
  public void injectAddEditEducationFragment(AddEditEducationFragment instance) {
    injectAddEditEducation(instance);
  }

  /**
   * Takes an AddPhotoFragment and sets its presenter from photoUploadPresenterContract via
   * AddPhotoFragmentFieldSetter.
   */
  @Override
  public void injectAddPhotoFragment(AddPhotoFragment addPhotoFragment) {
    injectAddPhoto(addPhotoFragment);
  }

  /**
   * Takes an EducationListFragment, which receives the cached educationListMvpPresenter value.
   */
  @Override
  public void injectEducationListFragment(EducationListFragment educationListFragment) {
    injectEducationList(educationListFragment);
  }

  @Override
  public void injectEmployeeInfoFragment(EmployeeInfoFragment instance) {
    injectEmployeeInfo(instance);
  }

  /**
   * Sets the presenter and AlertsAdapter through injectNotifications.
   */
  @Override
  public void injectNotificationsFragment(NotificationsFragment instance) {
    injectNotifications(instance);
  }

  /**
   * Sets the presenter and InterviewListAdapter through injectInterview.
   */
  @Override
  public void injectInterviewFragment(InterviewFragment instance) {
    injectInterview(instance);
  }

  /**
   * Takes an AddNameFragment, which receives the cached profilePresenterContract value.
   */
  @Override
  public void injectAddNameFragment(AddNameFragment addNameFragment) {
    injectAddName(addNameFragment);
  }

  /**
   * Takes a CompleteInformationFragment, which receives the cached
   * completeInformationPresenterContract value.
   */
  @Override
  public void injectCompleteInformationFragment(CompleteInformationFragment instance) {
    injectCompleteInformation(instance);
  }

  @Override
  public void injectAccountFragment(AccountFragment accountFragment) {
    injectAccount(accountFragment);
  }

  /**
   * Takes a WorkExperienceFragment, which receives the cached workExperienceListMvpPresenter value.
   */
  @Override
  public void injectWorkExperienceFragment(WorkExperienceFragment fragment) {
    injectWorkExperience(fragment);
  }

  /**
   * Sets the presenter and AppliedJobsAdapter through injectAppliedJobs.
   */
  @Override
  public void injectAppliedJobsFragment(AppliedJobsFragment instance) {
    injectAppliedJobs(instance);
  }

  @Override
  public void injectJobDetailFragment(JobDetailFragment instance) {
    injectJobDetail(instance);
  }

  @Override
  public void injectReferAndEarnFragment(ReferAndEarnFragment instance) {
    injectReferAndEarn(instance);
  }

  @Override
  public void injectPendingInterviewConfirmationFragment(PendingInterviewConfirmationFragment instance) {
    injectPendingInterviewConfirmation(instance);
  }

  /**
   * Besides the cached presenter, this path gives SplashFragment a CompositeDisposable taken from
   * the module at injection time.
   */
  @Override
  public void injectSplashFragment(SplashFragment instance) {
    injectSplash(instance);
  }

  /**
   * Takes the ui.jobs.view OverallExperienceFragment; injectProfileOverallExperienceFragment below
   * handles the ui.profile.view class of the same simple name, and both receive the same cached
   * presenter.
   */
  @Override
  public void injectJobsOverallExperienceFragment(OverallExperienceFragment fragment) {
    injectOverallExperience(fragment);
  }

  /**
   * Sets the presenter and pager adapter on JobsActivity through injectJobsActivity2.
   */
  @Override
  public void injectJobsActivity(JobsActivity instance) {
    injectJobsActivity2(instance);
  }

  @Override
  public void injectPromptActivity(PromptActivity instance) {
    injectPromptActivity2(instance);
  }

  /**
   * The ui.profile.view OverallExperienceFragment, named in full because the simple name is
   * imported from ui.jobs.view.
   */
  @Override
  public void injectProfileOverallExperienceFragment(
      com.mellavio.instahire.ui.profile.view.OverallExperienceFragment instance) {
    injectProfileOverallExperience(instance);
  }

  @Override
  public void injectSelectPreferedCityFragment(SelectPreferedCityFragment instance) {
    injectPreferredCity(instance);
  }

  @Override
  public void injectBrowseJobsFragment(BrowseJobsFragment instance) {
    injectBrowseJobs(instance);
  }

  /**
   * Sets presenter, adapter and analytics on OpenJobsFragment through injectOpenJobs.
   */
  @Override
  public void injectOpenJobsFragment(OpenJobsFragment instance) {
    injectOpenJobs(instance);
  }

  @Override
  public void injectJobsFragment(JobsFragment instance) {
    injectJobsFragment2(instance);
  }

  /**
   * Package-private, so code outside app.di.component cannot call it directly. Both parameters are
   * used during construction, and only the module is kept afterwards.
   */
  JobsComponentImpl(final AppModule appModuleParam, final AppComponent appComponentParam) {
    // Stored before initialize runs. Initialize reads its own parameter instead, so this field
    // matters only to injectSplash, which runs after construction.
    this.appModule = appModuleParam;

    // All provider fields are assigned here, so any inject call on a constructed component finds
    // them set.
    initialize(appModuleParam, appComponentParam);
  }

  /**
   * LanguageSelectionFragment receives no members from this component; the call returns without
   * touching the instance.
   */
  @Override
  public void injectLanguageSelectionFragment(LanguageSelectionFragment instance) {}
}
