/*
 * Dagger factory for PhotoUploadPresenter. The constructor and the static create only store the
 * three providers. Each get() reads all three providers and passes the values, in order, to the
 * presenter constructor. V is bound to ProfileImageView, the same bound the presenter declares.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.ProfileImageView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new PhotoUploadPresenter from the current provider values.
 * No instance is cached, so two calls never share a presenter.
 */
public final class PhotoUploadPresenterFactory<V extends ProfileImageView> implements Factory<PhotoUploadPresenter<V>> {
    /**
     * The providers are kept rather than their values, so each get() reads the current value.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public PhotoUploadPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends ProfileImageView> PhotoUploadPresenterFactory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new PhotoUploadPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    @Override
    public PhotoUploadPresenter<V> get() {
        // The argument order must match the presenter constructor: data manager, scheduler
        // provider, disposable.
        return new PhotoUploadPresenter<>(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }
}
