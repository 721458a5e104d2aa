/*
 * Shows cities as a single-choice radio list in a RecyclerView, with the selection held in each
 * City's isSelected flag. The constructor copies those flags from selectedCities by id. A tap
 * clears every flag, sets the tapped city and replaces selectedCities with a one-element list.
 * Built for a fragment, a tap also asks it to show its next button. Built for
 * JobPositionsExpandableAdapter, the new list goes back to that adapter, which passes it in again
 * when it rebuilds this one.
 */
package com.mellavio.instahire.ui.login.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.login.view.SelectPreferedCityFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectCitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private int selectedPosition = -1;
    private Handler handler;
    private List<City> cities;
    private int language = 0;
    private List<City> selectedCities;
    private RecyclerView recyclerView;
    JobPositionsExpandableAdapter parentAdapter;
    SelectPreferedCityFragment fragment;

    /**
     * Fragment variant: language stays 0, so default city names show unless setLanguage is called.
     */
    public SelectCitiesAdapter(Activity context, List<City> cities, List<City> selectedCities,
                               SelectPreferedCityFragment fragment) {
        this.context = context;
        this.cities = cities;
        this.selectedCities = selectedCities;
        this.fragment = fragment;
        handler = new Handler();
        syncSelection();
    }

    public SelectCitiesAdapter(Context context, List<City> cities, List<City> selectedCities,
                               int language, JobPositionsExpandableAdapter parentAdapter) {
        this.context = context;
        this.cities = cities;
        this.language = language;
        this.selectedCities = selectedCities;
        this.parentAdapter = parentAdapter;
        handler = new Handler();
        syncSelection();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_city,
                parent, false);

        return new CityViewHolder(view);
    }

    private void onCityClicked(int position, View view) {
        selectCity(position);
        if (fragment != null) {
            fragment.showNextButton();
        }
    }


    /**
     * Each city's flag ends up set by the last entry of selectedCities alone: it is true only if
     * that entry has the same id and is itself selected. Example: with [city 7, selected], city 7
     * is marked and every other city is cleared. An empty list leaves the flags as they were, and
     * null skips the loop.
     */
    private void syncSelection() {
        if (selectedCities != null) {
            for (City city : cities) {
                for (City c : selectedCities) {
                    if (c.getId().equals(city.getId())) {
                        if (c.isSelected()) {
                            city.setSelected(true);
                        } else {
                            city.setSelected(false);
                        }
                    } else {
                        city.setSelected(false);
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityHolder = (CityViewHolder) holder;
        City city = cities.get(position);

        if (language == 2 && city.getCityHindi() != null && !city.getCityHindi().equals("")) {
            cityHolder.tvCityName.setText(city.getCityHindi());
        } else {
            cityHolder.tvCityName.setText(city.getCity());
        }

        if (city.isSelected()) {
            cityHolder.ivSelected.setImageResource(R.drawable.ic_radio_button_checked);
        } else {
            cityHolder.ivSelected.setImageResource(R.drawable.ic_radio_button_unchecked);
        }

        // Captures the position at bind time; selectCity's notifyDataSetChanged rebinds every row,
        // which refreshes it.
        cityHolder.itemView.setOnClickListener(view -> {
            onCityClicked(position, view);
        });

    }

    /**
     * Example: tapping row 3 clears all flags, sets city 3 and hands [city 3] to the parent
     * adapter, whose next rebuild marks only city 3.
     */
    private void selectCity(int position) {
        for (City c : cities) {
            c.setSelected(false);
        }
        City city = cities.get(position);
        city.setSelected(true);
        selectedCities = new ArrayList<>();
        selectedCities.add(city);

        if (parentAdapter != null){
            parentAdapter.setCities(selectedCities);
        }
        notifyDataSetChanged();
    }


    class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cityName)
        TextView tvCityName;

        @BindView(R.id.cityBackground)
        RelativeLayout rlCityBackground;

        @BindView(R.id.ivSelected)
        ImageView ivSelected;



        public CityViewHolder(View itemView) {
            super(itemView);

            // Bind the views
            ButterKnife.bind(this, itemView);



        }
    }

    /**
     * Takes effect only on the next bind, since nothing here redraws.
     */
    public void setLanguage(int language) {
        this.language = language;
    }

}
