/*
 * Collects a name, an optional email and a required gender, validates them, copies them into the
 * employee held by the presenter and asks the presenter to save it. The presenter answers through
 * showEmployeeSaved. onAttach stores the host activity, and onCreateView runs setupViews, which
 * injects the presenter, attaches this view and fetches the employee before onActivityCreated
 * fills the fields from it. After a save, or when the user skips, navigateNext picks the next
 * onboarding screen; after a save, a JobsActivity host is instead sent back.
 */
package com.mellavio.instahire.ui.jobs.view

import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presenter.contract.ProfilePresenterContract
import app.presenter.contract.ProfileView
import app.profile.mvp.model.StringWrapper
import com.mellavio.instahire.R
import com.mellavio.instahire.data.network.profile.models.Employee
import com.mellavio.instahire.ui.base.BaseFragment
import com.mellavio.instahire.ui.profile.view.OverallExperienceFragment
import com.mellavio.instahire.utils.InstaHireToast
import com.mellavio.instahire.utils.StringUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_name.*
import org.greenrobot.eventbus.EventBus

class AddNameFragment : BaseFragment(), ProfileView {

    /**
     * The object returned by the presenter's getEmployee; onSaveClicked edits it and then hands it
     * to updateEmployee.
     */
    private lateinit var mEmployee: Employee
    private lateinit var mActivity: Activity
    private var geocoder: Geocoder? = null

    private var lastTitle = ""
    private var lastMessage = ""
    private var lastGender = ""

    @Inject
    lateinit var mPresenter: ProfilePresenterContract<ProfileView>


    /**
     * Checks run in order and the first unmet one wins: no photo opens AddPhotoFragment, a
     * non-editable profile opens OverallExperienceFragment with 0, and an unverified one opens
     * AskForEducationFragment. Only a profile passing all three reaches
     * CompleteInformationFragment, with the host intent's "title" extra and 2.
     */
    private fun navigateNext() {
        if (!mPresenter.hasPhoto()) {
            replaceFragment(
                AddPhotoFragment.Companion.newInstance(),
                AddPhotoFragment.Companion.fragmentTag, R.id.container
            )
        } else if (!mPresenter.isEditable()) {
            replaceFragment(
                OverallExperienceFragment.Companion.newInstance(0),
                OverallExperienceFragment.Companion.fragmentTag, R.id.container
            )
        } else if (!(mPresenter.isVerified())) {
            replaceFragment(
                AskForEducationFragment.newInstance(),
                AskForEducationFragment.getFragmentTag(),
                R.id.container
            )
        } else {


            replaceFragment(
                CompleteInformationFragment.Companion.newInstance(mActivity.intent.getStringExtra("title"), 2),
                CompleteInformationFragment.Companion.getFragmentTag(),
                R.id.container
            )
        }

    }

    private fun onContinue() {
        hideKeyboard()
        navigateNext()
    }

    /**
     * Each failed check sets a field error or shows a toast and returns before anything is sent,
     * so the button stays enabled; only a full pass disables it and calls updateEmployee.
     */
    private fun onSaveClicked() {
        if (!StringUtils.isAlphanumeric(name.text.toString().trim())) {
            name.error = getString(R.string.error_invalid_name)
            return
        }
        if (!isValidName(name.text.toString().trim())) {
            name.error = getString(R.string.error_invalid_name)
            return
        }

        var gender = ""


        // With no button checked, gender stays empty, which the toast below reports.
        when (genderRadioGroup.checkedRadioButtonId) {
            R.id.radioButtonMale -> gender = "Male"
            R.id.radioButtonFemale -> gender = "Female"
            R.id.radioButtonOther -> gender = "Other"
        }
        // An empty email is allowed; a non-empty one must match the platform email pattern.
        if (email.text.length != 0 && !Patterns.EMAIL_ADDRESS.matcher(email.text.toString()).matches()) {
            email.error = getString(R.string.error_invalid_email_id)
            return
        }
        // Set before the gender check, so a save that stops for a missing gender still leaves the
        // typed email on mEmployee.
        mEmployee.email = email.text.toString()
        if (gender.isEmpty()) {
            InstaHireToast.makeToast(
                activity, getString(R.string.please_select_gender),
                InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE
            ).show()
            return
        }
        mEmployee.gender = gender
        // Stored trimmed, as validation read it.
        mEmployee.employeeName = name.text.toString().trim()
        // Every save clears the aadhaar field.
        mEmployee.aadhaar = ""


        // If the host is not a PromptActivity the cast throws, and the event is logged through
        // JobsActivity's tracker instead.
        try {
            (mActivity as PromptActivity).activityHelper.logEvent("Save_Profile")
        } catch (e: Exception) {
            (mActivity as JobsActivity).analyticsTracker.logEvent("Save_Profile")
        }

        // The button stays disabled until showEmployeeSaved re-enables it.
        setSaveInProgress(true)
        hideKeyboard()
        mPresenter.updateEmployee(mEmployee)
    }

    /**
     * Rejects any character that is neither a letter nor whitespace, so "Ann Lee" passes and
     * "Ann2" fails; an empty string passes.
     */
    fun isValidName(name: String): Boolean {
        for (index in name.indices) {
            val isValid = name[index].isLetter() || name[index].isWhitespace()
            if (!isValid) {
                return false
            }
        }
        return true
    }

    /**
     * Success callback from the presenter: restores the button, broadcasts the saved name on the
     * EventBus and passes the employee to showEmployee. It then returns to a JobsActivity host or
     * otherwise moves to the next step.
     */
    override fun showEmployeeSaved(imageUrl: String) {
        setSaveInProgress(false)
        InstaHireToast.makeToast(
            activity, getString(R.string.updated_successfully),
            InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS
        ).show()
        EventBus.getDefault().post(
            StringWrapper(mEmployee.employeeName)
        )
        mPresenter.showEmployee(mEmployee)
        if (mActivity is JobsActivity) {
            mActivity.onBackPressed()
        } else {
            navigateNext()
        }
    }

    /**
     * Runs from onCreateView. Injection and attachView come before getEmployee, and mEmployee must
     * be set before onActivityCreated reads it.
     */
    override fun setupViews(view: View) {
        if (component != null) {
            component?.injectAddNameFragment(this)
            mPresenter.attachView(this)
        }

        mEmployee = mPresenter.getEmployee()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        geocoder = Geocoder(activity, Locale.getDefault())
        btnUserPhoto.setOnClickListener { onSaveClicked() }
        skipstep.setOnClickListener { onContinue() }
        back_step.setOnClickListener {
            hideKeyboard()
            mActivity.onBackPressed()
        }


        toolbarTitle.text = getString(R.string.add_personal_details)
        textView2.text = getString(R.string.tab_text_profile)


        // Null stored values become empty text.
        val name = if (mEmployee.employeeName == null) "" else mEmployee.employeeName
        val email = if (mEmployee.email == null) "" else mEmployee.email

        this.email.append(email)





        // Focus on the name field turns the underline view blue; losing focus turns it grey.
        this.name.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> setFocusHighlight(hasFocus) }
        clearFocusTouch(this.name)

        this.name.append(name)
    }


    private fun setFocusHighlight(hasFocus: Boolean) {
        if (hasFocus) {
            viewLine.setBackgroundColor(getColorSafe(R.color.colorPrimaryBlue))
        } else {
            viewLine.setBackgroundColor(getColorSafe(R.color.lightGray))
        }
    }

    /**
     * Both onAttach overloads keep the host, which is later used for casts, intent extras and back
     * navigation.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        mActivity = context
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_add_name, container, false)
        .also { setupViews(it) }

    /**
     * Pairs with attachView in setupViews.
     */
    override fun onDetach() {
        super.onDetach()
        mPresenter.detachView()
    }

    /**
     * While saving, the button is disabled and shows the saving label, which blocks repeated
     * updateEmployee calls until the callback arrives.
     */
    private fun setSaveInProgress(inProgress: Boolean) {
        btnUserPhoto.isEnabled = !inProgress
        when {
            inProgress -> btnUserPhoto.text = getString(R.string.saving)
            else -> btnUserPhoto.text = getString(R.string.save)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

}
