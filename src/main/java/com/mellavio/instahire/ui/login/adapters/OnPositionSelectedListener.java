/*
 * Receives the group and child indices each time a sub-position row is tapped.
 */
package com.mellavio.instahire.ui.login.adapters;

public interface OnPositionSelectedListener {
    void onPositionSelected(int groupPosition, int childPosition);
}
