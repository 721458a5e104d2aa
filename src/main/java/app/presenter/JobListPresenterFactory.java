/*
 * Dagger Factory producing JobListPresenter instances; the constructor and create() just keep the
 * three providers for later use.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.JobListView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class JobListPresenterFactory<V extends JobListView> implements Factory<JobListPresenter<V>> {

    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public JobListPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static entry point equivalent to the constructor, letting the type parameter V be inferred
     * at the call site.
     */
    public static <V extends JobListView> JobListPresenterFactory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new JobListPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public JobListPresenter<V> get() {
        // Every get() pulls a value from each provider and builds a new presenter, so no presenter
        // is cached here. Whether the data manager, schedulers or disposable container are shared
        // is decided by the providers' own scoping.
        return new JobListPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
