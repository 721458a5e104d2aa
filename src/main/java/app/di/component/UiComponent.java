/*
 * Declares 32 injection entry points, one per screen type from the login, jobs and profile view
 * packages. Each one takes an existing screen instance. ComponentBuilder.build returns its
 * JobsComponentImpl as this type, so a screen is filled by calling the method for its own class on
 * that built component.
 */
package app.di.component;

import com.mellavio.instahire.ui.jobs.view.AppliedJobsFragment;
import com.mellavio.instahire.ui.jobs.view.ExpiredJobsFragment;
import com.mellavio.instahire.ui.jobs.view.InterviewFragment;
import com.mellavio.instahire.ui.jobs.view.JobDetailFragment;
import com.mellavio.instahire.ui.jobs.view.JobsActivity;
import com.mellavio.instahire.ui.jobs.view.JobsFragment;
import com.mellavio.instahire.ui.jobs.view.OpenJobsFragment;
import com.mellavio.instahire.ui.jobs.view.OverallExperienceFragment;
import com.mellavio.instahire.ui.jobs.view.PromptActivity;
import com.mellavio.instahire.ui.jobs.view.RescheduleInterviewBottomSheet;
import com.mellavio.instahire.ui.jobs.view.SelectInterviewDateBottomSheet;
import com.mellavio.instahire.ui.jobs.view.NotificationsFragment;
import com.mellavio.instahire.ui.jobs.view.AddNameFragment;
import com.mellavio.instahire.ui.jobs.view.PendingInterviewConfirmationFragment;
import com.mellavio.instahire.ui.jobs.view.AddPhotoFragment;
import com.mellavio.instahire.ui.jobs.view.CompleteInformationFragment;
import com.mellavio.instahire.ui.login.view.BrowseJobsFragment;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.ui.login.view.LoginFragment;
import com.mellavio.instahire.ui.login.view.OtpFragment;
import com.mellavio.instahire.ui.login.view.SelectPreferedCityFragment;
import com.mellavio.instahire.ui.login.view.SplashFragment;
import com.mellavio.instahire.ui.login.view.UpdateJobPreferenceDialogFragment;
import com.mellavio.instahire.ui.login.view.LanguageSelectionFragment;
import com.mellavio.instahire.ui.profile.view.AddEditEducationFragment;
import com.mellavio.instahire.ui.profile.view.AddEditWorkExperienceFragment;
import com.mellavio.instahire.ui.profile.view.EmployeeInfoFragment;
import com.mellavio.instahire.ui.profile.view.AccountFragment;
import com.mellavio.instahire.ui.profile.view.EducationListFragment;
import com.mellavio.instahire.ui.profile.view.WorkExperienceFragment;
import com.mellavio.instahire.ui.profile.view.ReferAndEarnFragment;

/**
 * Adding a method here also requires a matching method in JobsComponentImpl, because
 * ComponentBuilder returns that class as this interface and the code will not compile without it.
 */
public interface UiComponent {
    /**
     * Every method returns void and works on the instance it receives, so the caller must pass the
     * very screen object it will go on using.
     */
    void injectOtpFragment(OtpFragment otpFragment);

    void injectRescheduleInterviewBottomSheet(RescheduleInterviewBottomSheet rescheduleInterviewBottomSheet);

    void injectSelectInterviewDateBottomSheet(SelectInterviewDateBottomSheet selectInterviewDateBottomSheet);

    void injectExpiredJobsFragment(ExpiredJobsFragment expiredJobsFragment);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectAddEditWorkExperienceFragment(AddEditWorkExperienceFragment addEditWorkExperienceFragment);

    void injectUpdateJobPreferenceDialogFragment(UpdateJobPreferenceDialogFragment updateJobPreferenceDialogFragment);

    void injectLoginFragment(LoginFragment loginFragment);

    void injectAddEditEducationFragment(AddEditEducationFragment addEditEducationFragment);

    void injectAddPhotoFragment(AddPhotoFragment addPhotoFragment);

    void injectEducationListFragment(EducationListFragment educationListFragment);

    void injectEmployeeInfoFragment(EmployeeInfoFragment employeeInfoFragment);

    void injectNotificationsFragment(NotificationsFragment notificationsFragment);

    void injectInterviewFragment(InterviewFragment interviewFragment);

    void injectAddNameFragment(AddNameFragment addNameFragment);

    void injectCompleteInformationFragment(CompleteInformationFragment completeInformationFragment);

    void injectAccountFragment(AccountFragment accountFragment);

    void injectLanguageSelectionFragment(LanguageSelectionFragment languageSelectionFragment);

    void injectWorkExperienceFragment(WorkExperienceFragment workExperienceFragment);

    void injectAppliedJobsFragment(AppliedJobsFragment appliedJobsFragment);

    void injectJobDetailFragment(JobDetailFragment jobDetailFragment);

    void injectReferAndEarnFragment(ReferAndEarnFragment referAndEarnFragment);

    void injectPendingInterviewConfirmationFragment(PendingInterviewConfirmationFragment pendingInterviewConfirmationFragment);

    void injectSplashFragment(SplashFragment splashFragment);

    /**
     * There are two OverallExperienceFragment methods because two classes share that simple name.
     * This one takes the imported jobs.view class, so its method name carries a Jobs prefix.
     */
    void injectJobsOverallExperienceFragment(OverallExperienceFragment overallExperienceFragment);

    void injectJobsActivity(JobsActivity jobsActivity);

    void injectPromptActivity(PromptActivity promptActivity);

    /**
     * The profile.view class is written fully qualified, since the import already binds the simple
     * name to the jobs.view class. The Profile prefix keeps the two entry points apart.
     */
    void injectProfileOverallExperienceFragment(com.mellavio.instahire.ui.profile.view.OverallExperienceFragment overallExperienceFragment);

    void injectSelectPreferedCityFragment(SelectPreferedCityFragment selectPreferedCityFragment);

    void injectBrowseJobsFragment(BrowseJobsFragment browseJobsFragment);

    void injectOpenJobsFragment(OpenJobsFragment openJobsFragment);

    /**
     * Methods are not ordered by package, so look for a screen by its type rather than by its
     * position.
     */
    void injectJobsFragment(JobsFragment jobsFragment);
}
