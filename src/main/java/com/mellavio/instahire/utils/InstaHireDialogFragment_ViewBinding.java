/*
 * Binds and releases the annotated view fields of InstaHireDialogFragment. ButterKnife.bind in the
 * fragment creates this object, whose constructor looks up each id in the inflated view and
 * assigns it to the matching field. unbind clears those fields again.
 */
package com.mellavio.instahire.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class InstaHireDialogFragment_ViewBinding implements Unbinder {
    private InstaHireDialogFragment target;

    public InstaHireDialogFragment_ViewBinding(InstaHireDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // its view has another type.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTextView'", TextView.class);
        target.mNoButtonTextView = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mNoButtonTextView'", TextView.class);
        target.mYesButtonTextView = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'mYesButtonTextView'", TextView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_heading, "field 'mTitleLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InstaHireDialogFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mMessageTextView = null;
        target.mNoButtonTextView = null;
        target.mYesButtonTextView = null;
        target.mTitleLayout = null;
    }
}
