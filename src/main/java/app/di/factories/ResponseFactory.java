/*
 * Supplies the ReferAndEarnMvpPresenter binding by taking a ReferAndEarnPresenter from its
 * provider and passing it to AppModule.provideReferAndEarnMvpPresenter. get() routes through the
 * static method, so both share one null check. Since nothing is cached, each get() repeats the
 * provider and module calls.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ReferAndEarnMvpPresenter for ReferralMvpView, which the module builds from a
 * ReferAndEarnPresenter. The class name reflects none of these.
 */
public final class ResponseFactory implements Factory<app.profile.mvp.contract.ReferAndEarnMvpPresenter<app.profile.mvp.contract.ReferralMvpView>> {
  private final AppModule module;

  /**
   * Queried on every get(); whether it hands back the same presenter each time depends on the
   * provider.
   */
  private final Provider<app.profile.mvp.presenter.ReferAndEarnPresenter<app.profile.mvp.contract.ReferralMvpView>> provider;

  public ResponseFactory(AppModule module,
      Provider<app.profile.mvp.presenter.ReferAndEarnPresenter<app.profile.mvp.contract.ReferralMvpView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ResponseFactory create(AppModule module,
      Provider<app.profile.mvp.presenter.ReferAndEarnPresenter<app.profile.mvp.contract.ReferralMvpView>> provider) {
    return new ResponseFactory(module, provider);
  }

  public static app.profile.mvp.contract.ReferAndEarnMvpPresenter<app.profile.mvp.contract.ReferralMvpView> provideReferAndEarnMvpPresenter(
      AppModule module,
      app.profile.mvp.presenter.ReferAndEarnPresenter<app.profile.mvp.contract.ReferralMvpView> mvpPresenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideReferAndEarnMvpPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.profile.mvp.contract.ReferAndEarnMvpPresenter<app.profile.mvp.contract.ReferralMvpView> get(
      ) {
    // Provider before module: an exception from the provider means the module is not called.
    return provideReferAndEarnMvpPresenter(module, provider.get());
  }
}
