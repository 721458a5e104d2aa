/*
 * Carries one string from the screen that saved the overall experience to any subscriber.
 */
package app.profile.mvp.model;

/**
 * EventBus event posted after the overall experience was saved, carrying the text stored for it,
 * such as "5+ years experience".
 */
public class OverallExperienceEditedEvent {

  /**
   * The value is set only in the constructor and has no setter, so subscribers all see the value
   * that was posted.
   */
  private String overallExperience;

  public OverallExperienceEditedEvent(String overallExperience) {
    this.overallExperience = overallExperience;
  }

  public String getOverallExperience() {
    return overallExperience;
  }

}
