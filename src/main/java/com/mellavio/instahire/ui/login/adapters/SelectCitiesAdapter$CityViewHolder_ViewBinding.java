/*
 * Binds the three views of a city row into the holder's fields when it is constructed, and nulls
 * them again in unbind. The target is kept only between those two steps.
 */
package com.mellavio.instahire.ui.login.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

/**
 * ButterKnife binding for the city row. Every view is required, so a missing id or wrong type
 * fails when the holder is created.
 */
public class SelectCitiesAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private SelectCitiesAdapter.CityViewHolder target;

  public SelectCitiesAdapter$CityViewHolder_ViewBinding(
      SelectCitiesAdapter.CityViewHolder target, View source) {
    // Kept only so that unbind can clear the fields of this same holder.
    this.target = target;

    // The quoted field name is used only in the error message raised when the id is missing or the
    // view has another type.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'tvCityName'", TextView.class);
    target.rlCityBackground = Utils.findRequiredViewAsType(source, R.id.cityBackground, "field 'rlCityBackground'", RelativeLayout.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectCitiesAdapter.CityViewHolder target = this.target;
    // unbind works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.rlCityBackground = null;
    target.ivSelected = null;
  }
}
