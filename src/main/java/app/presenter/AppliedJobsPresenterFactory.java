/*
 * Builds an AppliedJobsPresenter for any JobsView subtype from three providers. create and the
 * constructor only store the providers. get() asks each one for a value and calls the presenter
 * constructor in its declared order: data manager, schedulers, disposables.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.JobsView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new AppliedJobsPresenter from the current provider values. No
 * instance is cached, so two calls never share a presenter.
 */
public final class AppliedJobsPresenterFactory<V extends JobsView> implements Factory<AppliedJobsPresenter<V>> {
    /**
     * Read on each get(), so if the provider returns a shared instance, every presenter gets the
     * same DataManager.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * If this provider returns a fresh CompositeDisposable per call, each presenter tracks its own
     * subscriptions. If it returns one shared instance, clearing it affects every presenter using
     * it.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AppliedJobsPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends JobsView> AppliedJobsPresenterFactory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // V is inferred at the call site, and the providers are the same whatever V is.
        return new AppliedJobsPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    @Override
    public AppliedJobsPresenter<V> get() {
        return new AppliedJobsPresenter<>(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }
}
