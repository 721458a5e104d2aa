/*
 * Lets a component request the profile MVP presenter by its contract type by chaining a presenter
 * provider into AppModule.bindProfileMvpPresenter. Both the instance get() and the static method
 * reject a null result with NullPointerException.
 */
package app.di.factories;

import app.profile.mvp.contract.ProfileMvpPresenter;
import app.profile.mvp.contract.ProfileMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProfileMvpPresenter by widening the profile ProfilePresenter through AppModule. It asks
 * profilePresenterProvider on each get() and caches nothing.
 */
public final class CallbackProvider implements Factory<ProfileMvpPresenter<ProfileMvpView>> {
  private final AppModule module;

  private final Provider<app.profile.mvp.presenter.ProfilePresenter<ProfileMvpView>> profilePresenterProvider;

  public CallbackProvider(AppModule module,
      Provider<app.profile.mvp.presenter.ProfilePresenter<ProfileMvpView>> profilePresenterProvider) {
    this.module = module;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static CallbackProvider create(AppModule module,
      Provider<app.profile.mvp.presenter.ProfilePresenter<ProfileMvpView>> profilePresenterProvider) {
    return new CallbackProvider(module, profilePresenterProvider);
  }

  public static ProfileMvpPresenter<ProfileMvpView> provideProfileMvpPresenter(
      AppModule module, app.profile.mvp.presenter.ProfilePresenter<ProfileMvpView> profilePresenter) {
    // Static form for callers that already hold a presenter. The module method returns its
    // argument, so the result is that same object.
    return Preconditions.checkNotNull(module.bindProfileMvpPresenter(profilePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileMvpPresenter<ProfileMvpView> get() {
    // Whether two get() calls yield one presenter depends entirely on profilePresenterProvider,
    // because the module hands the argument straight back.
    return provideProfileMvpPresenter(module, profilePresenterProvider.get());
  }
}
