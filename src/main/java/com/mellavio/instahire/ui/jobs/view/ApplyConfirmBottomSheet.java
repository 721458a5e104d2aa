/*
 * Shows the apply confirmation on the shared bottom_sheet_confirm layout. Its title, message and
 * button texts are fixed string resources, and the tapped button is passed on to the
 * JobsViewListener given through setListener. Nothing is kept in arguments, and the listener is
 * only a field, so it must be set on every instance before either button is tapped.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseBottomSheet;

/**
 * Asks before applying for a job; the listener is told the answer and dismisses the sheet.
 */
public class ApplyConfirmBottomSheet extends BaseBottomSheet {

    private JobsViewListener listener;

    public void setListener(JobsViewListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_confirm, container, false);
        ((TextView) view.findViewById(R.id.textViewTitle)).setText(R.string.text_apply_confirm_title);
        ((TextView) view.findViewById(R.id.textViewMessage)).setText(R.string.text_apply_confirm_message);
        TextView yes = view.findViewById(R.id.buttonYes);
        yes.setText(R.string.text_apply);
        // The apply button reports onSuccess and the cancel button reports onFailure.
        yes.setOnClickListener(v -> listener.onSuccess());
        TextView no = view.findViewById(R.id.buttonNo);
        no.setText(R.string.button_text_cancel);
        no.setOnClickListener(v -> listener.onFailure());
        return view;
    }
}
