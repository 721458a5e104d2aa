/*
 * Holds one Education object, set at construction and exposed through its only getter.
 */
package app.profile.mvp.model;

import com.mellavio.instahire.data.network.profile.models.Education;

public class EducationWrapper {

  private Education education;

  public EducationWrapper(Education education) {

    this.education = education;
  }

  public Education getEducation() {
    return education;
  }
}
