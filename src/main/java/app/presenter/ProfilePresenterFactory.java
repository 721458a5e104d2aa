/*
 * Dagger factory for ProfilePresenter. The constructor and create only store the three providers.
 * Each get() reads all three and passes them, in order, to ProfilePresenter's three-argument
 * constructor. V is bound to ProfileView, as the factory's generic signature requires.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.ProfileView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new ProfilePresenter from the current provider values. No
 * instance is cached, so two calls never share a presenter.
 */
public final class ProfilePresenterFactory<V extends ProfileView> implements Factory<ProfilePresenter<V>> {
    /**
     * Providers are stored rather than values, so nothing is read until get() runs.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ProfilePresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends ProfileView> ProfilePresenterFactory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ProfilePresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    @Override
    public ProfilePresenter<V> get() {
        // Calls all three providers on every call; their order here must match the presenter
        // constructor's parameters.
        return new ProfilePresenter<>(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }
}
