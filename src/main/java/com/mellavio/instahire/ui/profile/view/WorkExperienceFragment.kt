/*
 * Shows a profile screen with the work experiences and overall-experience text passed in the
 * arguments, and keeps them in step with EventBus events. onCreate reads the arguments and
 * registers for events. onActivityCreated fills the views and draws the list. Each add, edit or
 * delete event changes the shared experiences list, clears the LinearLayout and redraws it through
 * renderExperiences, which also tells the presenter whether any experience exists. Tapping any add
 * or edit control replaces the content of R.id.container with another fragment.
 */
package com.mellavio.instahire.ui.profile.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.attr.ViewIds
import app.profile.mvp.contract.WorkExperienceListMvpPresenter
import app.profile.mvp.model.LongWrapper
import app.profile.mvp.model.OverallExperienceEditedEvent
import app.profile.mvp.model.WorkExperienceWrapper
import com.mellavio.instahire.R
import com.mellavio.instahire.data.network.profile.models.WorkExperience
import com.mellavio.instahire.ui.base.BaseFragment
import com.mellavio.instahire.ui.base.MvpView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WorkExperienceFragment : BaseFragment(), MvpView {

  companion object {
    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    @JvmStatic fun newInstance(experiences: ArrayList<WorkExperience>, totalExperience: String) = WorkExperienceFragment().apply {
      arguments = Bundle().apply {
        putSerializable("experiences", experiences)
        putString("overall_experiences", totalExperience)
      }
    }

    fun getFragmentTag(): String {
      return WorkExperienceFragment::class.java.simpleName
    }
  }

  private lateinit var mActivity: Activity
  private lateinit var experiences: ArrayList<WorkExperience>
  private lateinit var overallExperience: String

  @Inject lateinit var mPresenter: WorkExperienceListMvpPresenter<MvpView>

  /**
   * onCreateView calls this, so injection and attachView happen before onActivityCreated first
   * uses mPresenter in renderExperiences.
   */
  override fun setupViews(view: View?) {
    getComponent()?.injectWorkExperienceFragment(this)
    mPresenter.attachView(this)
  }

  override fun onAttach(context: Activity) {
    super.onAttach(context)
    this.mActivity = context
  }

  /**
   * Both overloads store the host, and the cast assumes the Context is an Activity.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.mActivity = context as Activity
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registration lasts until onDestroy, so handlers run for the whole fragment lifetime and not
    // just while the view exists.
    EventBus.getDefault().register(this)
    experiences = arguments?.getSerializable("experiences") as ArrayList<WorkExperience>
    // If the argument is missing, toString on a null String gives the text "null", not an empty
    // string.
    overallExperience = arguments?.getString("overall_experiences").toString()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view: View = inflater.inflate(R.layout.fragment_experience, container, false)
    setupViews(view)
    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // An empty value means no overall experience is set yet, so both labels show add prompts
    // instead.
    if (overallExperience.isEmpty()) {
      view!!.findViewById<TextView>(ViewIds.textViewOverallExperience).text = getString(R.string.add_overall_experience)
      view!!.findViewById<TextView>(ViewIds.textViewEditOverallExperience).text = getString(R.string.add)
    } else {
      view!!.findViewById<TextView>(ViewIds.textViewOverallExperience).text = overallExperience
    }

    renderExperiences(experiences)

    view!!.findViewById<ImageView>(ViewIds.imageViewBack).setOnClickListener {
      mActivity.onBackPressed()
    }

    view!!.findViewById<TextView>(ViewIds.textViewEditOverallExperience).setOnClickListener {
      // The stored value looks like "5+", so only the leading number is passed on
      val experience: Int = if (overallExperience.isEmpty()){
        0
      } else {
        // For example, "10+" splits into "10" and "", giving 10. "7" gives 7, and a text that is
        // not a number falls back to 0.
        val years: List<String> = overallExperience.split("+")
        years[0].toIntOrNull() ?: 0
      }

      replaceFragment(OverallExperienceFragment.Companion.newInstance(experience), OverallExperienceFragment.Companion.fragmentTag, R.id.container)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mPresenter.detachView()
  }

  @Subscribe
  fun onWorkExperienceAddedEvent(wrapper: WorkExperienceWrapper) {
    for (i in 0 until experiences.size) {
      if (experiences[i].id == wrapper.getWorkExperience().id) {
        experiences.removeAt(i)
        experiences.add(i, wrapper.getWorkExperience())
        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutExperiences).removeAllViews()
        renderExperiences(experiences)
        return
      }
    }

    experiences.add(wrapper.getWorkExperience())
    view!!.findViewById<LinearLayout>(ViewIds.linearLayoutExperiences).removeAllViews()
    renderExperiences(experiences)
  }

  @Subscribe
  fun onWorkExperienceDeletedEvent(wrapper: LongWrapper) {
    // If no id matches, the list stays the same but is still cleared and redrawn.
    for (i in 0 until experiences.size) {
      if (experiences[i].id == wrapper.value) {
        experiences.removeAt(i)
        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutExperiences).removeAllViews()
        renderExperiences(experiences)
        return
      }
    }

    view!!.findViewById<LinearLayout>(ViewIds.linearLayoutExperiences).removeAllViews()
    renderExperiences(experiences)
  }

  @Subscribe
  fun overallExperienceEditedEvent(event: OverallExperienceEditedEvent) {
    // The new value is kept as well as shown, so the next edit tap parses it rather than the value
    // from the arguments.
    overallExperience = event.getOverallExperience()
    this.view!!.findViewById<TextView>(ViewIds.textViewOverallExperience)
        .text = event.getOverallExperience()
  }

  /**
   * Views are only appended here, so callers must clear the layout first. A non-empty list gives
   * one row per entry followed by an add button. A null or empty list gives a single placeholder
   * with its own add button.
   */
  private fun renderExperiences(list: ArrayList<WorkExperience>?) {
    if (list != null && list.size != 0) {
      mPresenter.setWorkExperienceAdded(true)
      for (workExperience in list) {
        // The parent is passed so the row gets LinearLayout params, but attachToRoot is false, so
        // addView below attaches it.
        val itemView = LayoutInflater.from(this.mActivity)
            .inflate(R.layout.list_item_work_experience, view?.findViewById<ViewGroup>(ViewIds.linearLayoutExperiences), false)

        itemView.findViewById<TextView>(R.id.textViewJobTitle).text = workExperience.jobTitle

        itemView.findViewById<View>(R.id.textViewEdit)
            .setOnClickListener {
              replaceFragment(AddEditWorkExperienceFragment.newInstance(false, false, workExperience),
                  AddEditWorkExperienceFragment.getFragmentTag(), R.id.container)
            }

        itemView.findViewById<TextView>(R.id.textViewCompanyName).text = workExperience.companyName

        // The format string takes start date, end date and years in that order.
        itemView.findViewById<TextView>(R.id.textViewExperienceYears).text = String.format(getString(
            R.string.text_user_education_detailed), workExperience.startDate,
            workExperience.endDate, workExperience.yearsOfExperience)

        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutExperiences).addView(itemView)
      }

      val button = LayoutInflater.from(mActivity).inflate(R.layout.layout_add_experience_button,
          view?.findViewById<ViewGroup>(ViewIds.linearLayoutExperiences), false)

      button.setOnClickListener {
        replaceFragment(AddEditWorkExperienceFragment.newInstance(true, false, null),
            AddEditWorkExperienceFragment.getFragmentTag(), R.id.container)
      }

      // The cast holds because the button was inflated against the LinearLayout. setMargins takes
      // pixels, so the 16 top margin is not scaled by screen density.
      val params = button.layoutParams as LinearLayout.LayoutParams
      params.setMargins(0, 16, 0, 0)
      button.layoutParams = params

      view!!.findViewById<LinearLayout>(ViewIds.linearLayoutExperiences).addView(button)
    } else {
      val itemView = LayoutInflater.from(mActivity)
          .inflate(R.layout.layout_no_experience_added, view?.findViewById<ViewGroup>(ViewIds.linearLayoutExperiences), false)

      itemView.findViewById<View>(R.id.buttonAddWorkExperience).setOnClickListener {
        replaceFragment(AddEditWorkExperienceFragment.newInstance(true, false, null),
            AddEditWorkExperienceFragment.getFragmentTag(), R.id.container)
      }

      view!!.findViewById<LinearLayout>(ViewIds.linearLayoutExperiences).addView(itemView)
      mPresenter.setWorkExperienceAdded(false)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the register call in onCreate.
    EventBus.getDefault().unregister(this)
  }
}
