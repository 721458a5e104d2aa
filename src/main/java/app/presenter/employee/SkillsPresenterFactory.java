/*
 * Dagger-style factory that builds a SkillsPresenterImpl from three injected providers. It keeps
 * the providers themselves rather than their values, so each get() asks every provider again.
 * create() is a static form of the constructor.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.SkillsView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory that produces a new SkillsPresenterImpl on each get(), with dependencies taken
 * from the providers at that moment.
 */
public final class SkillsPresenterFactory<V extends SkillsView>
    implements Factory<SkillsPresenterImpl<V>> {

  /**
   * These are providers, not values; resolving them is deferred until get() is called.
   */
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SkillsPresenterFactory(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManagerProvider = dataManager;
    this.schedulerProvider = scheduler;
    this.compositeDisposableProvider = compositeDisposable;
  }

  @Override
  public SkillsPresenterImpl<V> get() {
    // All three providers are resolved again here. If the CompositeDisposable provider is
    // unscoped, each presenter therefore gets its own disposable set.
    return new SkillsPresenterImpl<>(dataManagerProvider.get(),
        schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Equivalent to the constructor. V is inferred at the call site.
   */
  public static <V extends SkillsView> SkillsPresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    // The type argument of the new factory is inferred from the target type at the call site.
    return new SkillsPresenterFactory<>(dataManager, scheduler, compositeDisposable);
  }
}
