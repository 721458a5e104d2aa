/*
 * A general yes and no bottom sheet on the bottom_sheet_confirm layout. newInstance puts the four
 * texts into the arguments bundle, onCreateView reads them back into the title, the message and
 * the two buttons, and the buttons call the ActionListener. The texts live in the arguments, so
 * they are restored with the fragment. The listener is only a field and must be set through
 * setActionListener on each instance before a button is tapped.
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
 * A question with a yes and a no answer; the host decides what each does, dismissing included.
 */
public class ConfirmBottomSheet extends BaseBottomSheet {

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    private ActionListener actionListener;

    /**
     * Any of the four strings may be null, and a null leaves that view with no text.
     */
    public static ConfirmBottomSheet newInstance(String title, String message, String yes, String no) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("yes", yes);
        args.putString("no", no);
        ConfirmBottomSheet sheet = new ConfirmBottomSheet();
        sheet.setArguments(args);
        return sheet;
    }

    /**
     * Returns the simple class name, which callers use as the fragment manager tag when showing
     * the sheet.
     */
    public static String getFragmentTag() {
        return ConfirmBottomSheet.class.getSimpleName();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_confirm, container, false);
        ((TextView) view.findViewById(R.id.textViewTitle)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.textViewMessage)).setText(getArguments().getString("message"));
        TextView yes = view.findViewById(R.id.buttonYes);
        yes.setText(getArguments().getString("yes"));
        yes.setOnClickListener(v -> actionListener.onConfirm());
        TextView no = view.findViewById(R.id.buttonNo);
        no.setText(getArguments().getString("no"));
        no.setOnClickListener(v -> actionListener.onCancel());
        return view;
    }
}
