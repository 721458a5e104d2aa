package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.InterviewListView;

import f.b.c_2;

import i.a.a;

/**
 * Creates a new InterviewListPresenter on every get(); nothing is cached between calls.
 */
public final class InterviewListPresenterFactory<V extends InterviewListView> implements c_2<InterviewListPresenter<V>> {

    private final a<DataManager> dataManagerProvider;
    private final a<SchedulerProvider> schedulerProvider;
    private final a<h.b.a0.a> compositeDisposableProvider;

    public InterviewListPresenterFactory(a<DataManager> dataManagerProvider, a<SchedulerProvider> schedulerProvider, a<h.b.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends InterviewListView> InterviewListPresenterFactory<V> newInstance(a<DataManager> dataManagerProvider, a<SchedulerProvider> schedulerProvider, a<h.b.a0.a> compositeDisposableProvider) {
        return new InterviewListPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Dependencies are fetched fresh per call and passed in constructor order.
     */
    @Override
    public InterviewListPresenter<V> get() {
        return new InterviewListPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
