/*
 * Builds InterviewConfirmationPresenter instances for Dagger. The three Provider fields are set
 * once, by the constructor or by create. On every call, get() asks each provider for a value and
 * passes the results, in order, to the presenter constructor. The type parameter V only carries
 * the view bound through to the presenter.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.PendingInterviewView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for InterviewConfirmationPresenter. Each get() builds a new presenter from whatever the three
 * providers return at that moment; the constructor only stores them.
 */
public final class InterviewConfirmationPresenterFactory<V extends PendingInterviewView> implements Factory<InterviewConfirmationPresenter<V>> {

    /**
     * Each provider is read on every get(), not at construction, so the factory holds providers
     * rather than the values themselves.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public InterviewConfirmationPresenterFactory(Provider<DataManager> dataManagerProvider,
                                    Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static <V extends PendingInterviewView> InterviewConfirmationPresenterFactory<V> create(Provider<DataManager> dataManagerProvider,
                                                            Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new InterviewConfirmationPresenterFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public InterviewConfirmationPresenter<V> get() {
        // The argument order must match the presenter constructor: data manager, scheduler
        // provider, disposable.
        return new InterviewConfirmationPresenter<>(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
