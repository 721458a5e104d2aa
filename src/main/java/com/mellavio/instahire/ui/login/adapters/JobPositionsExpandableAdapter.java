/*
 * Drives a two-level job picker in which each jobPositions entry is a group and its
 * SubJobPositions are radio-style children, with one child chosen across all groups. Passing a
 * JobPreferencePresenter turns on city mode. In that mode group 0 shows a collapsible city chooser
 * backed by a nested SelectCitiesAdapter and group 1 a plain header; otherwise group 0 is the
 * header. A child tap updates selectedGroup/selectedChild, flips the models' isSelected flags,
 * redraws the list and reports to the OnPositionSelectedListener.
 */
package com.mellavio.instahire.ui.login.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.jobs.model.SubJobPosition;
import com.mellavio.instahire.data.network.login.models.cities.City;

import app.presenter.login.JobPreferencePresenter;
import app.presenter.login.JobPreferenceView;

import java.util.ArrayList;
import java.util.List;

/**
 * getGroupCount counts every entry even in city mode, so entries 0 and 1 stand for the chooser and
 * header rows, and entry 0 supplies the full city list through getCities.
 */
public class JobPositionsExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Package-private so ExpandToggleListener can load drawables through it.
     */
    Context context;
    private List<JobPosition> jobPositions;
    /**
     * Only the value 2 changes output: titles then use the Hindi field when it is non-null and
     * non-empty, and the default title otherwise.
     */
    private int language = 0;
    private OnPositionSelectedListener selectionListener;
    /**
     * Non-null only through the second constructor; its presence alone selects city mode in
     * getGroupType, getChildrenCount, getChildView and getGroupView.
     */
    private JobPreferencePresenter<JobPreferenceView> citySource;
    /**
     * Selected cities handed to each new SelectCitiesAdapter. That adapter replaces this list
     * through setCities when a city is tapped, so the choice carries into the rebuild on the next
     * bind.
     */
    private List<City> cities;
    /**
     * With selectedGroup, marks the one checked child; -1 means none.
     */
    private int selectedChild = -1;
    private int selectedGroup = 0;
    /**
     * Kept only for callers of the getter and setter; group views read isExpanded instead.
     */
    private int expandedGroup = 0;

    public JobPositionsExpandableAdapter(Context context) {
        this.context = context;
        this.jobPositions = new ArrayList<>();
    }

    /**
     * Three layouts (header, job row, city chooser) so recycled convertViews come back only to the
     * same kind, which getGroupView reuses without checking.
     */
    @Override
    public int getGroupTypeCount() {
        return 3;
    }

    /**
     * Example: with citySource set, groups 0, 1 and 2 give types 2, 0 and 1; without it they give
     * 0, 1 and 1.
     */
    @Override
    public int getGroupType(int groupPosition) {
        if (groupPosition == 0) {
            if (citySource != null) {
                return 2;
            } else {
                return 0;
            }
        } else if (groupPosition == 1 && citySource != null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public SubJobPosition getChild(int groupPosition, int childPosition) {
        return jobPositions.get(groupPosition).getSubJobPositions().get(childPosition);
    }

    @Override
    public JobPosition getGroup(int groupPosition) {
        return this.jobPositions.get(groupPosition);
    }

    public int getExpandedGroup() {
        return expandedGroup;
    }

    public List<JobPosition> getJobPositions() {
        return jobPositions;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return jobPositions.get(groupPosition).getSubJobPositions().get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Mirrors getChildrenCount, which gives the chooser and header groups no children; for
        // those groups convertView comes back untouched.
        if (groupPosition > 1 || citySource == null) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.list_item_sub_job_position, parent, false);
            }

            SubJobPosition subJobPosition = getChild(groupPosition, childPosition);

            TextView textViewTitle = convertView.findViewById(R.id.textViewJobCategoryTitle);
            RadioButton radioButtonSelection = convertView.findViewById(R.id.radioButtonJobPosition);

            if (language == 2 && subJobPosition.getTitleHindi() != null && !subJobPosition.getTitleHindi().isEmpty()) {
                textViewTitle.setText(subJobPosition.getTitleHindi());
            } else {
                textViewTitle.setText(subJobPosition.getTitle());
            }

            // The model flag and the tracked indices must both agree before the radio shows
            // checked.
            if (subJobPosition.isSelected() && childPosition == selectedChild && groupPosition == selectedGroup) {
                radioButtonSelection.setChecked(true);
            } else {
                radioButtonSelection.setChecked(false);
            }

            convertView.setOnClickListener(view -> {
                onSubPositionClicked(subJobPosition, childPosition, groupPosition, view);
            });
        }

        return convertView;
    }

    /**
     * Example: with (2, 1) chosen, tapping group 3 child 0 clears group 2 child 1, stores (3, 0),
     * flags the new child and reports (3, 0). Tapping an already flagged child skips the swap but
     * still redraws and reports. setSelectionListener must have been called first.
     */
    private void onSubPositionClicked(SubJobPosition subJobPosition, int position, int groupPosition, View view) {
        if (!subJobPosition.isSelected()) {
            // The starting state (group 0, child -1) has nothing to clear, and group 0 never has
            // children.
            if (selectedChild >= 0 && selectedGroup > 0) {
                getChild(selectedGroup, selectedChild).setSelected(false);
            }
            selectedChild = position;
            selectedGroup = groupPosition;
            subJobPosition.setSelected(true);
        }
        // Redraws so the old row's radio clears; in city mode this also rebinds group 0, which
        // rebuilds its city adapter and collapses the list.
        notifyDataSetChanged();
        selectionListener.onPositionSelected(selectedGroup, selectedChild);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            return 0;
        } else if (groupPosition == 1 && citySource != null) {
            return 0;
        } else {
            return jobPositions.get(groupPosition).getSubJobPositions().size();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return jobPositions.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return jobPositions.get(groupPosition).getId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (groupPosition == 0 && citySource != null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_choose_city, parent, false);
            }

            TextView heading = convertView.findViewById(R.id.textViewWorkExperience);
            RecyclerView cityList = convertView.findViewById(R.id.cityRecyclerView);
            // A fresh adapter on each bind takes the full list from entry 0, and this.cities marks
            // the current choice through syncSelection.
            SelectCitiesAdapter adapter = new SelectCitiesAdapter(context, jobPositions.get(0).getCities(), this.cities, language, this);
            cityList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            cityList.setAdapter(adapter);
            // Collapsed on every bind, including rebinds from notifyDataSetChanged; only tapping
            // the heading opens it.
            cityList.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                heading.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_down), null);
            }

            heading.setOnClickListener(new ExpandToggleListener(this, cityList, heading));


            return convertView;
        } else if ((groupPosition == 1 && citySource != null) || (citySource == null && groupPosition == 0)) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_job_category_header, parent, false);
            }

            return convertView;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_job_position, parent, false);
            }

            ImageView imageViewIndicator = convertView.findViewById(R.id.list_item_arrow);
            // The arrow follows the list's own expanded state, not expandedGroup.
            if (isExpanded) {
                imageViewIndicator.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_up));
            } else {
                imageViewIndicator.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_down));
            }

            TextView textViewTitle = convertView.findViewById(R.id.textViewJobCategoryTitle);

            if (language == 2 && getGroup(groupPosition).getTitleHindi() != null && !getGroup(groupPosition).getTitleHindi().isEmpty()) {
                textViewTitle.setText(getGroup(groupPosition).getTitleHindi());
            } else {
                textViewTitle.setText(getGroup(groupPosition).getTitle());
            }

            return convertView;
        }
    }

    /**
     * Empties the previously held list, which was kept by reference, unless the caller hands the
     * same list back, then keeps the caller's list by reference too.
     */
    public void setJobPositions(List<JobPosition> jobPositions) {
        if (this.jobPositions != jobPositions) {
            this.jobPositions.clear();
        }
        this.jobPositions = jobPositions;
    }

    public void setSelectionListener(OnPositionSelectedListener onPositionSelectedListener) {
        this.selectionListener = onPositionSelectedListener;
    }


    /**
     * citySource must not be null. Cities are read from getCities once, here.
     */
    public JobPositionsExpandableAdapter(Context context, JobPreferencePresenter<JobPreferenceView> citySource) {
        this.context = context;
        this.citySource = citySource;
        this.jobPositions = new ArrayList<>();
        this.cities = citySource.getCities();
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setExpandedGroup(int groupPosition) {
        this.expandedGroup = groupPosition;
    }


    public void setSelectedChild(int selectedPosition) {
        this.selectedChild = selectedPosition;
    }

    public void setSelectedGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    /**
     * Call this only while a child is selected, because with selectedChild at -1 the list lookup
     * throws. selectedGroup is left unchanged.
     */
    public void clearSelection() {
        getChild(selectedGroup, selectedChild).setSelected(false);
        selectedChild = -1;
        notifyDataSetChanged();
    }
}
