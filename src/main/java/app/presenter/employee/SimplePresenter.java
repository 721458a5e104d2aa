/*
 * Presenter with no members of its own: it passes the data manager, schedulers and disposable
 * container to BasePresenter and accepts any view type, with no bound on V.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.BrowsePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class SimplePresenter<V> extends BasePresenter<V> implements BrowsePresenter<V> {
  public SimplePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }
}
