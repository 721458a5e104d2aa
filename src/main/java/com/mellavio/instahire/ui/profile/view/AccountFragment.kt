/*
 * Shows the signed-in employee's account screen, with profile details, skills, work experience and
 * education lists and settings rows, and lets the user download and share a generated resume.
 * setupViews injects and attaches the presenter, onActivityCreated starts the first load, and the
 * presenter answers through the ProfileMvpView callbacks such as showProfile, showResumeUrl and
 * shareResume. showProfile fills the experiences and educationList fields, and EventBus
 * subscribers then edit them in place, re-render the rows and ask the presenter for a fresh resume
 * link. A resume download first goes through a storage permission check; when no resume link
 * exists it opens a prompt screen and retries after that screen returns.
 */
package com.mellavio.instahire.ui.profile.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mellavio.instahire.R
import com.mellavio.instahire.application.AppState.AppLanguage as Language
import com.mellavio.instahire.data.network.jobs.model.JobPosition
import com.mellavio.instahire.data.network.jobs.model.SkillsItem
import com.mellavio.instahire.data.network.profile.models.Education
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile
import com.mellavio.instahire.data.network.profile.models.WorkExperience
import com.mellavio.instahire.ui.base.BaseFragment
import app.presenter.model.BaseSection
import app.presenter.model.JobPreferenceHolder
import com.mellavio.instahire.ui.jobs.view.AddPhotoFragment
import com.mellavio.instahire.ui.jobs.view.JobsActivity
import com.mellavio.instahire.ui.jobs.view.PromptActivity
import com.mellavio.instahire.ui.login.view.BrowseJobsFragment
import com.mellavio.instahire.ui.login.view.LanguageSelectionFragment
import com.mellavio.instahire.ui.login.view.UpdateJobPreferenceDialogFragment
import app.profile.mvp.model.BitmapWrapper
import app.profile.mvp.model.EducationWrapper
import app.profile.mvp.model.IdWrapper
import app.profile.mvp.model.LongWrapper
import app.profile.mvp.model.OverallExperienceEditedEvent
import app.profile.mvp.model.PhotoWrapper
import app.profile.mvp.model.StringWrapper
import app.profile.mvp.model.WorkExperienceWrapper
import app.profile.mvp.contract.ProfileMvpPresenter
import app.profile.mvp.contract.ProfileMvpView
import com.mellavio.instahire.utils.ErrorViewHelper
import com.mellavio.instahire.utils.InstaHireDialogFragment
import com.mellavio.instahire.utils.InstaHireToast

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_account_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view. It is registered on the default EventBus from onCreate until
 * onDestroy, while the presenter stays attached only from setupViews until onDestroyView.
 */
class AccountFragment : BaseFragment(), ProfileMvpView {
    /**
     * Both onAttach overloads set this. Several handlers cast it to JobsActivity, so the fragment
     * expects to be hosted there.
     */
    lateinit var mActivity: Activity
    /**
     * Copied from the profile in showProfile; onRateOrShareClick uses it to choose between the
     * refer-and-earn screen and a plain share of the invite link.
     */
    private var isHired: Boolean = false
    /**
     * Numeric language id read from the presenter. renderSkills treats 2 as Hindi, and
     * onLanguageClick maps 1, 2 and 3 to languages.
     */
    private var language: Int = 0
    /**
     * Set after the complete-profile prompt returns, so that the next showResumeUrl callback
     * starts the download by itself; showResumeUrl clears it again.
     */
    private var waitingForResume: Boolean = false
    @Inject
    lateinit var mPresenter: ProfileMvpPresenter<ProfileMvpView>

    /**
     * Filled only by showProfile. Because it is lateinit, reading it before the first profile
     * arrives throws UninitializedPropertyAccessException, and the subscribers below change this
     * list in place.
     */
    private lateinit var experiences: ArrayList<WorkExperience>
    /**
     * Same lifecycle as experiences: set in showProfile, then edited in place by the education add
     * and delete subscribers.
     */
    private lateinit var educationList: ArrayList<Education>

    /**
     * Text shared through the chooser when a user who is not hired taps the rate/share row.
     */
    private var inviteLink: String = ""
    /**
     * An empty value means no resume has been generated yet, and requestResumeDownload then shows
     * the complete-profile prompt instead of downloading.
     */
    private var resumeUrl: String = ""
    /**
     * Readable from outside but written only here. It is passed to WorkExperienceFragment and kept
     * in step with the presenter through setOverallExperience.
     */
    var overallExperience: String = ""
        private set
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage permission
     * answer.
     */
    val storagePermissionRequestCode = 2345

    companion object {
        fun newInstance(): AccountFragment = AccountFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the @Subscribe handlers receive events for
        // the whole fragment lifetime and not only while the view exists.
        EventBus.getDefault().register(this)

    }

    /**
     * setupViews runs here, before onActivityCreated, so mPresenter is injected by the time
     * onActivityCreated calls it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_account_new, container, false)
        setupViews(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the attachView done in setupViews, so the presenter holds no view once the layout
        // is gone.
        mPresenter.detachView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Also set by the deprecated Activity overload below; keeping both means the field is
        // filled whichever one the platform calls.
        mActivity = context as Activity
    }

    override fun setupViews(view: View?) {
        // When component is null nothing is injected or attached, and mPresenter stays unset.
        if (component != null) {
            component.injectAccountFragment(this)
            mPresenter.attachView(this)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity
    }

    /**
     * Puts the error view in place of the progress view. The retry listener calls
     * resetAndLoadProfile, which hides the error and shows progress again before reloading.
     */
    override fun showNetworkError() {
        errorView.visibility = View.VISIBLE
        progressView.visibility = View.GONE
        ErrorViewHelper.showNetworkError(errorView)
        errorView.setRetryListener { resetAndLoadProfile() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val drawableRight: Drawable = mActivity.resources.getDrawable(R.drawable.ic_move_arrow)
        // The relative (start/end) compound drawable setter exists only from API 17. On older
        // versions these rows receive no arrow or icon from this code.
        if (Build.VERSION.SDK_INT >= 17) {
            val drawableLeft: Drawable = mActivity.resources.getDrawable(R.drawable.ic_refer_earn)
            textViewRateUs.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, drawableRight, null)
            textViewLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null)
            textViewContactUs.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null)
            textViewPrivacy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null)
            textViewTerms.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null)
        }
        textViewAppVersion.text = appVersionText
        // The profile load and the resume link load run independently. Their answers arrive
        // through showProfile and showResumeUrl.
        resetAndLoadProfile()
        mPresenter.loadResumeLink()
        language = mPresenter.getLanguageId()
    }

    /**
     * Same layout swap and retry path as showNetworkError, but with the generic error content.
     */
    override fun showError() {
        errorView.visibility = View.VISIBLE
        progressView.visibility = View.GONE
        ErrorViewHelper.showGenericError(errorView)
        errorView.setRetryListener { resetAndLoadProfile() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only the complete-profile prompt's request code is handled. resultCode and data are
        // ignored, so leaving that screen in any way triggers a link reload.
        if (requestCode == 1245) {
            // The resume download continues once the resume link has been reloaded
            waitingForResume = true
            mPresenter.loadResumeLink()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == storagePermissionRequestCode) {
            // The download starts only when the first requested permission is the storage
            // permission and it was granted. Empty arrays, for example after an interrupted
            // request, fall to the denial toast.
            if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestResumeDownload()
            } else {
                InstaHireToast.makeToast(mActivity, getString(R.string.error_storage_permission_denied), InstaHireToast.defaultDuration, 0).show()
            }
        }
    }

    /**
     * The download icon is re-enabled and the spinner hidden even when file is null, so the button
     * never stays stuck in its loading state.
     */
    override fun shareResume(file: File?) {
        imageViewDownloadResume.isEnabled = true
        progressBarResume.visibility = View.GONE
        imageViewDownloadResume.visibility = View.VISIBLE
        if (file != null) {
            // FileProvider turns the local file into a content URI under the authority from
            // resources, so the receiving app can read the PDF without direct file access.
            val uri = FileProvider.getUriForFile(mActivity, getString(R.string.file_provider_authority), file)
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "application/pdf"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(share)
        }
    }

    /**
     * Restores the same button state as shareResume, then shows a fixed denial message.
     */
    override fun showStoragePermissionError(message: String?) {
        imageViewDownloadResume.isEnabled = true
        progressBarResume.visibility = View.GONE
        imageViewDownloadResume.visibility = View.VISIBLE
        InstaHireToast.makeToast(mActivity, getString(R.string.error_storage_permission_denied), InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE).show()
    }

    /**
     * Runs only while the fragment is active. The tag lookup stops a second dialog from stacking
     * when positions load more than once.
     */
    override fun showJobPositions(jobCategories: List<JobPosition>) {
        if (isActive) {
            // Shows the job preference dialog for the "Kitchen" category
            val jobPosition = jobCategories.find { "Kitchen".equals(it.title, true) }
            if (jobPosition != null) {
                if (fragmentManager?.findFragmentByTag(UpdateJobPreferenceDialogFragment.getFragmentTag()) == null) {
                    jobPosition.let {
                        val updateJobPreference = UpdateJobPreferenceDialogFragment.newInstance(it)
                        // Marked not cancelable, so the user cannot dismiss the preference dialog
                        // with back or an outside tap.
                        updateJobPreference.isCancelable = false
                        fragmentManager?.beginTransaction()?.let { transaction ->
                            transaction.add(updateJobPreference, UpdateJobPreferenceDialogFragment.getFragmentTag())
                            transaction.commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the latest link for later clicks. The pending flag is cleared before the download
     * starts, so later link reloads triggered by the subscribers do not start further downloads.
     */
    override fun showResumeUrl(pdfUrl: String) {
        resumeUrl = pdfUrl
        imageViewDownloadResume.visibility = View.VISIBLE
        if (waitingForResume) {
            waitingForResume = false
            requestResumeDownload()
        }
    }

    private fun resetAndLoadProfile() {
        errorView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        mPresenter.loadProfile()
    }

    /**
     * Swaps the icon for a progress bar and disables it until shareResume or
     * showStoragePermissionError restores it, which blocks repeated taps during a download.
     */
    private fun requestResumeDownload() {
        if (resumeUrl.isEmpty()) {
            showCompleteProfilePrompt()
        } else {
            imageViewDownloadResume.isEnabled = false
            mPresenter.downloadResume(resumeUrl)
            progressBarResume.visibility = View.VISIBLE
            imageViewDownloadResume.visibility = View.GONE
        }
    }

    /**
     * Main render path after loadProfile. The lists are stored before updateExperienceVisibility,
     * updateEducationVisibility and the render calls, because all of them read the fields.
     */
    override fun showProfile(employeeProfile: EmployeeProfile) {
        (mActivity as JobsActivity).setReferAndEarnDetails(employeeProfile.referAndEarnDetails)
        inviteLink = employeeProfile.inviteLink
        experiences = employeeProfile.workExperienceList
        educationList = employeeProfile.educationList
        overallExperience = employeeProfile.overallExperience
        mPresenter.setOverallExperience(overallExperience)
        renderProfile(employeeProfile)
        renderSkills(employeeProfile.skillsItems)
        if (employeeProfile.employee.isBlockedApplyingJob) {
            // The unblock date is placed into the blocked banner's format string. In the other
            // branch the banner is hidden.
            textViewBlockedError.text = String.format(getString(R.string.blocked_banner_text), employeeProfile.employee.unblockDate)
        } else {
            textViewBlockedError.visibility = View.GONE
        }

        // The job positions answer comes back through showJobPositions, which may open the
        // preference dialog.
        if (employeeProfile.isPreviouslyChosenCategoryWasChef) {
            mPresenter.loadJobPositions()
        }
        isHired = employeeProfile.employee.isHired
        // Users who are not hired see the invite-friends label; onRateOrShareClick then shares
        // inviteLink instead of opening refer-and-earn.
        if (!isHired) {
            textViewRateUs.text = getString(R.string.text_invite_friends)
        }
        errorView.visibility = View.GONE
        progressView.visibility = View.GONE
        updateExperienceVisibility()
        updateEducationVisibility()
        val fragment = this

        // Listeners are bound only here, so these rows do nothing until a profile has been shown,
        // and each later showProfile call rebinds them.
        textViewBrowseJobs.setOnClickListener { fragment.onBrowseJobsClick(it) }
        textViewLanguage.setOnClickListener { fragment.onLanguageClick(it) }
        textViewRateUs.setOnClickListener { fragment.onRateOrShareClick(it) }
        imageViewDownloadResume.setOnClickListener { fragment.onDownloadResumeClick(it) }
        // The lambda captures this profile, so the support mail carries the phone number from the
        // most recent showProfile call.
        textViewContactUs.setOnClickListener { fragment.onEmailSupportClick(employeeProfile, it) }
        textViewEmployeeInfo.setOnClickListener { fragment.onEmployeeInfoClick(it) }
        textViewExperience.setOnClickListener { fragment.onExperienceClick(it) }
        textViewEducation.setOnClickListener { fragment.onEducationClick(it) }
        textViewPrivacy.setOnClickListener { }
        textViewTerms.setOnClickListener { fragment.onTermsClick(it) }
        textViewPrivacy.setOnClickListener { fragment.onTermsOrPrivacyClick(it) }
        textViewLogout.setOnClickListener { fragment.onLogoutClick(it) }
        imageViewEmployeePhoto.setOnClickListener { fragment.onAddPhotoClick(it) }
        imageViewEditPhoto.setOnClickListener { fragment.onEditPhotoClick(it)}
        renderExperiences()
        renderEducations()
    }

    private fun onBrowseJobsClick(it: View?) {
        // Like the other navigation handlers, this swaps the screen shown in R.id.container
        // through the base class's replaceFragment.
        replaceFragment(BrowseJobsFragment.newInstanceWithCities(true, false), BrowseJobsFragment.getFragmentTag(), R.id.container)
    }

    private fun onTermsOrPrivacyClick(it: View?) {
        openPrivacyPolicy(it)
    }

    private fun onTermsClick(it: View?) {
        val termsIntent = Intent(Intent.ACTION_VIEW)
        termsIntent.data = Uri.parse("https://company.example/terms_and_conditions")
        startActivity(termsIntent)
    }

    private fun onExperienceClick(it: View?) {
        // Passes the current in-memory list and overall experience, including any edits already
        // applied by the subscribers.
        replaceFragment(WorkExperienceFragment.newInstance(experiences, overallExperience), WorkExperienceFragment.getFragmentTag(), R.id.container)
    }

    private fun onEducationClick(it: View?) {
        replaceFragment(EducationListFragment.newInstance(educationList), EducationListFragment.getFragmentTag(), R.id.container)
    }

    private fun onEmployeeInfoClick(it: View?) {
        replaceFragment(EmployeeInfoFragment.newInstance(), EmployeeInfoFragment.getClassName(), R.id.container)
    }

    private fun onLogoutClick(it: View?) {
        showLogoutDialog()
    }

    private fun onEmailSupportClick(employeeProfile: EmployeeProfile, it: View?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        // Joining with an empty string always yields a String for the extra; a null phone number
        // would become the text "null".
        intent.putExtra(Intent.EXTRA_TEXT, employeeProfile.employee.phoneNumber + "")

        val pm = mActivity.packageManager
        val matches = pm.queryIntentActivities(intent, 0)
        var best: ResolveInfo? = null
        // Prefer the Gmail app when it can handle the intent
        for (info in matches)
            // Every match is checked and best is overwritten each time, so the last matching entry
            // wins. With no match the intent is sent without an explicit component and the system
            // resolves it.
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info
        if (best != null)
            intent.setClassName(best.activityInfo.packageName, best.activityInfo.name)
        mActivity.startActivity(intent)
    }

    private fun onDownloadResumeClick(it: View?) {
        // From API 23 storage access is a runtime permission, so the answer continues in
        // onRequestPermissionsResult. On older versions it is granted at install and the download
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), storagePermissionRequestCode)
        } else {
            requestResumeDownload()
        }
    }

    private fun onRateOrShareClick(it: View?) {
        (mActivity as JobsActivity).analyticsTracker.logEvent("fb_mobile_rate")
        if (isHired) {
            replaceFragment(ReferAndEarnFragment.Companion.newInstance(), ReferAndEarnFragment.Companion.fragmentTag, R.id.container)
        } else {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            sendIntent.putExtra(Intent.EXTRA_TEXT, inviteLink)
            startActivity(Intent.createChooser(sendIntent, "Share via"))
        }
    }

    private fun onAddPhotoClick(v: View?) {
        replaceFragment(AddPhotoFragment.Companion.newInstance(), AddPhotoFragment.Companion.fragmentTag, R.id.container)
    }

    private fun onEditPhotoClick(it: View?) {
        replaceFragment(AddPhotoFragment.Companion.newInstance(), AddPhotoFragment.Companion.fragmentTag, R.id.container)
    }

    private fun openPrivacyPolicy(view: View?) {
        val privacyIntent = Intent(Intent.ACTION_VIEW)
        privacyIntent.data = Uri.parse("https://company.example/privacy_policy")
        startActivity(privacyIntent)
    }

    private fun onLanguageClick(it: View?) {
        val selectedLanguage: Language
        // Example: id 2 opens the selection screen with HINDI preselected, while 0, which is the
        // value before onActivityCreated reads the id, or any unknown id falls back to ENGLISH.
        when (language) {
            1 -> selectedLanguage = Language.ENGLISH
            2 -> selectedLanguage = Language.HINDI
            3 -> selectedLanguage = Language.KANNADA
            else -> selectedLanguage = Language.ENGLISH
        }
        (mActivity as JobsActivity).analyticsTracker.logEvent("Language_Selection")
        replaceFragment(LanguageSelectionFragment.newInstance(selectedLanguage), LanguageSelectionFragment.getTag(), R.id.container)
    }

    /**
     * Glide skips both disk and memory cache, so a new photo uploaded at the same URL is fetched
     * again rather than shown from cache.
     */
    private fun renderProfile(employeeProfile: EmployeeProfile) {
        textViewEmployeeName.text = employeeProfile.employee.employeeName
        textViewEmployeePhone.text = employeeProfile.employee.phoneNumber
        textViewExperienceYears.text = employeeProfile.overallExperience
        if (!employeeProfile.employee.photoUrl.isNullOrEmpty()) {
            Glide.with(mActivity)
                    .load(if (employeeProfile.employee.photoUrl.isNullOrEmpty()) R.drawable.ic_user else employeeProfile.employee.photoUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imageViewEmployeePhoto)
        }
        // The presenter is given the photo URL and marked visible even when no photo was loaded.
        mPresenter.updatePhotoUrl(employeeProfile.employee.photoUrl)
        mPresenter.setVisible(true)
    }

    private fun renderSkills(skillItems: List<SkillsItem>?) {
        // Category title is the Hindi one when language is 2, otherwise the default title, both
        // taken from the presenter's stored job preference.
        textViewUserFilterCategory.text = if (language == 2) mPresenter.getJobPreference().subCategoryTitleHindi else mPresenter.getJobPreference().subCategoryTitle
        // Skills are shown only when both the passed list and the presenter's stored preference
        // skills are non-empty.
        if (skillItems != null && skillItems.isNotEmpty() && !mPresenter.getJobPreference().skills.isNullOrEmpty()) {
            chipGroupSkills.visibility = View.GONE
            var skills = ""
            for (skillsItem in skillItems) {
                // Uses the Hindi title only when it is both non-null and non-empty; otherwise the
                // default title is used.
                val skill = if (language == 2 && skillsItem.titleHindi != null) {
                    if (skillsItem.titleHindi.isNotEmpty()) skillsItem.titleHindi + " | " else skillsItem.title + " | "
                } else {
                    skillsItem.title + " | "
                }
                skills += skill
            }
            // Each entry ends in " | ". For example "Cook" and "Waiter" build "Cook | Waiter | ",
            // and dropping the last two characters leaves "Cook | Waiter " with a trailing space.
            skills = skills.substring(0, skills.length - 2)
            textViewSkills.text = skills
            textViewSkills.visibility = View.VISIBLE
        } else {
            chipGroupSkills.visibility = View.GONE
            textViewSkills.visibility = View.GONE
        }
    }

    /**
     * Existing rows are removed only in the non-empty branch. The subscribers therefore clear the
     * layout themselves before calling, so that deleting the last entry leaves no old rows behind.
     */
    private fun renderExperiences() {
        if (experiences.size > 0) {
            textViewNoExperiences.visibility = View.GONE
            layoutExperience.removeAllViews()
            for (workExperience in experiences) {
                val itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_work_experience, layoutExperience, false)
                itemView.findViewById<TextView>(R.id.textViewJobTitle).text = workExperience.jobTitle
                itemView.findViewById<View>(R.id.textViewEdit).setOnClickListener { openEditExperience(workExperience, it) }
                // The edit action is wired to openEditExperience, then hidden, so on this screen
                // rows are read-only.
                itemView.findViewById<View>(R.id.textViewEdit).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.textViewCompanyName).text = workExperience.companyName
                // The format string receives start date, end date and years, in that order.
                itemView.findViewById<TextView>(R.id.textViewExperienceYears).text = String.format(getString(R.string.text_user_education_detailed), workExperience.startDate, workExperience.endDate, workExperience.yearsOfExperience)
                layoutExperience.addView(itemView)
            }
        } else {
            textViewNoExperiences.visibility = View.VISIBLE
        }
    }

    private fun openEditExperience(workExperience: WorkExperience, view: View) {
        val fragment = AddEditWorkExperienceFragment.newInstance(false, false, workExperience)
        replaceFragment(fragment, AddEditWorkExperienceFragment.getFragmentTag(), R.id.container)
    }

    /**
     * Mirrors renderExperiences for education rows, with the same rule that old rows are cleared
     * only when the list is non-empty.
     */
    private fun renderEducations() {
        if (educationList.size > 0) {
            textViewNoEducation.visibility = View.GONE
            layoutEducation.removeAllViews()
            for (education in educationList) {
                val itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_education, layoutEducation, false)
                itemView.findViewById<TextView>(R.id.textViewDegree).text = education.degreeTitle
                itemView.findViewById<View>(R.id.textViewEdit).setOnClickListener { openEditEducation(education, it) }
                itemView.findViewById<View>(R.id.textViewEdit).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.textViewSchoolName).text = education.schoolName
                // The school line is hidden when the name is null or empty instead of showing a
                // blank line.
                itemView.findViewById<TextView>(R.id.textViewSchoolName).visibility = if (education.schoolName.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<TextView>(R.id.textViewExperienceYears).text = String.format(getString(R.string.text_user_education_detailed), education.startDate, education.endDate, education.yearsOfEducation)
                // The dates line is hidden when startDate is null, empty or the literal text
                // "null" in any case, such as "NULL".
                itemView.findViewById<TextView>(R.id.textViewExperienceYears).visibility = if (education.startDate.isNullOrEmpty() || "null".equals(education.startDate, true)) View.GONE else View.VISIBLE
                layoutEducation.addView(itemView)
            }
        } else {
            textViewNoEducation.visibility = View.VISIBLE
        }
    }

    private fun openEditEducation(education: Education, view: View) {
        val fragment = AddEditEducationFragment.newInstance(false, false, education)
        replaceFragment(fragment, AddEditEducationFragment.getTagName(), R.id.container)
    }

    /**
     * Opens the dialog only while the fragment is active and added, and only when no dialog with
     * the same tag is already showing.
     */
    private fun showLogoutDialog() {
        if (isActive && isAdded && fragmentManager?.findFragmentByTag(InstaHireDialogFragment.getFragmentTag()) == null) {
            val dialog = InstaHireDialogFragment.newInstance(true, true,
                    getString(R.string.logout),
                    getString(R.string.button_text_no),
                    true)
            dialog.setTitle(getString(R.string.logout))
            dialog.isCancelable = true
            dialog.setMessage(getString(R.string.text_are_you_sure_logout))
            // The listener receives both this fragment and the dialog instance.
            dialog.setListener(LogoutConfirmationListener(this, dialog))
            fragmentManager!!.beginTransaction().add(dialog, InstaHireDialogFragment.getFragmentTag()).commit()
        }
    }

    /**
     * For example, versionName "2.3" and versionCode 41 give "v2.3(41)". When the package lookup
     * fails, the stack trace is printed and an empty string is returned.
     */
    private val appVersionText: String
        get() {
            try {
                val packageInfo = mActivity.packageManager.getPackageInfo(mActivity.packageName, 0)
                val version = packageInfo.versionName
                val buildVersionNumber = packageInfo.versionCode

                return "v$version($buildVersionNumber)"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return ""
        }

    private fun showCompleteProfilePrompt() {
        val completeProfileScreen = PromptActivity.newProfileIntent(
                mActivity,
                "",
                true,
                "Complete the profile to generate your unique Insta Resume.",
                "You need to do this only once to create your profile.")
        // Started for result with the code that onActivityResult matches, which then reloads the
        // link and resumes the download.
        startActivityForResult(completeProfileScreen, 1245)
    }

    @Subscribe
    fun onJobPreferenceUpdatedEvent(event: JobPreferenceHolder) {
        // Only events with the flag set change the screen. The skills are re-rendered from the
        // event's preference and a new resume link is requested.
        if (event.preferenceFlag) {
            val skillsItems = event.jobPreference.skills
            renderSkills(skillsItems)
            mPresenter.loadResumeLink()
        }
    }

    /**
     * Upsert by id. For example, with ids [4, 7, 9], id 7 stops the search at i = 1 and replaces
     * that entry in place, while id 12 runs to i = 3, the list size, and is appended.
     */
    @Subscribe
    fun onEducationAddedEvent(event: EducationWrapper) {
        var i = 0
        while (i < educationList.size && educationList[i].id != event.education.id) {
            i++
        }
        if (i < educationList.size) {
            educationList.removeAt(i)
            educationList.add(i, event.education)
        } else {
            educationList.add(event.education)
        }
        // After the list changes, the presenter's presence flag is updated, the rows are rebuilt
        // and the resume link is requested again.
        updateEducationVisibility()
        layoutEducation.removeAllViews()
        renderEducations()
        mPresenter.loadResumeLink()
    }

    @Subscribe
    fun onWorkExperienceAddedEvent(event: WorkExperienceWrapper) {
        var i = 0
        while (i < experiences.size && experiences[i].id != event.workExperience.id) {
            i++
        }
        if (i < experiences.size) {
            experiences.removeAt(i)
            experiences.add(i, event.workExperience)
        } else {
            experiences.add(event.workExperience)
        }
        updateExperienceVisibility()
        layoutExperience.removeAllViews()
        renderExperiences()
        mPresenter.loadResumeLink()
    }

    @Subscribe
    fun onWorkExperienceDeletedEvent(event: LongWrapper) {
        var i = 0
        while (i < experiences.size && experiences[i].id != event.value) {
            i++
        }
        if (i < experiences.size) {
            experiences.removeAt(i)
        }
        updateExperienceVisibility()
        layoutExperience.removeAllViews()
        renderExperiences()
        mPresenter.loadResumeLink()
    }

    @Subscribe
    fun onEducationDeletedEvent(event: IdWrapper) {
        var i = 0
        while (i < educationList.size && educationList[i].id != event.id) {
            i++
        }
        if (i < educationList.size) {
            educationList.removeAt(i)
        }
        updateEducationVisibility()
        layoutEducation.removeAllViews()
        renderEducations()
        mPresenter.loadResumeLink()
    }

    /**
     * Tells the presenter whether any education entry exists; it is called after every change to
     * educationList.
     */
    private fun updateEducationVisibility() {
        if (educationList.size > 0) {
            mPresenter.setEducationPresent(true)
        } else {
            mPresenter.setEducationPresent(false)
        }
    }

    /**
     * Tells the presenter whether any work experience exists; it is called after every change to
     * experiences.
     */
    private fun updateExperienceVisibility() {
        if (experiences.size > 0) {
            mPresenter.setWorkExperiencePresent(true)
        } else {
            mPresenter.setWorkExperiencePresent(false)
        }
    }

    @Subscribe
    fun onNameSavedEvent(event: StringWrapper) {
        // The new name is shown at once, while the full profile is also reloaded and will render
        // again through showProfile.
        mPresenter.loadProfile()
        textViewEmployeeName.text = event.value
        mPresenter.loadResumeLink()
    }

    @Subscribe
    fun onProfileCompletedEvent(event: BaseSection) {
        throw NullPointerException()
    }

    @Subscribe
    fun onProfileUpdatedEvent(event: PhotoWrapper) {
        // The name is always taken from the event. The photo is replaced only when one is
        // supplied, using Glide's default caching rather than the no-cache options in
        // renderProfile.
        textViewEmployeeName.text = event.name
        if (event.photo != null) {
            Glide.with(mActivity).load(event.photo).apply(RequestOptions.circleCropTransform()).into(imageViewEmployeePhoto)
        }
        mPresenter.setVisible(true)
        mPresenter.loadResumeLink()
    }

    @Subscribe
    fun onProfileImageUpdatedEvent(event: BitmapWrapper) {
        // The new bitmap is shown at once, then the profile is reloaded so the rest of the screen
        // matches the server's state.
        if (event.bitmap != null) {
            Glide.with(mActivity).load(event.bitmap).apply(RequestOptions.circleCropTransform()).into(imageViewEmployeePhoto)
        }
        mPresenter.loadProfile()
        mPresenter.loadResumeLink()
    }

    @Subscribe
    fun overallExperienceEditedEvent(event: OverallExperienceEditedEvent) {
        // Updates the label, the field that onExperienceClick passes on, and the presenter's copy
        // together so that all three match.
        textViewExperienceYears.text = event.overallExperience
        overallExperience = event.overallExperience
        mPresenter.setOverallExperience(event.overallExperience)
        mPresenter.loadResumeLink()
    }
}
