/*
 * Gives the graph a BasicPresenterContract by passing the BasicPresenter from its provider to
 * AppModule.provideBasicPresenter on each get(). Nothing is cached, and get() shares its null
 * check with the static method.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BasicPresenterContract from a BasicPresenter. The wildcards mean no view type is fixed at this
 * point.
 */
public final class TypeTokenFactory implements Factory<app.presenter.contract.BasicPresenterContract<?>> {
  private final AppModule module;

  private final javax.inject.Provider<app.presenter.BasicPresenter<?>> provider;

  public TypeTokenFactory(AppModule module,
      javax.inject.Provider<app.presenter.BasicPresenter<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TypeTokenFactory create(AppModule module,
      javax.inject.Provider<app.presenter.BasicPresenter<?>> provider) {
    return new TypeTokenFactory(module, provider);
  }

  public static app.presenter.contract.BasicPresenterContract<?> provideBasicPresenter(AppModule module,
      app.presenter.BasicPresenter<?> mvpPresenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideBasicPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.BasicPresenterContract<?> get() {
    // Provider first, module second; a provider failure stops the call before the module runs.
    return provideBasicPresenter(module, provider.get());
  }
}
