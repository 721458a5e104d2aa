/*
 * Dagger factory that produces SettingsPresenter instances, despite its own name. The constructor
 * and create only store three providers. get() reads them and builds a new presenter. V has no
 * bound here, so any view type passes through to SettingsPresenter.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new SettingsPresenter from the current provider values. No
 * instance is cached, so two calls never share a presenter.
 */
public final class SessionPresenterFactory<V> implements Factory<SettingsPresenter<V>> {
    /**
     * Providers are kept rather than their values, so each get() reads the current value.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SessionPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V> SessionPresenterFactory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SessionPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    @Override
    public SettingsPresenter<V> get() {
        // Calls all three providers in constructor order: data manager, scheduler provider,
        // disposable.
        return new SettingsPresenter<>(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }
}
