package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.JobApplyPresenter;

import javax.inject.Provider;

/**
 * Supplies JobApplyPresenterContract for PendingInterviewView, which the module builds from a
 * JobApplyPresenter. No stream is involved.
 */
public final class StreamFactory implements Factory<app.presenter.contract.JobApplyPresenterContract<app.presenter.contract.PendingInterviewView>> {
  private final AppModule module;

  private final Provider<JobApplyPresenter<app.presenter.contract.PendingInterviewView>> provider;

  public StreamFactory(AppModule module,
      Provider<JobApplyPresenter<app.presenter.contract.PendingInterviewView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StreamFactory create(AppModule module,
      Provider<JobApplyPresenter<app.presenter.contract.PendingInterviewView>> provider) {
    return new StreamFactory(module, provider);
  }

  /**
   * Static, so callers holding the presenter can skip the factory. get() goes through it, so both
   * paths behave alike.
   */
  public static app.presenter.contract.JobApplyPresenterContract<app.presenter.contract.PendingInterviewView> provideSearchPresenter(
      AppModule module, JobApplyPresenter<app.presenter.contract.PendingInterviewView> mvpPresenter) {
    return Preconditions.checkNotNull(module.provideSearchPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.JobApplyPresenterContract<app.presenter.contract.PendingInterviewView> get(
      ) {
    return provideSearchPresenter(module, provider.get());
  }
}
