/*
 * Models one skill with an id, title and Hindi title read from JSON, plus a local isSelected flag.
 * It can travel both as Serializable and as Parcelable. The Parcel constructor reads the fields in
 * the exact order writeToParcel writes them: id, title, titleHindi, then the selection byte.
 */
package com.mellavio.instahire.data.network.jobs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SkillsItem implements Parcelable, Serializable {

	@SerializedName("title")
	private String title;

	@SerializedName("title_hindi")
	private String titleHindi;

	@SerializedName("id")
	private int id;

	/**
	 * No JSON key is mapped to this flag; it changes through setSelected and travels in parcels as
	 * a byte.
	 */
	private boolean isSelected;

	public int getId() {
		return id;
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

	public void setId(int id) {
		this.id = id;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Leaves out titleHindi and isSelected, so two items that differ only in those fields print
	 * the same.
	 */
	@Override
 	public String toString(){
		return 
			"SkillsItem{" +
			"id = '" + id + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(titleHindi);
		// The flag is written as a byte, 1 for true and 0 for false. The reader treats any
		// non-zero byte as true.
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}

    protected SkillsItem(Parcel in) {
		id = in.readInt();
		title = in.readString();
		titleHindi = in.readString();
		isSelected = in.readByte() != 0;
	}

    public static final Creator<SkillsItem> CREATOR = new Creator<SkillsItem>() {
        @Override
        public SkillsItem createFromParcel(Parcel in) {
            return new SkillsItem(in);
        }

        @Override
        public SkillsItem[] newArray(int size) {
            return new SkillsItem[size];
        }
    };
}
