/*
 * Adapts an AppComponent's getDataRepository into a Provider. Each get() asks the component again
 * and throws NullPointerException if it returns null.
 */
package app.di.component;

import com.mellavio.instahire.data.DataManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

class ComponentDataManagerProvider implements Provider<DataManager> {
  private final AppComponent component;

  ComponentDataManagerProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(component.getDataRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
