/*
 * Dagger factory that builds a HomePresenter for any view type V that extends JobsHomeView. It
 * keeps the three injected providers as given. Each get() call asks every provider for a value and
 * constructs a new presenter from them, so no two calls return the same presenter instance.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.JobsHomeView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePresenterFactory<V extends JobsHomeView> implements Factory<HomePresenter<V>> {

    /**
     * Providers are held instead of their values, so each get() reads them afresh. Whether the
     * data manager, scheduler provider and disposable are shared between presenters depends on how
     * those are bound.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public HomePresenterFactory(Provider<DataManager> dataManagerProvider,
                                Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
       this.dataManagerProvider = dataManagerProvider;
       this.schedulerProvider = schedulerProvider;
       this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static entry point that does the same as the constructor. V is inferred from the call site
     * and keeps the JobsHomeView bound.
     */
    public static <V extends JobsHomeView> HomePresenterFactory<V> create(Provider<DataManager> dataManagerProvider,
                                                             Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
       return new HomePresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public HomePresenter<V> get() {
        return new HomePresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
