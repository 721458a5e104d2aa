/*
 * Dagger factory for JobPreferencePresenterImpl, with the view type bounded by JobPreferenceView
 * to match the presenter. The constructor stores three providers. Each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from them and builds a new presenter with those
 * arguments in that order. Instances are shared only if the providers themselves are scoped that
 * way. create() is a static equivalent of the constructor.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.JobPreferenceView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class JobPreferencePresenterFactory<V extends JobPreferenceView> implements Factory<JobPreferencePresenterImpl<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public JobPreferencePresenterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public JobPreferencePresenterImpl<V> get() {
    // A fresh presenter per call; the factory keeps no reference to it.
    return new JobPreferencePresenterImpl<V>(
        dataManagerProvider.get(), utilsProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends JobPreferenceView> JobPreferencePresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new JobPreferencePresenterFactory<V>(
        dataManagerProvider, utilsProvider, compositeDisposableProvider);
  }
}
