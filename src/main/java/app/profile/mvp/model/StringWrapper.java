/*
 * Holds one String value set at construction and returns it from its getter.
 */
package app.profile.mvp.model;

public class StringWrapper {

  private String value;

  public StringWrapper(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
