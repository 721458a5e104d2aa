/*
 * Supplies the WorkExperienceListMvpPresenter contract by pulling a WorkExperienceListPresenter
 * from the injected provider and passing it to AppModule.provideWorkExperienceListMvpPresenter.
 * Both the provider type and the returned type use a wildcard view parameter, so this binding
 * fixes no view type. A null result from either path throws NullPointerException through
 * Preconditions.checkNotNull.
 */
package app.di.factories;

import app.profile.mvp.contract.WorkExperienceListMvpPresenter;
import app.profile.mvp.presenter.WorkExperienceListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideWorkExperienceListMvpPresenter. The WorkExperienceListPresenter comes
 * from providerProvider on each get(), and the result is not cached here.
 */
public final class LabelFactory implements Factory<WorkExperienceListMvpPresenter<?>> {
  private final AppModule module;

  /**
   * The wildcard has to match the module method's parameter type, or the module call in get()
   * would not compile.
   */
  private final Provider<WorkExperienceListPresenter<?>> providerProvider;

  public LabelFactory(AppModule module, Provider<WorkExperienceListPresenter<?>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WorkExperienceListMvpPresenter<?> get() {
    return
        Preconditions.checkNotNull(
            module.provideWorkExperienceListMvpPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LabelFactory create(
      AppModule module, Provider<WorkExperienceListPresenter<?>> providerProvider) {
    return new LabelFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideWorkExperienceListMvpPresenter}. */
  public static WorkExperienceListMvpPresenter<?> proxyProvideWorkExperienceListMvpPresenter(
      AppModule instance, WorkExperienceListPresenter<?> presenter) {
    // This is a direct call for callers holding a module and presenter, guarded the same way as
    // get().
    return Preconditions.checkNotNull(
        instance.provideWorkExperienceListMvpPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
