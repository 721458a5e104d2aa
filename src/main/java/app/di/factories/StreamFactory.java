/*
 * Supplies the InterviewConfirmationPresenterContract binding: each get() asks its provider for an
 * InterviewConfirmationPresenter and passes it to AppModule.provideInterviewConfirmationPresenter.
 * The static method holds the only logic, so get() and callers holding a presenter share one null
 * check. Nothing is cached between calls.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.presenter.InterviewConfirmationPresenter;

import javax.inject.Provider;

/**
 * Supplies InterviewConfirmationPresenterContract for PendingInterviewView, which the module builds from a
 * InterviewConfirmationPresenter. No stream is involved.
 */
public final class StreamFactory implements Factory<app.presenter.contract.InterviewConfirmationPresenterContract<app.presenter.contract.PendingInterviewView>> {
  private final AppModule module;

  /**
   * Asked on every get(); whether it returns one shared presenter or a new one is decided by the
   * provider.
   */
  private final Provider<InterviewConfirmationPresenter<app.presenter.contract.PendingInterviewView>> provider;

  public StreamFactory(AppModule module,
      Provider<InterviewConfirmationPresenter<app.presenter.contract.PendingInterviewView>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static StreamFactory create(AppModule module,
      Provider<InterviewConfirmationPresenter<app.presenter.contract.PendingInterviewView>> provider) {
    return new StreamFactory(module, provider);
  }

  public static app.presenter.contract.InterviewConfirmationPresenterContract<app.presenter.contract.PendingInterviewView> provideInterviewConfirmationPresenter(
      AppModule module, InterviewConfirmationPresenter<app.presenter.contract.PendingInterviewView> mvpPresenter) {
    // A null from the module throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideInterviewConfirmationPresenter(mvpPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.presenter.contract.InterviewConfirmationPresenterContract<app.presenter.contract.PendingInterviewView> get(
      ) {
    // Provider before module; a failing provider stops the call before the module runs.
    return provideInterviewConfirmationPresenter(module, provider.get());
  }
}
