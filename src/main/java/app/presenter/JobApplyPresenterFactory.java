package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.PendingInterviewView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for JobApplyPresenter. Each get() builds a new presenter from whatever the three
 * providers return at that moment; the constructor only stores them.
 */
public final class JobApplyPresenterFactory<V extends PendingInterviewView> implements Factory<JobApplyPresenter<V>> {

    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public JobApplyPresenterFactory(Provider<DataManager> dataManagerProvider,
                                    Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static <V extends PendingInterviewView> JobApplyPresenterFactory<V> create(Provider<DataManager> dataManagerProvider,
                                                            Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new JobApplyPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public JobApplyPresenter<V> get() {
        return new JobApplyPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
