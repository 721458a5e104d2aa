/*
 * Dagger factory producing ProfilePresenterImpl. It holds three providers from construction. Each
 * get() asks them again for a DataManager, SchedulerProvider and CompositeDisposable and hands
 * these, in that order, to a new presenter. Sharing of those objects between presenters is
 * governed by the providers' scope. create() is a static alias for the constructor.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenterFactory<V> implements Factory<ProfilePresenterImpl<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfilePresenterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.utilsProvider = utilsProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfilePresenterImpl<V> get() {
    // Always a new presenter object.
    return new ProfilePresenterImpl<V>(
        dataManagerProvider.get(), utilsProvider.get(), compositeDisposableProvider.get());
  }

  public static <V> ProfilePresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfilePresenterFactory<V>(dataManagerProvider, utilsProvider, compositeDisposableProvider);
  }
}
