package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract2.SkillsView;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory that produces a new JobPreferencePresenter on each get(), with dependencies taken
 * from the providers at that moment.
 */
public final class JobPreferencePresenterFactory2<V extends SkillsView>
    implements Factory<JobPreferencePresenter<V>> {

  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public JobPreferencePresenterFactory2(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    this.dataManagerProvider = dataManager;
    this.schedulerProvider = scheduler;
    this.compositeDisposableProvider = compositeDisposable;
  }

  @Override
  public JobPreferencePresenter<V> get() {
    return new JobPreferencePresenter<>(dataManagerProvider.get(),
        schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Equivalent to the constructor. V is inferred at the call site.
   */
  public static <V extends SkillsView> JobPreferencePresenterFactory2<V> create(
      Provider<DataManager> dataManager,
      Provider<SchedulerProvider> scheduler,
      Provider<CompositeDisposable> compositeDisposable) {
    return new JobPreferencePresenterFactory2<>(dataManager, scheduler, compositeDisposable);
  }
}
