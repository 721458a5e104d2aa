package app.di.factories;

import app.presenter.contract2.JobPreferencePresenter;

import i.a.a;

/**
 * Supplies the JobPreferencePresenter contract for JobPreferenceView by handing a
 * JobPreferencePresenterImpl to the module.
 */
public final class ReferenceFactory implements f.b.c_2<JobPreferencePresenter<app.presenter.contract2.JobPreferenceView>> {
  private final AppModule module;

  private final a<app.presenter.employee.JobPreferencePresenterImpl<app.presenter.contract2.JobPreferenceView>> provider;

  public ReferenceFactory(AppModule module,
      a<app.presenter.employee.JobPreferencePresenterImpl<app.presenter.contract2.JobPreferenceView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReferenceFactory create(AppModule module,
      a<app.presenter.employee.JobPreferencePresenterImpl<app.presenter.contract2.JobPreferenceView>> provider) {
    return new ReferenceFactory(module, provider);
  }

  /**
   * Static, so callers that already hold the implementation can skip the factory. get() goes
   * through it too, so both paths end at f.b.f_2.c.
   */
  public static JobPreferencePresenter<app.presenter.contract2.JobPreferenceView> provideReference(
      AppModule module,
      app.presenter.employee.JobPreferencePresenterImpl<app.presenter.contract2.JobPreferenceView> presenter) {
    return f.b.f_2.c(module.provideJobPreferencePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JobPreferencePresenter<app.presenter.contract2.JobPreferenceView> get() {
    return provideReference(module, provider.get());
  }
}
