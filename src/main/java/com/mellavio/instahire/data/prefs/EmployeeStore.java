/*
 * Declares the operations that store and read the employee's profile, login state and app flags,
 * and EmployeePreferences implements them on SharedPreferences. In that implementation most
 * getters report an unset key as false, 0 or null instead of failing. setEmployee and getEmployee
 * save and rebuild a whole Employee.
 */
package com.mellavio.instahire.data.prefs;

import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;

import java.util.HashMap;
import java.util.List;

public interface EmployeeStore {
    /**
     * Removes every stored value, login state included.
     */
    void clearPreferences();

    /**
     * Zero rather than null when nothing was saved in EmployeePreferences.
     */
    Long getBannerDisplayTime();

    /**
     * In EmployeePreferences the value comes back with the "Token " prefix that setAccessToken
     * adds.
     */
    String getAccessToken();

    Employee getEmployee();

    EmployeeJobPreference getEmployeeJobPreference();

    List<City> getSavedCityPreferences();

    void setCityPreferences(List<City> cityList);

    int getLanguageId();

    /**
     * Returns the int value of a LoggedInMode, while setLoggedInMode takes the enum itself.
     */
    int getLoggedInMode();

    String getOverallExperience();

    String getPhoneNumber();

    HashMap<String, String> getInterviewCalendarIds();

    String getUserLocality();

    String getInterviewJobId();

    boolean isAadhaarSet();

    boolean isBlocked();

    boolean isEducationPresent();

    boolean isEmployeeNameEmpty();

    boolean isGenderEmpty();

    boolean isPhoneNumberEmpty();

    boolean isNoEducation();

    boolean isNoExperience();

    boolean isPanSet();

    boolean isPhotoSkipped();

    boolean isPreferenceEditable();

    boolean isPreferenceSet();

    /**
     * True once the stored job preference lists at least one skill.
     */
    boolean isSkillSet();

    boolean isWorkExperiencePresent();

    void setAccessToken(String token);

    void setBannerDisplayTime(Long displayTime);

    void setBlocked(boolean blocked);

    void setCity(String city);

    /**
     * Accepts any object, but getInterviewCalendarIds reads it back as a map from String to
     * String.
     */
    void setInterviewCalendarIds(Object obj);

    void setCityPrefSaved();

    void setEducationPresent(boolean educationPresent);

    void setEmployee(Employee employee);

    void setGender(String gender);

    void setNoEducation(boolean noEducation);

    void setNoExperience(boolean noExperience);

    void setLanguageId(int languageId);

    void setLoggedInMode(LoggedInMode loggedInMode);

    void setOverallExperience(String overallExperience);

    void setPhotoSkipped(boolean photoSkipped);

    void setPreferenceSet(boolean preferenceSet);

    void setProfileCompleted(boolean profileCompleted);

    void setUserLocality(String userLocality);

    void setVisible(boolean visible);

    void setWorkExperiencePresent(boolean workExperiencePresent);
}
