/*
 * Abstract view holder with no fields; its constructor passes null to RecyclerView.ViewHolder as
 * the item view.
 */
package com.mellavio.instahire.ui.login.adapters;

import androidx.recyclerview.widget.RecyclerView;

abstract class JobPositionsAdapter$JobCategoryItemViewHolder extends RecyclerView.ViewHolder {
    protected JobPositionsAdapter$JobCategoryItemViewHolder() {
        super(null);
    }
}
