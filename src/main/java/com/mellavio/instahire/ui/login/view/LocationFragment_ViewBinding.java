/*
 * Binds views for a LocationFragment. The constructor looks up the required EditText with id
 * addressTextView in the given view, which throws if the view is absent or of another type, and
 * then throws instead of returning. unbind throws IllegalStateException while its fragment field
 * is null.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class LocationFragment_ViewBinding implements Unbinder {
    private LocationFragment fragment;

    public LocationFragment_ViewBinding(LocationFragment target, View view) {
        EditText searchText = Utils.findRequiredViewAsType(view, R.id.addressTextView, "field 'mEditText'", EditText.class);
        // LocationFragment declares no field for this view, so the binding cannot complete
        throw null;
    }

    @Override
    public void unbind() {
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        throw null;
    }
}
