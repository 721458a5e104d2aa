/*
 * Click handler that shows or hides a nested RecyclerView and swaps the end arrow on a title
 * TextView to match. JobPositionsExpandableAdapter attaches it to the city heading and passes
 * itself so the drawables load through its context. The list's visibility is the only state.
 * VISIBLE becomes GONE with a down arrow, and any other value, INVISIBLE included, becomes VISIBLE
 * with an up arrow.
 */
package com.mellavio.instahire.ui.login.adapters;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.instahire.R;

class ExpandToggleListener implements View.OnClickListener {
    final JobPositionsExpandableAdapter adapter;
    final RecyclerView childList;
    final TextView titleView;

    ExpandToggleListener(JobPositionsExpandableAdapter adapter, RecyclerView childList,
                         TextView titleView) {
        this.adapter = adapter;
        this.childList = childList;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (childList.getVisibility() == View.VISIBLE) {
            childList.setVisibility(View.GONE);
            // Relative compound drawables exist only from API 17 on, so older devices still toggle
            // visibility but keep whatever arrow they had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The third slot is the end side, so the arrow follows the layout direction.
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(adapter.context, R.drawable.ic_arrow_down), null);
            }
        } else {
            childList.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(adapter.context, R.drawable.ic_arrow_up), null);
            }
        }
    }
}
