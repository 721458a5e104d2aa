/*
 * Adapts InterviewSchedulePresenter<ProfileEditView> to
 * InterviewSchedulePresenterContract<ProfileEditView>. On get(), the concrete presenter comes from
 * providerProvider, goes through AppModule.provideInterviewSchedulePresenter and must come back
 * non-null. proxyProvideInterviewSchedulePresenter skips the provider and uses the presenter
 * passed in. Both the input and the contract are typed to ProfileEditView.
 */
package app.di.factories;

import app.presenter.InterviewSchedulePresenter;
import app.presenter.contract.InterviewSchedulePresenterContract;
import app.presenter.contract.ProfileEditView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideInterviewSchedulePresenter, fed by an InterviewSchedulePresenter from
 * providerProvider. It keeps no instance, so repeated get() calls repeat both the provider lookup
 * and the module call.
 */
public final class InterviewSchedulePresenterBindingFactory implements Factory<InterviewSchedulePresenterContract<ProfileEditView>> {
  /**
   * Used only by get(); the static proxy is given its own module instance, so this field plays no
   * part there.
   */
  private final AppModule module;

  /**
   * Read lazily: building the factory creates no presenter, and the first one appears on the first
   * get().
   */
  private final Provider<InterviewSchedulePresenter<ProfileEditView>> providerProvider;

  public InterviewSchedulePresenterBindingFactory(
      AppModule module, Provider<InterviewSchedulePresenter<ProfileEditView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InterviewSchedulePresenterContract<ProfileEditView> get() {
    // A null result throws a NullPointerException instead of being injected.
    return
        Preconditions.checkNotNull(
            module.provideInterviewSchedulePresenter(providerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A plain wrapper around the constructor. The arguments are stored unchecked, so a null one
   * fails only on get().
   */
  public static InterviewSchedulePresenterBindingFactory create(
      AppModule module, Provider<InterviewSchedulePresenter<ProfileEditView>> providerProvider) {
    return new InterviewSchedulePresenterBindingFactory(module, providerProvider);
  }

  /** Proxies {@link AppModule#provideInterviewSchedulePresenter}. */
  public static InterviewSchedulePresenterContract<ProfileEditView> proxyProvideInterviewSchedulePresenter(
      AppModule instance, InterviewSchedulePresenter<ProfileEditView> presenter) {
    // Direct form of get(): the caller supplies the presenter, and the null rule is the same.
    return Preconditions.checkNotNull(
        instance.provideInterviewSchedulePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
