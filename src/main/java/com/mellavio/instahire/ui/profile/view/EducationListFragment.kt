/*
 * Shows a user's education entries in a LinearLayout and keeps them current as entries are added,
 * edited or deleted. onCreate reads the list from the fragment arguments and registers with
 * EventBus. onCreateView inflates the layout and attaches the presenter, and onActivityCreated
 * does the first render. Each event handler changes the list in place, clears the container and
 * renders again. Every row, the empty view and the add button open AddEditEducationFragment in
 * R.id.container, and each render tells the presenter whether any entries exist.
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
import app.profile.mvp.contract.EducationListMvpPresenter
import app.profile.mvp.model.EducationWrapper
import app.profile.mvp.model.IdWrapper
import com.mellavio.instahire.R
import com.mellavio.instahire.data.network.profile.models.Education
import com.mellavio.instahire.ui.base.BaseFragment
import com.mellavio.instahire.ui.base.MvpView
import com.mellavio.instahire.ui.base.Presenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EducationListFragment: BaseFragment(), MvpView {

    private lateinit var mActivity: Activity
    lateinit var mPresenter: EducationListMvpPresenter<*>
    /**
     * The fragment's own copy of the entries and the only source that renderEducations reads; both
     * event handlers change it in place.
     */
    private lateinit var educationList: ArrayList<Education>

    companion object {

        /**
         * @param educations List of educations to be shown
         */
        fun newInstance(educations: ArrayList<Education>): EducationListFragment {
            val fragment = EducationListFragment()
            val args = Bundle()
            // onCreate reads the list back under this same "educations" key. An ArrayList can be
            // stored because it is Serializable.
            args.putSerializable("educations", educations)
            fragment.arguments = args
            return fragment
        }

        // Returns the simple class name, "EducationListFragment".
        fun getFragmentTag(): String = EducationListFragment::class.java.simpleName

    }

    /**
     * Appends to the container and never clears it, so a caller that renders again must call
     * removeAllViews first, as both event handlers do. It needs the fragment's view: if view is
     * null, the cast to LinearLayout throws.
     */
    private fun renderEducations() {

        if (educationList.size == 0) {

            // If no education is present, render different view
            val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_education_added, view?.findViewById<ViewGroup>(ViewIds.linearLayoutEducations), false)
            emptyView.findViewById<View>(R.id.buttonAddEducation).setOnClickListener {
                // Opens the form with the same arguments as the add button at the end of a
                // non-empty list.
                replaceFragment(AddEditEducationFragment.newInstance(true, false, null), AddEditEducationFragment.getTagName(), R.id.container)
            }
            (view?.findViewById<View>(ViewIds.linearLayoutEducations) as LinearLayout).addView(emptyView)
            mPresenter.setHasEducations(false)

        } else {

            // Else render list of educations
            mPresenter.setHasEducations(true)

            for (education in educationList) {
                val itemView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_education, view?.findViewById<ViewGroup>(ViewIds.linearLayoutEducations), false)
                itemView.findViewById<TextView>(R.id.textViewDegree).text = education.degreeTitle
                itemView.findViewById<View>(R.id.textViewEdit).setOnClickListener {
                    // Passes this entry with false as the first flag, where the add buttons pass
                    // true and null.
                    replaceFragment(AddEditEducationFragment.newInstance(false, false, education), AddEditEducationFragment.getTagName(), R.id.container)
                }
                itemView.findViewById<TextView>(R.id.textViewSchoolName).text = education.schoolName
                itemView.findViewById<TextView>(R.id.textViewSchoolName).visibility = if (education.schoolName.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The format string receives the start date, end date and years, in that order.
                itemView.findViewById<TextView>(R.id.textViewExperienceYears).text = String.format(getString(R.string.text_user_education_detailed), education.startDate, education.endDate, education.yearsOfEducation)
                // The line is hidden when startDate is null, empty or the literal text "null" in
                // any case, so "NULL" also hides it.
                itemView.findViewById<TextView>(R.id.textViewExperienceYears).visibility = if (education.startDate.isNullOrEmpty() || "null".equals(education.startDate, ignoreCase = true)) View.GONE else View.VISIBLE
                (view?.findViewById<View>(ViewIds.linearLayoutEducations) as LinearLayout).addView(itemView)
            }


            // Append another button for adding new educations

            val addButton = LayoutInflater.from(mActivity).inflate(R.layout.layout_add_education_button, view?.findViewById<ViewGroup>(ViewIds.linearLayoutEducations), false)
            addButton.setOnClickListener {
                replaceFragment(AddEditEducationFragment.newInstance(true, false, null), AddEditEducationFragment.getTagName(), R.id.container)
            }

            val params = addButton.layoutParams as LinearLayout.LayoutParams
            // setMargins takes raw pixels, so the top gap is 16px whatever the screen density.
            params.setMargins(0, 16, 0, 0)
            // Assigning the params again makes the view apply the changed margin.
            addButton.layoutParams = params // set modified layout

            (view?.findViewById<View>(ViewIds.linearLayoutEducations) as LinearLayout).addView(addButton)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads set mActivity, so it is ready before renderEducations runs. A
        // Context that is not an Activity makes this cast throw.
        mActivity = context as Activity
    }

    override fun setupViews(view: View?) {
        // Injection fills mPresenter and must come before attachView. If getComponent() returns
        // null, mPresenter stays uninitialised and the next line throws.
        getComponent()?.injectEducationListFragment(this)
        (mPresenter as Presenter<MvpView>).attachView(this)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_education, container, false)
        setupViews(view)
        return view
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        mActivity = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first render happens here because the view and its container exist by this point.
        renderEducations()

        (view?.findViewById<View>(ViewIds.imageViewBack) as ImageView).setOnClickListener {
            mActivity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment stays registered from onCreate until onDestroy, which is longer than the
        // view exists.
        EventBus.getDefault().register(this)

        educationList = arguments?.getSerializable("educations") as ArrayList<Education>


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }


    @Subscribe(sticky = false)
    fun onEducationAddedEvent(event: EducationWrapper) {

        // When an education is added or updated, put it into the list of educations,
        // clean the list view, and re-render the list of educations

        // The education having same education ID will be referred to new education
        // Otherwise new education is appended to the list

        var matchingIndex = 0
        // A linear scan that stops at the first matching id or at the end of the list. With ids
        // [4, 7, 9], id 7 stops at index 1, while id 12 runs on to 3, which equals the size.
        while (matchingIndex < educationList.size && educationList[matchingIndex].id != event.education.id) {
            matchingIndex++
        }

        if (matchingIndex < educationList.size) {
            // An education does exists in the list; replace it with new one
            educationList.removeAt(matchingIndex)
            // Removing and then adding at the same index keeps the entry's position, so the order
            // on screen does not change.
            educationList.add(matchingIndex, event.education)
        } else {
            // New education, add to the end of list
            educationList.add(event.education)
        }

        // Re-render the list again
        (view?.findViewById<View>(ViewIds.linearLayoutEducations) as LinearLayout).removeAllViews()
        renderEducations()


    }


    @Subscribe(sticky = false)
    fun onEducationDeletedEvent(event: IdWrapper) {

        // If an education is successfully deleted, remove it from the list and re-render it

        var matchingIndex = 0
        // When no id matches, the list is left unchanged but is still rendered again.
        while (matchingIndex < educationList.size && educationList[matchingIndex].id != event.id) {
            matchingIndex++
        }

        if (matchingIndex < educationList.size) {
            // An education does exists in the list; delete it from the list
            educationList.removeAt(matchingIndex)
        }

        // Re-render the list again
        (view?.findViewById<View>(ViewIds.linearLayoutEducations) as LinearLayout).removeAllViews()
        renderEducations()


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attachView in setupViews, so the presenter holds the view only while it
        // exists.
        mPresenter.detachView()
    }




}
