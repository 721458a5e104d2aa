/*
 * Shows a yes/no dialog with a title, a message and two text buttons. newInstance packs the button
 * texts and cancel options into the arguments, while setTitle, setMessage and setListener only
 * store values. onCreateView inflates and binds the layout and applies the cancel options.
 * onActivityCreated then fills in the texts and wires both buttons to the DialogListener, so the
 * setters must be called before the dialog is shown.
 */
package com.mellavio.instahire.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.instahire.R;

public class InstaHireDialogFragment
        extends DialogFragment {
    private String title;
    private String message;
    private String yesButtonText;
    private DialogListener listener;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    @BindView(R.id.tv_message)
    TextView mMessageTextView;

    @BindView(R.id.tv_no)
    TextView mNoButtonTextView;

    @BindView(R.id.tv_yes)
    TextView mYesButtonTextView;

    @BindView(R.id.ll_heading)
    LinearLayout mTitleLayout;

    /**
     * All instances share this tag, which is the class's simple name.
     */
    public static String getFragmentTag() {
        return InstaHireDialogFragment.class.getSimpleName();
    }

    /**
     * The click goes straight to the listener, so setListener must have been called before a
     * button is tapped.
     */
    private void onYesClicked(View view) {
        listener.onYesClick();
    }

    private void onNoClicked(View view) {
        listener.onNoClick();
    }

    /**
     * These argument keys must match the ones read back in onCreateView and onActivityCreated.
     */
    public static InstaHireDialogFragment newInstance(boolean isCancellable, boolean isCancelOnTouchOutside, String yesButtonText, String noButtonText, boolean isNoButtonVisible) {
        Bundle args = new Bundle();
        args.putBoolean("isCancellable", isCancellable);
        args.putBoolean("isCancelOnTouchOutside", isCancelOnTouchOutside);
        args.putString("yesButtonText", yesButtonText);
        args.putString("noButtonText", noButtonText);
        args.putBoolean("isNoButtonVisible", isNoButtonVisible);
        InstaHireDialogFragment fragment = new InstaHireDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null message keeps the text from the layout; the same holds for the title and yes text
     * below.
     */
    private void setMessageText() {
        if (message != null) {
            mMessageTextView.setText(message);
        }
    }

    private void setYesButtonText() {
        if (yesButtonText != null) {
            mYesButtonTextView.setText(yesButtonText);
        }
    }

    private void setTitleText() {
        if (title != null) {
            mTitleTextView.setText(title);
        }
    }

    private void setHeadingBackground(Context context) {
        mTitleLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_dialog_fragment_heading));
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the fragment came from newInstance, since the arguments are read here without a
        // null check. INVISIBLE keeps the hidden no button's space in the layout.
        if (!getArguments().getBoolean("isNoButtonVisible")) {
            mNoButtonTextView.setVisibility(View.INVISIBLE);
        } else {
            mNoButtonTextView.setVisibility(View.VISIBLE);
            mNoButtonTextView.setText(getArguments().getString("noButtonText"));
        }
        // The yes text from the arguments is set first; setYesButtonText replaces it only when the
        // yesButtonText field is non-null.
        mYesButtonTextView.setText(getArguments().getString("yesButtonText"));
        setTitleText();
        setMessageText();
        setYesButtonText();
        setHeadingBackground(getActivity());

        mYesButtonTextView.setOnClickListener(view -> onYesClicked(view));
        mNoButtonTextView.setOnClickListener(view -> onNoClicked(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.layout_instahire_dialog, container, false);

        // Binds all annotated fields and methods
        ButterKnife.bind(this, rootView);
        // requestFeature has to run before the dialog's content is set, so it is done here while
        // the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_fragment);

        // Without arguments or without the key, the dialog is not cancelable. For example, a
        // fragment built with new and no arguments ignores back presses and outside touches.
        if (getArguments() != null && getArguments().containsKey("isCancellable")) {
            setCancelable(getArguments().getBoolean("isCancellable"));
        } else {
            setCancelable(false);
        }

        if (getArguments() != null && getArguments().containsKey("isCancelOnTouchOutside")) {
            getDialog().setCanceledOnTouchOutside(getArguments().getBoolean("isCancelOnTouchOutside"));
        } else {
            getDialog().setCanceledOnTouchOutside(false);
        }

        return rootView;
    }
}
