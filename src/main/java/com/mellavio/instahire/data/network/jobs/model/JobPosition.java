/*
 * Represents a job category parsed from JSON, with its title, Hindi title, id, selection flag and
 * subcategory list. The first constructor instead pairs an id with a list of cities. Two fields,
 * cities and selectedSubJobPosition, have no @SerializedName and hold local state, but Gson would
 * still fill them if a response used those exact names.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.mellavio.instahire.data.network.login.models.cities.City;

import java.io.Serializable;
import java.util.List;

@Keep
public class JobPosition implements Serializable {

    /**
     * Package-private, unlike the other fields. The city constructor sets it to an empty string
     * rather than leaving it null.
     */
    @SerializedName("title")
    String title;

    @SerializedName("title_hindi")
    private String titleHindi;

    @SerializedName("id")
    private int id;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("sub_categories")
    private List<SubJobPosition> subJobPositions;

    private List<City> cities;

    /**
     * An int that starts at 0 and is only stored and returned here. Nothing in this class ties it
     * to subJobPositions.
     */
    private int selectedSubJobPosition;

    public JobPosition(int id, List<City> cities) {
        this.title = "";
        this.id = id;
        this.cities = cities;
    }

    public JobPosition(int id, String title, List<SubJobPosition> subJobPositions) {
        this.title = title;
        this.id = id;
        this.subJobPositions = subJobPositions;
    }

	public List<City> getCities() {
		return cities;
	}

	public int getId() {
		return id;
	}

	public int getSelectedSubJobPosition() {
		return selectedSubJobPosition;
	}

	public List<SubJobPosition> getSubJobPositions() {
		return subJobPositions;
	}

	public String getTitle() {
		return title;
	}

    public String getTitleHindi() {
        return titleHindi;
    }

    public boolean isSelected() {
		return isSelected;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public void setSelectedSubJobPosition(int selectedSubJobPosition) {
		this.selectedSubJobPosition = selectedSubJobPosition;
	}
}
