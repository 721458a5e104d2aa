package app.di.factories;

import i.a.a;

/**
 * Supplies WorkExperienceMvpPresenter for WorkExperienceMvpView from a WorkExperiencePresenter.
 * Despite the name, no collection is involved.
 */
public final class CollectionItemFactory implements f.b.c_2<app.profile.mvp.contract.WorkExperienceMvpPresenter<app.profile.mvp.contract.WorkExperienceMvpView>> {
  private final AppModule module;

  private final a<app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView>> provider;

  public CollectionItemFactory(AppModule module,
      a<app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CollectionItemFactory create(AppModule module,
      a<app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView>> provider) {
    return new CollectionItemFactory(module, provider);
  }

  /**
   * Static, so callers holding a module and a presenter can skip the factory. get() goes through
   * here, so both paths pass the same message.
   */
  public static app.profile.mvp.contract.WorkExperienceMvpPresenter<app.profile.mvp.contract.WorkExperienceMvpView> provideCollectionItem(
      AppModule module,
      app.profile.mvp.presenter.WorkExperiencePresenter<app.profile.mvp.contract.WorkExperienceMvpView> mvpPresenter) {
    return f.b.f_2.c(module.provideWorkExperienceMvpPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.profile.mvp.contract.WorkExperienceMvpPresenter<app.profile.mvp.contract.WorkExperienceMvpView> get() {
    return provideCollectionItem(module, provider.get());
  }
}
