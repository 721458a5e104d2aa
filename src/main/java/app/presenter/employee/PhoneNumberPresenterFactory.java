/*
 * Creates PhoneNumberPresenterImpl instances for Dagger, with the view bound to PhoneNumberView.
 * The providers stored at construction are asked, on every get(), for a DataManager,
 * SchedulerProvider and CompositeDisposable. These are passed in that order to a newly built
 * presenter. Because nothing is cached, any sharing comes from how the providers are scoped.
 * create() merely forwards to the constructor.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.PhoneNumberView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PhoneNumberPresenterFactory<V extends PhoneNumberView> implements Factory<PhoneNumberPresenterImpl<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PhoneNumberPresenterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PhoneNumberPresenterImpl<V> get() {
    // No instance is reused between calls.
    return new PhoneNumberPresenterImpl<V>(
        dataManagerProvider.get(), utilsProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends PhoneNumberView> PhoneNumberPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PhoneNumberPresenterFactory<V>(dataManagerProvider, utilsProvider, compositeDisposableProvider);
  }
}
