/*
 * Turns a ProfilePresenter for ProfileView into the ProfilePresenterContract the graph asks for.
 * It pulls the presenter from its provider and passes it to AppModule. Each get() repeats both
 * steps, since the factory stores no result.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProfilePresenterContract for ProfileView from a ProfilePresenter. The class name
 * describes none of these types.
 */
public final class CallbackFactory implements Factory<app.presenter.contract.ProfilePresenterContract<app.presenter.contract.ProfileView>> {
  private final AppModule module;

  /**
   * Source of the presenter argument; whether it returns a fresh or a shared presenter is up to
   * the provider, not this class.
   */
  private final Provider<app.presenter.ProfilePresenter<app.presenter.contract.ProfileView>> provider;

  public CallbackFactory(AppModule module,
      Provider<app.presenter.ProfilePresenter<app.presenter.contract.ProfileView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CallbackFactory create(AppModule module,
      Provider<app.presenter.ProfilePresenter<app.presenter.contract.ProfileView>> provider) {
    return new CallbackFactory(module, provider);
  }

  public static app.presenter.contract.ProfilePresenterContract<app.presenter.contract.ProfileView> provideProfilePresenter(
      AppModule module,
      app.presenter.ProfilePresenter<app.presenter.contract.ProfileView> mvpPresenter) {
    // A null from the module becomes a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideProfilePresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.ProfilePresenterContract<app.presenter.contract.ProfileView> get() {
    return provideProfilePresenter(module, provider.get());
  }
}
