/*
 * Shows a dialog where the user picks a number of years of overall experience and sends it to the
 * injected presenter. The presenter answers through one of two callbacks. On success the new value
 * is posted on EventBus and the dialog closes. On failure the save button is restored. The
 * presenter is attached when the view is created and detached when the view is destroyed, so
 * callbacks only reach a live view.
 */
package com.mellavio.instahire.ui.jobs.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import com.mellavio.instahire.R
import com.mellavio.instahire.ui.base.BaseDialogFragment
import com.mellavio.instahire.utils.InstaHireToast
import app.profile.mvp.contract.OverallExperienceMvpView
import app.profile.mvp.contract.OverallExperienceMvpPresenter
import app.profile.mvp.model.OverallExperienceEditedEvent
import kotlinx.android.synthetic.main.fragment_update_overall_experience.*
import org.greenrobot.eventbus.EventBus

class OverallExperienceFragment : BaseDialogFragment(), OverallExperienceMvpView {

    private lateinit var mActivity: Activity
    /**
     * Set by the component in setupPresenter, which must run before any access, because reading a
     * lateinit property that was never set throws.
     */
    lateinit var mPresenter: OverallExperienceMvpPresenter<OverallExperienceMvpView>

    private fun onSubmitClicked(view: View) {
        mPresenter.updateOverallExperience(numberPickerExperience.value)
        // The button stays disabled until the presenter answers. onOverallExperienceUpdateFailed
        // re-enables it and success dismisses the dialog, so a second tap cannot send a duplicate update.
        saveButton.isEnabled = false
        saveButton.text = getString(R.string.text_saving)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity is the context used for both toasts, so it has to be set before the presenter
        // can call back.
        mActivity = context as Activity
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        mActivity = activity as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_update_overall_experience, container, false)
        setupPresenter(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        saveButton.setOnClickListener(::onSubmitClicked)
    }

    override fun onResume() {
        super.onResume()
        // The attributes are written back to the window because that assignment is what applies
        // the new size. The dialog then spans the full width and is only as tall as its content,
        // on every resume.
        val params: LayoutParams? = dialog?.window?.attributes
        params?.width = LayoutParams.MATCH_PARENT
        params?.height = LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params as LayoutParams
    }

    override fun onOverallExperienceUpdateFailed(message: String) {
        InstaHireToast.makeCustomToast(
            mActivity,
            "Failed to update overall experience. $message",
            InstaHireToast.defaultDuration,
            InstaHireToast.STYLE_FAILURE,
            true
        ).show()
        saveButton.isEnabled = true
        saveButton.text = getString(R.string.button_text_save)
    }

    override fun onOverallExperienceUpdated(overallExperience: String) {
        // Posted before dismissing, so subscribers elsewhere receive the new value string while
        // the dialog is closing.
        EventBus.getDefault().post(OverallExperienceEditedEvent(overallExperience))
        InstaHireToast.makeCustomToast(
            mActivity,
            "Your overall experience updated.",
            InstaHireToast.defaultDuration,
            InstaHireToast.STYLE_SUCCESS,
            true
        ).show()
        // Lets dismissal go ahead without throwing even if the presenter answers after the host
        // has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops the presenter from calling back into synthetic views that no longer
        // exist.
        mPresenter.detachView()
    }

    protected fun setupPresenter(view: View?) {
        // If component is null, injection is skipped and the next line fails on the uninitialized
        // mPresenter.
        component?.injectJobsOverallExperienceFragment(this)
        mPresenter.attachView(this)
    }

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
    }
}
