/*
 * Builds a new AlertPresenter for view type V each time get is called. It reads the data manager,
 * scheduler provider and disposable container from the three injected providers at that moment.
 * create is a static shortcut to the constructor, and the factory holds no presenter itself.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.AlertListView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AlertPresenterFactory<V extends AlertListView> implements Factory<AlertPresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AlertPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends AlertListView> AlertPresenterFactory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AlertPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    @Override
    public AlertPresenter<V> get() {
        return new AlertPresenter<>(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }
}
