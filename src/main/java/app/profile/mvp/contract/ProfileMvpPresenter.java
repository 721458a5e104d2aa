/*
 * Declares the profile screen's calls into its presenter: loading the profile, job positions and
 * resume link, downloading the resume, logging out, and reading or storing settings such as
 * visibility, section-presence flags, photo URL and overall experience.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.ui.base.Presenter;

public interface ProfileMvpPresenter<V extends ProfileMvpView> extends Presenter<V> {

    void loadProfile();

    void setVisible(boolean visible);

    void logout();

    void downloadResume(String pdfLink);

    void setWorkExperiencePresent(boolean value);

    void loadJobPositions();

    void setEducationPresent(boolean value);

    void loadResumeLink();

    EmployeeJobPreference getJobPreference();

    int getLanguageId();

    void updatePhotoUrl(String photoUrl);

    void setOverallExperience(String overallExperience);
}
