package app.di.factories;

import i.a.a;

/**
 * Supplies an MvpListView from a ReportPresenter. With wildcards on both, the view type is not
 * checked here.
 */
public final class ErasedTypeFactory implements f.b.c_2<app.presenter.contract.MvpListView<?>> {
  private final AppModule module;

  private final a<app.presenter.ReportPresenter<?>> provider;

  public ErasedTypeFactory(AppModule module, a<app.presenter.ReportPresenter<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ErasedTypeFactory create(AppModule module,
      a<app.presenter.ReportPresenter<?>> provider) {
    return new ErasedTypeFactory(module, provider);
  }

  public static app.presenter.contract.MvpListView<?> provideErasedType(AppModule module,
      app.presenter.ReportPresenter<?> mvpPresenter) {
    return f.b.f_2.c(module.provideMvpListView(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.MvpListView<?> get() {
    // Keeps no result; each call repeats both the provider lookup and the module call.
    return provideErasedType(module, provider.get());
  }
}
