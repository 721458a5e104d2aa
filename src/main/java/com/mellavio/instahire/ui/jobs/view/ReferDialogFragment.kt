/*
 * Shows a promotional dialog whose title, message and banner url come from the arguments read in
 * onCreate. onCreateView gives the window a transparent, untitled, dimmed frame and sizes the
 * banner card from the screen width. onActivityCreated then fills the message, loads the banner
 * after a 500 ms delay and wires the close and invite buttons. Inviting logs an analytics event,
 * swaps the host's container to ReferAndEarnFragment and dismisses the dialog.
 */
package com.mellavio.instahire.ui.jobs.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.attr.ViewIds
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.mellavio.instahire.R
import com.mellavio.instahire.ui.base.BaseActivity
import com.mellavio.instahire.ui.base.BaseDialogFragment
import com.mellavio.instahire.ui.profile.view.ReferAndEarnFragment
import com.mellavio.instahire.utils.AnalyticsHelper
import kotlin.math.roundToInt

class ReferDialogFragment : BaseDialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var url: String? = null
    private lateinit var mActivity: Activity


    /**
     * The host must be a BaseActivity for the cast to succeed. Dismissing with state loss allowed
     * lets the dialog close even after the host has saved its state.
     */
    private fun onInviteClicked(){
        AnalyticsHelper.getInstance(mActivity).logEvent("Click_on_InApp_Banner")
        (mActivity as BaseActivity).replaceFragment(
            ReferAndEarnFragment.Companion.newInstance(),
            ReferAndEarnFragment.Companion.getFragmentTag(),
            R.id.container
        )
        dismissAllowingStateLoss()
    }

    /**
     * Runs from a delayed post, so the dialog may be closed by then: with its view gone there is
     * nothing to load into.
     */
    private fun loadImage() {
        val banner = view?.findViewById<ImageView>(ViewIds.ivBanner) ?: return
        Glide.with(mActivity).load(url).into(banner)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.tvMessage).text = message
        requireView().findViewById<ImageView>(ViewIds.ivBanner).postDelayed({ loadImage() }, 500)
        requireView().findViewById<ImageView>(ViewIds.ivClose).apply {
            setOnClickListener { dismissAllowingStateLoss() }
        }
        requireView().findViewById<MaterialButton>(ViewIds.btnInvite).apply {
            setOnClickListener { onInviteClicked() }
        }
        // The banner itself opens the invite flow only for the "Referral" title; a null title
        // compares unequal, which leaves the banner unclickable.
        if (title.equals("Referral")) {
            requireView().findViewById<ImageView>(ViewIds.ivBanner).apply {
                setOnClickListener { onInviteClicked() }
            }
        }
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        mActivity = activity as Activity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all three fields stay null.
        arguments?.let {
            title = it.getString("title")
            message = it.getString("message")
            url = it.getString("url")
        }
    }

    protected fun onViewInflated(view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_refer_dialog_new, container, false)
        // Window changes apply only when the fragment is shown as a dialog that has a window.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                dialog?.window?.setDimAmount(0.4f)
            }
        }
        // Worked example: a 1080 px wide screen gives a card 980 px wide and 1470 px tall, a
        // height one and a half times the width.
        var parent = view.findViewById<CardView>(R.id.image_parent)
        var dm=this.resources.displayMetrics

        // Set the width of the parent layout
        parent.layoutParams.width = dm.widthPixels - 100 // 100px less than the screen width

// Set the height of the parent layout
        parent.layoutParams.height = (((dm.widthPixels - 100).toDouble() * 1.5).roundToInt())
        parent.requestLayout()
        onViewInflated(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity as Activity
    }
}
