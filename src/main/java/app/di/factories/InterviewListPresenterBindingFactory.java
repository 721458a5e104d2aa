/*
 * Adapts InterviewListPresenter<InterviewListView> to
 * InterviewListPresenterContract<InterviewListView> for injection. get() takes the concrete
 * presenter from providerProvider, passes it to AppModule.provideInterviewListPresenter and
 * null-checks the answer. proxyProvideInterviewListPresenter runs the same steps on a presenter
 * the caller passes in. Both type arguments are fixed to InterviewListView, so only presenters
 * built for that view fit.
 */
package app.di.factories;

import app.presenter.InterviewListPresenter;
import app.presenter.contract.InterviewListPresenterContract;
import app.presenter.contract.InterviewListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideInterviewListPresenter, fed by an InterviewListPresenter from
 * providerProvider. It holds no instance, so every get() repeats the lookup and the module call.
 */
public final class InterviewListPresenterBindingFactory implements Factory<InterviewListPresenterContract<InterviewListView>> {
  /**
   * Stored once and used on every get(); the static proxy takes its own module argument instead of
   * this field.
   */
  private final AppModule module;

  /**
   * Fetched inside get() and never at construction, so building the factory does not build a
   * presenter.
   */
  private final Provider<InterviewListPresenter<InterviewListView>> providerProvider;

  public InterviewListPresenterBindingFactory(
      AppModule module, Provider<InterviewListPresenter<InterviewListView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InterviewListPresenterContract<InterviewListView> get() {
    // A null from the module throws a NullPointerException instead of reaching the injection site.
    return
        Preconditions.checkNotNull(
            module.provideInterviewListPresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor without checking its arguments, so a null module or provider fails
   * only when get() first runs.
   */
  public static InterviewListPresenterBindingFactory create(
      AppModule module, Provider<InterviewListPresenter<InterviewListView>> providerProvider) {
    return new InterviewListPresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideInterviewListPresenter}. */
  public static InterviewListPresenterContract<InterviewListView> proxyProvideInterviewListPresenter(
      AppModule instance,
      InterviewListPresenter<InterviewListView> interviewListPresenter) {
    // Direct form of get(): the caller passes the presenter, and the null rule is the same.
    return Preconditions.checkNotNull(
        instance.provideInterviewListPresenter(interviewListPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
