/*
 * Dagger factory for InterviewSchedulePresenter that holds three providers and defers every lookup
 * to get(). The constructor and create only store the providers; create is the static form of the
 * constructor and returns a new factory each time. V stays bound to ProfileEditView, matching the
 * presenter's own bound.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.ProfileEditView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new InterviewSchedulePresenter from the current provider
 * values. No instance is cached, so two calls never share a presenter.
 */
public final class InterviewSchedulePresenterFactory<V extends ProfileEditView> implements Factory<InterviewSchedulePresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;
    /**
     * The name repeats "Provider" because this field is a Provider that supplies a
     * SchedulerProvider.
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public InterviewSchedulePresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends ProfileEditView> InterviewSchedulePresenterFactory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new InterviewSchedulePresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    @Override
    public InterviewSchedulePresenter<V> get() {
        // Builds a fresh presenter on each call, each with whatever CompositeDisposable the
        // provider returns at that moment.
        return new InterviewSchedulePresenter<>(
                dataManagerProvider.get(),
                schedulerProviderProvider.get(),
                compositeDisposableProvider.get()
        );
    }
}
