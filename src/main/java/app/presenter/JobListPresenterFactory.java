package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.JobListView;

import f.b.c_2;

import i.a.a;

/**
 * Creates a new JobListPresenter on every get(); nothing is cached between calls.
 */
public final class JobListPresenterFactory<V extends JobListView> implements c_2<JobListPresenter<V>> {

    private final a<DataManager> dataManagerProvider;
    private final a<SchedulerProvider> schedulerProvider;
    private final a<h.b.a0.a> compositeDisposableProvider;

    public JobListPresenterFactory(a<DataManager> dataManagerProvider, a<SchedulerProvider> schedulerProvider, a<h.b.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends JobListView> JobListPresenterFactory<V> newInstance(a<DataManager> dataManagerProvider, a<SchedulerProvider> schedulerProvider, a<h.b.a0.a> compositeDisposableProvider) {
        return new JobListPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Dependencies are fetched fresh per call and passed in constructor order.
     */
    @Override
    public JobListPresenter<V> get() {
        return new JobListPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
