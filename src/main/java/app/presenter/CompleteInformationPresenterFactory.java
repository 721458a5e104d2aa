/*
 * Creates CompleteInformationPresenter instances for the dependency graph. create and the
 * constructor only hold the three providers. get() reads each provider and constructs the
 * presenter from the values, so nothing is built until get() runs.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new CompleteInformationPresenter on every get(); no instance is kept between calls.
 */
public final class CompleteInformationPresenterFactory<V> implements Factory<CompleteInformationPresenter<V>> {
    /**
     * The providers are kept, not their values, so each get() sees whatever a provider returns at
     * that moment.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CompleteInformationPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * The parameter names differ from the fields, but the order matches the constructor: data
     * manager, schedulers, disposables.
     */
    public static <V> CompleteInformationPresenterFactory<V> create(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeSubscription) {
        return new CompleteInformationPresenterFactory<>(dataManager, schedulerProvider, compositeSubscription);
    }

    /**
     * Pulls all three dependencies anew on each call and passes them in constructor order.
     */
    @Override
    public CompleteInformationPresenter<V> get() {
        return new CompleteInformationPresenter<>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
    }
}
