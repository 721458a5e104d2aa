/*
 * Dagger Factory that builds an InterviewListPresenter from three injected providers. The
 * constructor and the static create method only store the providers; no dependency is resolved
 * until get() runs.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.InterviewListView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InterviewListPresenterFactory<V extends InterviewListView> implements Factory<InterviewListPresenter<V>> {

    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public InterviewListPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends InterviewListView> InterviewListPresenterFactory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new InterviewListPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    @Override
    public InterviewListPresenter<V> get() {
        // Each call asks every provider again and constructs a new presenter, so each get()
        // returns a distinct presenter. Whether the data manager, schedulers and disposable
        // container are shared between presenters depends on how the providers are scoped.
        return new InterviewListPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
