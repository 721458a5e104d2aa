/*
 * Models a job subcategory read from JSON, with an id, title, Hindi title, a charge amount and its
 * skills, plus a local selection flag. It implements both Serializable and Parcelable, and the two
 * forms carry different data. Java serialization keeps the skills list, while the parcel form
 * writes only id, title, charge, Hindi title and the selection byte.
 */
package com.mellavio.instahire.data.network.jobs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class SubJobPosition implements Serializable, Parcelable {

    @SerializedName("charge")
    private int charge;

    @SerializedName("skills")
    private ArrayList<SkillsItem> skills;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

	@SerializedName("title_hindi")
	private String titleHindi;

    private boolean isSelected;

    public int getCharge() {
        return charge;
    }

    public int getId() {
        return id;
    }

    public ArrayList<SkillsItem> getSkills() {
        return skills;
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

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSkills(ArrayList<SkillsItem> skills) {
        this.skills = skills;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the skills through SkillsItem.toString and leaves out titleHindi and isSelected.
     */
    @Override
    public String toString(){
        return
                "SubJobPosition{" +
                        "skills = '" + skills + '\'' +
                        ",charge = '" + charge + '\'' +
                        ",id = '" + id + '\'' +
                        ",title = '" + title + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order id, title, charge, titleHindi, selected. The Parcel constructor must
        // read in this same order, or values land in the wrong fields.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(charge);
        dest.writeString(titleHindi);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    protected SubJobPosition(Parcel in) {
        id = in.readInt();
        title = in.readString();
        charge = in.readInt();
        titleHindi = in.readString();
        // skills stays null after unparceling, because writeToParcel never writes it.
        isSelected = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when it reads this type from a
     * Parcel.
     */
    public static final Creator<SubJobPosition> CREATOR = new Creator<SubJobPosition>() {
        @Override
        public SubJobPosition createFromParcel(Parcel in) {
            return new SubJobPosition(in);
        }

        @Override
        public SubJobPosition[] newArray(int size) {
            return new SubJobPosition[size];
        }
    };
}
