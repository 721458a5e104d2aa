/*
 * Models a scheduled interview that is read from JSON and passed between Android components as a
 * Parcelable. Gson fills the skills as a list of SkillsItem objects, while a parcel carries them
 * only as one joined string in the skills field, and getSkills bridges the two forms. The parcel
 * constructor must read values in exactly the order writeToParcel writes them, because a Parcel
 * has no field names.
 */
package com.mellavio.instahire.data.network.jobs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class Interview implements Parcelable, Serializable {
    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a parcel; each object
     * comes from the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public Interview[] newArray(int size) {
            return new Interview[size];
        }

        public Interview createFromParcel(Parcel parcel) {
            return new Interview(parcel);
        }
    };
    @SerializedName("company_image")
    private String companyImageUrl;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("experience")
    private String experience;
    @SerializedName("id")
    private long id;
    @SerializedName("is_employee_confirmation_required")
    private boolean isEmployeeConfirmationRequird;
    @SerializedName("company_address")
    private String jobLocation;
    @SerializedName("job_id")
    private long jobId;
    @SerializedName("designation")
    private String jobTitle;
    @SerializedName("interview_date")
    private String interviewDate;
    @SerializedName("reason_for_confirmation")
    private String reasonForConfirmationRequirement;
    /**
     * Filled by the parcel constructor with the joined skill titles that writeToParcel wrote;
     * getSkills returns it only while the list is null.
     */
    private String skills;
    @SerializedName("skills_required")
    private List<com.mellavio.instahire.data.network.jobs.model.SkillsItem> skillsItems;

    /**
     * Reads the ten values and then the flag in the order writeToParcel writes them. The skills
     * list is not rebuilt, so afterwards getSkills answers from the skills text.
     */
    public Interview(Parcel parcel) {
        this.companyImageUrl = parcel.readString();
        this.companyName = parcel.readString();
        this.jobLocation = parcel.readString();
        this.jobTitle = parcel.readString();
        this.interviewDate = parcel.readString();
        this.jobId = parcel.readLong();
        this.id = parcel.readLong();
        this.experience = parcel.readString();
        this.skills = parcel.readString();
        this.reasonForConfirmationRequirement = parcel.readString();
        boolean confirmationRequired = true;
        // The flag travels as one byte: 1 means true, and any other value, including 0, means
        // false.
        if (parcel.readByte() != 1) {
            confirmationRequired = false;
        }
        this.isEmployeeConfirmationRequird = confirmationRequired;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getCompanyImageUrl() {
        return this.companyImageUrl;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getExperience() {
        return this.experience;
    }

    public long getId() {
        return this.id;
    }

    public String getInterviewDate() {
        return this.interviewDate;
    }

    public long getJobId() {
        return this.jobId;
    }

    public String getJobLocation() {
        return this.jobLocation;
    }

    public String getJobTitle() {
        return this.jobTitle;
    }

    public String getReasonForConfirmationRequirement() {
        return this.reasonForConfirmationRequirement;
    }

    /**
     * Joins skill titles with ", ", for example ["Java", "SQL"] gives "Java, SQL". The two
     * deleteCharAt calls remove the trailing comma and space. With no list, as after reading from
     * a parcel, the skills text read there is returned; a null list and no text, or an empty list,
     * gives "".
     */
    public String getSkills() {
        if (this.skillsItems == null && this.skills != null) {
            return this.skills;
        }
        StringBuilder sb = new StringBuilder();
        List<com.mellavio.instahire.data.network.jobs.model.SkillsItem> list = this.skillsItems;
        if (list != null && list.size() > 0) {
            for (SkillsItem title : this.skillsItems) {
                sb.append(title.getTitle());
                sb.append(", ");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public boolean isEmployeeConfirmationRequird() {
        return this.isEmployeeConfirmationRequird;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.companyImageUrl);
        parcel.writeString(this.companyName);
        parcel.writeString(this.jobLocation);
        parcel.writeString(this.jobTitle);
        parcel.writeString(this.interviewDate);
        parcel.writeLong(this.jobId);
        parcel.writeLong(this.id);
        parcel.writeString(this.experience);
        // Writes the joined text rather than the list, so a list with titles A and B arrives as
        // "A, B", and an empty or absent list arrives as "".
        parcel.writeString(getSkills());
        parcel.writeString(this.reasonForConfirmationRequirement);
        // The boolean is written as byte 1 or 0 to match the read in the parcel constructor.
        parcel.writeByte(this.isEmployeeConfirmationRequird ? (byte) 1 : 0);
    }
}
