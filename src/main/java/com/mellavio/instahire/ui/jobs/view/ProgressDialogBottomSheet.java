/*
 * Shows a bottom sheet with a loading message, a spinner and a logo, then swaps the spinner and
 * logo for an animated check or cross mark with a success or failure message. newInstance stores
 * the three texts in the fragment arguments. onActivityCreated shows the loading text, and
 * showResultDelayed later shows the outcome. The sheet opens fully expanded, and taps outside it
 * do nothing.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseBottomSheet;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ProgressDialogBottomSheet extends BaseBottomSheet {
    @BindView(R.id.imageViewCheckMark)
    ImageView mCheckMarkImageView;
    @BindView(R.id.frameLayoutProgressView)
    FrameLayout mProgressViewFrameLayout;
    @BindView(R.id.message)
    TextView mMessageTextView;
    @BindView(R.id.circularProgressBar)
    CircularProgressBar mProgressBar;
    @BindView(R.id.imageView)
    ImageView mLogoImage;
    /**
     * Host activity, set by whichever onAttach overload runs. showResult uses it to load the cross
     * drawable, so the fragment must be attached before a result is shown.
     */
    private Activity activity;

    public static String getSimpleTag() {
        return ProgressDialogBottomSheet.class.getSimpleName();
    }

    /**
     * Scales the mark from zero to full size around its center over 500 ms, and setFillAfter keeps
     * the full size once the animation ends. Only the failure case swaps in the cross drawable, so
     * success shows the image the layout gives. The message is read from the arguments, which must
     * be non-null here, as they are after newInstance.
     */
    private void showResult(boolean success) {
        mProgressBar.setVisibility(View.GONE);
        mLogoImage.setVisibility(View.GONE);
        if (!success) {
            mCheckMarkImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_cross));
        }

        mCheckMarkImageView.setVisibility(View.VISIBLE);
        Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        mCheckMarkImageView.startAnimation(anim);
        if (success) {
            mMessageTextView.setText(getArguments().getString("successText"));
        } else {
            mMessageTextView.setText(getArguments().getString("failureText"));
        }
    }

    public static ProgressDialogBottomSheet newInstance(String loadingText, String successText, String failureText) {
        Bundle bundle = new Bundle();
        bundle.putString("loadingText", loadingText);
        bundle.putString("successText", successText);
        bundle.putString("failureText", failureText);
        ProgressDialogBottomSheet progressDialogBottomSheet = new ProgressDialogBottomSheet();
        progressDialogBottomSheet.setArguments(bundle);
        return progressDialogBottomSheet;
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on the main
     * thread. The result then appears 1000 ms after the call.
     */
    public void showResultDelayed(boolean success) {
        new Handler().postDelayed(() -> showResult(success), 1000);
    }

    protected void bindViews(View root) {
        setUnbinder(ButterKnife.bind(this, root));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the click listener of the dialog's outside-touch view, so a tap on the dimmed
        // area no longer dismisses the sheet.
        getDialog().getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(null);
        // Without arguments, the message keeps the text from the layout.
        if (getArguments() != null)
            mMessageTextView.setText(getArguments().getString("loadingText"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's frame exists only once the dialog is shown, so expanding happens here.
        // Skipping the collapsed state means a downward drag goes straight from expanded to
        // hidden.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    sheetBehavior.setSkipCollapsed(true);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the dialog adds the view itself. bindViews fills the
        // bound fields before onActivityCreated reads them.
        View rootView = inflater.inflate(R.layout.bottom_sheet_dialog, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

}
