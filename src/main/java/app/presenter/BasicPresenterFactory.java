/*
 * Dagger factory that builds a BasicPresenter on demand. It keeps the three injected providers as
 * given. Each get() call asks every provider for a value and passes the values to a new presenter,
 * so no two calls return the same presenter instance.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BasicPresenterFactory<V> implements Factory<BasicPresenter<V>> {

    /**
     * Providers are held instead of their values, so each get() reads them afresh. Whether the
     * data manager, scheduler provider and disposable are shared between presenters depends on how
     * those are bound.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public BasicPresenterFactory(Provider<DataManager> dataManagerProvider,
                                 Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static entry point that does the same as the constructor. V is inferred from the call site.
     */
    public static <V> BasicPresenterFactory<V> create(Provider<DataManager> dataManagerProvider,
                                                          Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BasicPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public BasicPresenter<V> get() {
        return new BasicPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
