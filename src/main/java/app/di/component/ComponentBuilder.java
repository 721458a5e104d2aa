/*
 * Collects an AppModule and an already built AppComponent and combines them into
 * JobsComponentImpl, returned as a UiComponent. Both setters reject null, and build throws
 * IllegalStateException if either value is missing.
 */
package app.di.component;

import app.di.factories.AppModule;

import dagger.internal.Preconditions;

public final class ComponentBuilder {
  private AppModule appModule;

  private AppComponent appComponent;

  public ComponentBuilder setAppModule(AppModule appModule) {
    this.appModule = Preconditions.checkNotNull(appModule);
    return this;
  }

  public ComponentBuilder setUiModule(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }

  public UiComponent build() {
    Preconditions.checkBuilderRequirement(appModule, AppModule.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    return new JobsComponentImpl(appModule, appComponent);
  }

  /**
   * Package-private, so only code in app.di.component can start a build.
   */
  ComponentBuilder() {
  }
}
