/*
 * Gives the graph a CompleteInformationPresenterContract by taking a CompleteInformationPresenter
 * from its provider and passing it to AppModule.provideCompleteInformationPresenter. Each get()
 * repeats the provider and module calls, and both get() and the static method end in the same null
 * check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a CompleteInformationPresenterContract from CompleteInformationPresenter. Wildcards on
 * both leave the view type unchecked here.
 */
public final class ModelFactory implements Factory<app.presenter.contract.CompleteInformationPresenterContract<?>> {
  private final AppModule module;

  private final Provider<app.presenter.CompleteInformationPresenter<?>> provider;

  public ModelFactory(AppModule module, Provider<app.presenter.CompleteInformationPresenter<?>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ModelFactory create(AppModule module,
      Provider<app.presenter.CompleteInformationPresenter<?>> provider) {
    return new ModelFactory(module, provider);
  }

  public static app.presenter.contract.CompleteInformationPresenterContract<?> provideCompleteInformationPresenter(AppModule module,
      app.presenter.CompleteInformationPresenter<?> presenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideCompleteInformationPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.CompleteInformationPresenterContract<?> get() {
    // The provider runs first; if it throws, the module is never reached.
    return provideCompleteInformationPresenter(module, provider.get());
  }
}
