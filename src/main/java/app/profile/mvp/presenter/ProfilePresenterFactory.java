/*
 * Dagger factory for ProfilePresenter: it keeps providers for the data manager, scheduler provider
 * and CompositeDisposable, and on every get() call it resolves each one and constructs a new
 * presenter. Nothing is cached, so each call yields a distinct presenter; the static create method
 * only wraps the constructor with the view type parameter.
 */
package app.profile.mvp.presenter;

import app.profile.mvp.contract.ProfileMvpView;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfilePresenterFactory<V extends ProfileMvpView> implements Factory<ProfilePresenter<V>> {

    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    @Override
    public ProfilePresenter<V> get() {
        // Providers are resolved at this moment, not when the factory is built, so their scoping
        // decides whether presenters share dependencies.
        return new ProfilePresenter<>(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }

    public ProfilePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends ProfileMvpView> ProfilePresenterFactory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ProfilePresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
