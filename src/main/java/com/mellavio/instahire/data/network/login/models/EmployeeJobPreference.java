/*
 * Carries one job preference made of a main category and a sub category, each with an id and a
 * title, plus a Hindi sub-category title and a list of SkillsItem entries, all mapped to
 * snake_case JSON keys by Gson. It implements Serializable so it can be passed as a
 * Java-serialized object. SaveUserPreferences turns it into a JSON string with Gson. The
 * no-argument constructor seeds the skills list, so a new instance reads as empty rather than
 * null.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.mellavio.instahire.data.network.jobs.model.SkillsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class EmployeeJobPreference implements Serializable {

    /**
     * Ids are primitive ints, so an id missing from the JSON reads as 0.
     */
    @SerializedName("main_category_id")
    private int mainCategoryId;

    @SerializedName("main_category_title")
    private String mainCategoryTitle;

    @SerializedName("skills")
    private List<SkillsItem> skills;

    @SerializedName("sub_category_id")
    private int subCategoryId;

    @SerializedName("sub_category_title")
    private String subCategoryTitle;

    /**
     * Defaults to the empty string, so a reply without this key gives "" instead of null.
     */
    @SerializedName("sub_category_title_hindi")
    private String subCategoryTitleHindi="";

    public EmployeeJobPreference() {
        skills = new ArrayList<>();
    }

    public int getMainCategoryId() {
        return mainCategoryId;
    }

    public String getMainCategoryTitle() {
        return mainCategoryTitle;
    }

    public List<SkillsItem> getSkills() {
        return skills;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryTitle() {
        return subCategoryTitle;
    }

    public String getSubCategoryTitleHindi() {
        return subCategoryTitleHindi;
    }

    public void setMainCategoryId(int mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }

    public void setMainCategoryTitle(String mainCategoryTitle) {
        this.mainCategoryTitle = mainCategoryTitle;
    }

    /**
     * Replaces the list reference outright, and passing null undoes the constructor's empty
     * default.
     */
    public void setSkills(List<SkillsItem> skills) {
        this.skills = skills;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryTitle(String subCategoryTitle) {
        this.subCategoryTitle = subCategoryTitle;
    }

    public void setSubCategoryTitleHindi(String subCategoryTitleHindi) {
        this.subCategoryTitleHindi = subCategoryTitleHindi;
    }
}
