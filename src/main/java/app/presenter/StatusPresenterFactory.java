/*
 * Dagger factory for StatusPresenter. The constructor and create only store the three providers.
 * Each get() reads all three and passes them, in order, to the presenter constructor, producing a
 * new instance. V is bound to SwipeView, the same bound the presenter declares.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.SwipeView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new StatusPresenter from the current provider values. No
 * instance is cached, so two calls never share a presenter.
 */
public final class StatusPresenterFactory<V extends SwipeView> implements Factory<StatusPresenter<V>> {
    /**
     * Providers are stored rather than values, so each get() reads the current dependencies.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public StatusPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends SwipeView> StatusPresenterFactory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new StatusPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    @Override
    public StatusPresenter<V> get() {
        // The argument order must match the presenter constructor: data manager, scheduler
        // provider, disposable.
        return new StatusPresenter<>(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }
}
