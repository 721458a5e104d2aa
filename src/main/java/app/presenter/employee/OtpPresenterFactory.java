/*
 * Dagger factory for OtpPresenterImpl, with the view bound to OtpView. The three providers given
 * to the constructor are kept. On every get() they are each queried for a DataManager,
 * SchedulerProvider and CompositeDisposable, which go to a new presenter in that order. Instance
 * sharing depends solely on provider scoping. create() is a static form of the constructor.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.OtpView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OtpPresenterFactory<V extends OtpView> implements Factory<OtpPresenterImpl<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OtpPresenterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OtpPresenterImpl<V> get() {
    // Every call constructs a separate presenter.
    return new OtpPresenterImpl<V>(
        dataManagerProvider.get(), utilsProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends OtpView> OtpPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OtpPresenterFactory<V>(dataManagerProvider, utilsProvider, compositeDisposableProvider);
  }
}
