/*
 * Binds JobPreferencePresenter for JobPreferenceView to a JobPreferencePresenterImpl of the same
 * view type, with AppModule.provideJobPreferencePresenter doing the mapping. The factory holds
 * only the module and the provider, so every get() repeats the provider call and the module call.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.login.JobPreferencePresenter;

import javax.inject.Provider;

public final class ReferenceFactory implements Factory<JobPreferencePresenter<app.presenter.login.JobPreferenceView>> {
  private final AppModule module;

  /**
   * Its result is passed on unchecked; only what the module returns is tested for null.
   */
  private final Provider<app.presenter.employee.JobPreferencePresenterImpl<app.presenter.login.JobPreferenceView>> provider;

  public ReferenceFactory(AppModule module,
      Provider<app.presenter.employee.JobPreferencePresenterImpl<app.presenter.login.JobPreferenceView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReferenceFactory create(AppModule module,
      Provider<app.presenter.employee.JobPreferencePresenterImpl<app.presenter.login.JobPreferenceView>> provider) {
    return new ReferenceFactory(module, provider);
  }

  /**
   * Static, so callers that already hold the implementation can skip the factory. get() goes
   * through it too, so both paths end at Preconditions.checkNotNull.
   */
  public static JobPreferencePresenter<app.presenter.login.JobPreferenceView> provideJobPreferencePresenter(
      AppModule module,
      app.presenter.employee.JobPreferencePresenterImpl<app.presenter.login.JobPreferenceView> presenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideJobPreferencePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JobPreferencePresenter<app.presenter.login.JobPreferenceView> get() {
    // The provider runs first, so its failures stop the call before the module.
    return provideJobPreferencePresenter(module, provider.get());
  }
}
