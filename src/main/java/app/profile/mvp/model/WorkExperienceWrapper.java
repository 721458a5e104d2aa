/*
 * Holds one WorkExperience object set at construction and exposes it through its only getter, with
 * no way to replace it.
 */
package app.profile.mvp.model;

import com.mellavio.instahire.data.network.profile.models.WorkExperience;

public class WorkExperienceWrapper {

  private WorkExperience workExperience;

  public WorkExperienceWrapper(WorkExperience workExperience) {
    this.workExperience = workExperience;
  }

  public WorkExperience getWorkExperience() {
    return workExperience;
  }
}
