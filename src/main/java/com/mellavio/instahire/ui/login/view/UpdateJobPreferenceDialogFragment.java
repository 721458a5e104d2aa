/*
 * Dialog that lets the user pick a sub-position of one job position and choose its skills. The
 * position arrives serialized in the arguments and is read in onCreate; onActivityCreated adds one
 * radio button per sub-position, and showSkills fills the chip group with that sub-position's
 * skills, recording the chosen index and category title. Chip clicks flip the selected flag on
 * each SkillsItem, and submit sends the selected items to the presenter. On success,
 * showJobPreference stores the result, posts it on the EventBus and dismisses the dialog; on
 * failure a toast is shown.
 */
package com.mellavio.instahire.ui.login.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.jobs.model.SkillsItem;
import com.mellavio.instahire.data.network.jobs.model.SubJobPosition;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.ui.base.BaseDialogFragment;
import com.mellavio.instahire.utils.InstaHireToast;

import app.presenter.model.JobPreferenceHolder;
import app.presenter.login.SkillsPresenter;
import app.presenter.login.SkillsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UpdateJobPreferenceDialogFragment extends BaseDialogFragment implements SkillsView {


    @BindView(R.id.chefPositionsGroup)
    ChipGroup mJobCategoryGroup;
  @BindView(R.id.skillsLabel)
  TextView mSkillsLabelTextView;
  @BindView(R.id.skillsChipGroup)
  ChipGroup mSkillsChipGroup;
    @BindView(R.id.textViewUpdate)
    TextView mUpdateTextView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    @Inject
    SkillsPresenter<SkillsView> presenter;

    /**
     * Read from the arguments in onCreate; every later step indexes into its getSubJobPositions()
     * list.
     */
    JobPosition chefPosition;
    private Activity activity;
    /**
     * Index into chefPosition's sub-positions, set by showSkills; -1 means no sub-position has
     * been chosen yet.
     */
    private int selectedPosition = -1;
    /**
     * Title passed to showSkills, shown in the skills label and sent along with the update.
     */
    private String categoryTitle;

    public static String getFragmentTag() {
        return UpdateJobPreferenceDialogFragment.class.getSimpleName();
    }



    /**
     * Collects the selected skills of the sub-position chosen in showSkills, so it relies on that
     * call having run. With no skill selected, only a toast is shown and nothing is sent; a
     * sub-position with a null skill list counts as one with none.
     */
    @MainThread
    private void onSubmitClicked(View view) {

      List<SkillsItem> skillsItemList = new ArrayList<>();
      List<SkillsItem> skillsItems = chefPosition.getSubJobPositions().get(selectedPosition).getSkills();
      for (SkillsItem skillsItem : skillsItems != null ? skillsItems : Collections.<SkillsItem>emptyList()) {
        if (skillsItem.isSelected()) {
          skillsItemList.add(skillsItem);
        }
      }

      if(skillsItemList.size()==0) {
        InstaHireToast.makeToast(activity,getString(R.string.message_select_atleast_one_skill),InstaHireToast.defaultDuration,0).show();
      } else {
        // The update carries the parent position's id and title, the chosen sub-position's id, the
        // category title and the selected items; the result comes back through showJobPreference
        // or showSaveError.
        presenter.updateSkills(chefPosition.getId(), chefPosition.getTitle(), chefPosition.getSubJobPositions().get(selectedPosition).getId(), categoryTitle, skillsItemList);
      }
    }

  /**
   * Same toggle as BrowseJobsSkillClickListener, but the text colors come from this fragment's
   * getColor; onSubmitClicked later reads the flag set here.
   */
  @MainThread
  private void onSkillChipClicked(SkillsItem skillsItem, Chip chip, View view) {
    if (skillsItem.isSelected()) {
      skillsItem.setSelected(false);
      chip.setChipBackgroundColor(activity.getResources().getColorStateList(R.color.lighterGray));
      chip.setTextColor(getColor(R.color.textColorPrimary));
    } else {
      skillsItem.setSelected(true);
      chip.setChipBackgroundColor(activity.getResources().getColorStateList(R.color.colorPrimaryBlue));
      chip.setTextColor(getColor(R.color.white));
    }

  }

    public static UpdateJobPreferenceDialogFragment newInstance(JobPosition chefPosition) {
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putSerializable("jobPosition",chefPosition);

        UpdateJobPreferenceDialogFragment fragment = new UpdateJobPreferenceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

  /**
   * Rebuilds the skill chips for the sub-position at index; index must lie within
   * getSubJobPositions(), or the list lookup throws.
   */
  final void showSkills(int index, String categoryTitle) {
      selectedPosition=index;
      this.categoryTitle = categoryTitle;
      mSkillsLabelTextView.setText(getString(R.string.text_skills_in)+categoryTitle);
      mUpdateTextView.setVisibility(View.VISIBLE);
      // The group is emptied first, so chips from an earlier choice do not stay next to the new
      // ones.
      mSkillsChipGroup.removeAllViews();
      List<SkillsItem> skillsItems = chefPosition.getSubJobPositions().get(index).getSkills();
      // A null or empty skill list hides the label but still shows the update text, so submitting
      // then only produces the no-skill toast.
      if (skillsItems != null && skillsItems.size() > 0) {
        mSkillsLabelTextView.setVisibility(View.VISIBLE);
        for (SkillsItem skillsItem : skillsItems) {
          Chip chip = new Chip(activity);
          // Each chip's view id is its skill's id.
          chip.setId(skillsItem.getId());
          chip.setCheckable(true);
          chip.setCheckedIconVisible(true);
          chip.setChipBackgroundColor(activity.getResources().getColorStateList(R.color.gray));
          chip.setTextColor(getColor(R.color.white));
          chip.setText(skillsItem.getTitle());
          // Styling follows the item's stored flag, so skills selected before this call reappear
          // selected.
          if (skillsItem.isSelected()) {
            chip.setChipBackgroundColor(activity.getResources().getColorStateList(R.color.colorPrimaryBlue));
            chip.setTextColor(getColor(R.color.white));
            chip.setSelected(true);
            chip.setChecked(true);
          } else {
            chip.setChipBackgroundColor(activity.getResources().getColorStateList(R.color.lighterGray));
            chip.setTextColor(getColor(R.color.textColorPrimary));
            chip.setChecked(false);
          }

          // Each listener captures its own item and chip, so a click changes only that one skill.
          chip.setOnClickListener(view -> onSkillChipClicked(skillsItem, chip, view));

          mSkillsChipGroup.addView(chip);
        }
      } else {
        mSkillsLabelTextView.setVisibility(View.GONE);
      }
    }

    protected void initViews(View view) {
        // The presenter is null until injection runs, so injection must precede attachView;
        // without a component nothing is injected or bound.
        if (getComponent() != null) {
            getComponent().injectUpdateJobPreferenceDialogFragment(this);
            presenter.attachView(this);
            setUnbinder(ButterKnife.bind(this, view));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

      // Adds one radio button to the positions group for each sub-position, in list order.
      for (int i = 0; i < chefPosition.getSubJobPositions().size(); i++) {
        RadioButton radioButton = new RadioButton(activity);
        radioButton.setChecked(false);
        // setBackgroundTintList is available only from Lollipop (API 21), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          radioButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.colorPrimaryBlue));
        }
        radioButton.setText(chefPosition.getSubJobPositions().get(i).getTitle());
        // The id is the loop index, so it equals the sub-position's place in the list.
        radioButton.setId(i);
        // Each button gets its own JobCategoryCheckedListener holding this fragment.
        radioButton.setOnCheckedChangeListener(new JobCategoryCheckedListener(this));
        mJobCategoryGroup.addView(radioButton);
      }

        mUpdateTextView.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast back from the Serializable that newInstance stored under the same key.
        chefPosition = (JobPosition) getArguments().getSerializable("jobPosition");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_update_chef_preference, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, when the dialog window exists: it widens the window to the
        // parent's width and fits its height to the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void showJobPreference(EmployeeJobPreference employeeJobPreference) {
        // The preference is stored through the presenter, then posted with true on the default
        // EventBus for any subscribers, and only then is the dialog closed.
        presenter.setJobPreference(employeeJobPreference);
        org.greenrobot.eventbus.EventBus.getDefault().post(new JobPreferenceHolder(true,employeeJobPreference));
        getDialog().dismiss();
    }

    @Override
    public void showSaveError() {
        // On failure only a toast is shown; the dialog stays open with its selections, so the user
        // can submit again.
        InstaHireToast.makeToast(activity,getString(R.string.message_update_skills_failed),InstaHireToast.defaultDuration,InstaHireToast.STYLE_FAILURE).show();
    }

  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    this.activity = context;
  }
}
