package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import f.b.c_2;

import i.a.a;

/**
 * Builds a new SettingsPresenter2 on every get(); no instance is kept between calls.
 */
public final class DataPresenterFactory<V> implements c_2<SettingsPresenter2<V>> {
    private final a<DataManager> dataManagerProvider;
    private final a<SchedulerProvider> schedulerProviderProvider;
    private final a<h.b.a0.a> compositeDisposableProvider;

    public DataPresenterFactory(a<DataManager> dataManagerProvider, a<SchedulerProvider> schedulerProviderProvider, a<h.b.a0.a> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V> DataPresenterFactory<V> newInstance(a<DataManager> dataManager, a<SchedulerProvider> schedulerProvider, a<h.b.a0.a> compositeSubscription) {
        return new DataPresenterFactory<>(dataManager, schedulerProvider, compositeSubscription);
    }

    /**
     * Pulls all three dependencies anew on each call and passes them in constructor order.
     */
    @Override
    public SettingsPresenter2<V> get() {
        return new SettingsPresenter2<>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
    }
}
