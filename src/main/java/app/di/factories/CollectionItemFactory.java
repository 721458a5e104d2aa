/*
 * Produces a WorkExperienceMvpPresenter for WorkExperienceMvpView by handing a
 * WorkExperiencePresenter from its provider to AppModule.provideWorkExperienceMvpPresenter. get()
 * asks the provider for the argument on every call and routes it through provideCollectionItem, so
 * the static method and get() apply the same null check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionItemFactory implements Factory<app.profile.mvp.contract.WorkExperienceMvpPresenter<app.profile.mvp.contract.WorkExperienceMvpView>> {
  private final AppModule module;

  private final Provider<app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView>> provider;

  public CollectionItemFactory(AppModule module,
      Provider<app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CollectionItemFactory create(AppModule module,
      Provider<app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView>> provider) {
    return new CollectionItemFactory(module, provider);
  }

  public static app.profile.mvp.contract.WorkExperienceMvpPresenter<app.profile.mvp.contract.WorkExperienceMvpView> provideCollectionItem(
      AppModule module,
      app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView> mvpPresenter) {
    // The module's presenter-to-contract mapping is the only work done here; a null return throws
    // NullPointerException with the quoted text.
    return Preconditions.checkNotNull(module.provideWorkExperienceMvpPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.profile.mvp.contract.WorkExperienceMvpPresenter<app.profile.mvp.contract.WorkExperienceMvpView> get() {
    // The provider is called first, so an exception from it stops the call before the module is
    // reached.
    return provideCollectionItem(module, provider.get());
  }
}
