/*
 * Dagger factory for SimplePresenter. It keeps three providers and, on each get, builds a new
 * presenter from whatever they return at that moment. Unlike the other presenter factories, its
 * view type V has no bound. The static create method only wraps the constructor.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SimplePresenterFactory<V> implements Factory<SimplePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SimplePresenterFactory(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManagerProvider = dataManager;
    this.schedulerProvider = scheduler;
    this.compositeDisposableProvider = compositeDisposable;
  }

  /**
   * Each call returns a new presenter; whether presenters share dependencies depends on what the
   * providers return.
   */
  @Override
  public SimplePresenter<V> get() {
    return new SimplePresenter<>(dataManagerProvider.get(),
        schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The type argument is given outright as V where the other factories let it be inferred; either
   * way the result is typed for the caller's V.
   */
  public static <V> SimplePresenterFactory<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    return new SimplePresenterFactory<V>(dataManager, scheduler, compositeDisposable);
  }

}
