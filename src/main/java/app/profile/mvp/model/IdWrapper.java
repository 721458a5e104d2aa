/*
 * Holds one long id set at construction, with a getter and no setter.
 */
package app.profile.mvp.model;

public class IdWrapper {

  private long id;

  public IdWrapper(long id) {

    this.id = id;
  }

  public long getId() {
    return id;
  }
}
