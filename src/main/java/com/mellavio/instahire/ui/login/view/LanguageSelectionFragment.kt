/*
 * Lets the user choose one of three app languages, starting from the language passed in through
 * the arguments bundle. The text labels and the radio buttons all route to one select function per
 * language. Each select function keeps exactly one radio button checked and keeps the language
 * field in step. On continue, the choice is handed to the host activity as an AppEventListener and
 * logged to the host's analytics tracker. Whether the host is a JobsActivity decides the button
 * label and whether a back control is shown.
 */
package com.mellavio.instahire.ui.login.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import butterknife.ButterKnife
import com.mellavio.instahire.R
import com.mellavio.instahire.application.AppState.AppLanguage as AppLanguages
import com.mellavio.instahire.ui.base.BaseFragment
import com.mellavio.instahire.ui.jobs.view.JobsActivity
import app.listener.AppEventListener
import kotlinx.android.synthetic.main.fragment_language_selection.*

class LanguageSelectionFragment : BaseFragment() {

    // The host activity cast in onAttach; a host that does not implement AppEventListener fails
    // with ClassCastException there.
    private var listener: AppEventListener? = null
    private var hostActivity: Activity? = null
    // Defaults to English, is overwritten from the arguments in onCreate, and afterwards changes
    // only through the select functions.
    private var language: AppLanguages = AppLanguages.ENGLISH

    private fun onEnglishClicked(view: View) {
        selectEnglish()
    }

    private fun onHindiClicked(view: View) {
        selectHindi()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onKannadaClicked(view: View) {
        selectKannada()
    }

    override fun bindViews(view: View) {
        // Without a component, neither injection nor ButterKnife binding happens.
        if (component == null) return

        component?.injectLanguageSelectionFragment(this)

        unbinder = ButterKnife.bind(this, view)
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        listener = context as AppEventListener
        hostActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_language_selection, container, false)
        bindViews(view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires creation through newInstance; without arguments the non-null assertion throws.
        language = arguments!!.get("language") as AppLanguages
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (hostActivity is JobsActivity) {
            continueButton.text = getString(R.string.button_text_save)
            backContainer.visibility = View.VISIBLE
        } else {
            continueButton.text = getString(R.string.button_text_continue)
            backContainer.visibility = View.GONE
        }

        // Restores the passed-in selection before any listener is registered, so these calls fire
        // no check callbacks.
        when (language) {
            AppLanguages.ENGLISH -> selectEnglish()
            AppLanguages.HINDI -> selectHindi()
            AppLanguages.KANNADA -> selectKannada()
            else -> selectEnglish()
        }
        englishTextView.setOnClickListener(::onEnglishClicked)
        hindiTextView.setOnClickListener(::onHindiClicked)
        kannadaTextView.setOnClickListener(::onKannadaClicked)
        englishRadioButton.setOnCheckedChangeListener(::onEnglishChecked)
        hindiRadioButton.setOnCheckedChangeListener(::onHindiChecked)
        kannadaRadioButton.setOnCheckedChangeListener(::onKannadaChecked)
        continueButton.setOnClickListener(::onContinueClicked)
        backImageView.setOnClickListener( ::onBackClicked)
    }

    private fun onContinueClicked(view: View) {
        if (listener == null) return
        listener?.onApplicationEvent(language)
        // Only English gets its own event name; every other language value logs the second name.
        // Any host that is not a LoginActivity is cast to JobsActivity.
        if (hostActivity is LoginActivity) {
            if (language == AppLanguages.ENGLISH) {
                (hostActivity as LoginActivity).analyticsTracker.logEvent("Language_Selection_English")
            } else {
                (hostActivity as LoginActivity).analyticsTracker.logEvent("Language_Selection_Hindi")
            }
        } else {
            if (language == AppLanguages.ENGLISH) {
                (hostActivity as JobsActivity).analyticsTracker.logEvent("Language_Selection_English")
            } else {
                (hostActivity as JobsActivity).analyticsTracker.logEvent("Language_Selection_Hindi")
            }

        }

    }

    private fun onKannadaChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        // The guard matters because the select functions uncheck the other buttons, which calls
        // their listeners with false. For example, tapping the Hindi radio calls selectHindi. That
        // unchecks English, and onEnglishChecked receives false and does nothing. Hindi is already
        // checked, so it fires no second callback.
        if (isChecked) selectKannada()
    }

    private fun onHindiChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) selectHindi()
    }

    private fun onEnglishChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) selectEnglish()
    }

    private fun selectEnglish() {
        hindiRadioButton.isChecked = false
        kannadaRadioButton.isChecked = false
        englishRadioButton.isChecked = true
        language = AppLanguages.ENGLISH
    }

    private fun selectHindi() {
        hindiRadioButton.isChecked = true
        kannadaRadioButton.isChecked = false
        englishRadioButton.isChecked = false
        language = AppLanguages.HINDI
    }

    private fun selectKannada() {
        hindiRadioButton.isChecked = false
        kannadaRadioButton.isChecked = true
        englishRadioButton.isChecked = false
        language = AppLanguages.KANNADA
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as AppEventListener
        // Same setup as the Activity overload; both store the host as listener and hostActivity.
        hostActivity = context as Activity
    }

    companion object {
        fun getTag(): String {
            return "javaClass"
        }

        fun newInstance(language: AppLanguages): LanguageSelectionFragment {
            val bundle = Bundle()
            // Stored under the same "language" key that onCreate reads back. The enum travels as a
            // Serializable.
            bundle.putSerializable("language", language)
            val fragment = LanguageSelectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
