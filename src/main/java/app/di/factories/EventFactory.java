/*
 * Supplies the PhotoUploadPresenterContract binding: on each get() it asks its provider for a
 * PhotoUploadPresenter and hands it to AppModule.providePhotoUploadPresenter. The static method
 * lets callers that already hold a presenter skip the provider while keeping the same null check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.PhotoUploadPresenter;

import javax.inject.Provider;

/**
 * Supplies PhotoUploadPresenterContract for ProfileImageView, which the module makes from a PhotoUploadPresenter of
 * the same view type.
 */
public final class EventFactory implements Factory<app.presenter.contract.PhotoUploadPresenterContract<app.presenter.contract.ProfileImageView>> {
  private final AppModule module;

  /**
   * Asked again on every get(); this factory holds no presenter of its own.
   */
  private final Provider<PhotoUploadPresenter<app.presenter.contract.ProfileImageView>> provider;

  public EventFactory(AppModule module,
      Provider<PhotoUploadPresenter<app.presenter.contract.ProfileImageView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static EventFactory create(AppModule module,
      Provider<PhotoUploadPresenter<app.presenter.contract.ProfileImageView>> provider) {
    return new EventFactory(module, provider);
  }

  public static app.presenter.contract.PhotoUploadPresenterContract<app.presenter.contract.ProfileImageView> providePhotoUploadPresenter(
      AppModule module,
      PhotoUploadPresenter<app.presenter.contract.ProfileImageView> presenter) {
    // The presenter goes to the module unchecked; only the module's result is checked, throwing
    // NullPointerException with the quoted message on null.
    return Preconditions.checkNotNull(module.providePhotoUploadPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.PhotoUploadPresenterContract<app.presenter.contract.ProfileImageView> get() {
    return providePhotoUploadPresenter(module, provider.get());
  }
}
