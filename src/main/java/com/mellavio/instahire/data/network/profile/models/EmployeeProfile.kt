/*
 * Holds a worker's profile as Gson reads it from JSON, each property filled from the key named in
 * its SerializedName annotation. It bundles work history, education, personal details, skills, an
 * invite link, overall experience, referral text and preferred cities. It implements Serializable,
 * so a whole profile can be written out with Java serialization.
 */
package com.mellavio.instahire.data.network.profile.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.mellavio.instahire.data.network.jobs.model.SkillsItem
import com.mellavio.instahire.data.network.login.models.cities.City
import java.io.Serializable

/**
 * Keep stops the shrinker from removing or renaming this class, since Gson finds its fields by
 * reflection; the var properties can be replaced after parsing.
 */
@Keep
data class EmployeeProfile(
    @SerializedName("work_experience_info")
    var workExperienceList: ArrayList<WorkExperience>,

    @SerializedName("education_info")
    var educationList: ArrayList<Education>,

    @SerializedName("user_info")
    var employee: Employee,

    @SerializedName("is_previously_chosen_category_chef")
    var isPreviouslyChosenCategoryWasChef: Boolean = false,

    @SerializedName("skills")
    var skillsItems: List<SkillsItem>,

    @SerializedName("invite_link")
    val inviteLink: String,

    @SerializedName("overall_experience")
    val overallExperience: String,

    @SerializedName("referral")
    val referAndEarnDetails: ReferAndEarnDetails,

    @SerializedName("city_preferences")
    var cityPreference: List<City>
) : Serializable
