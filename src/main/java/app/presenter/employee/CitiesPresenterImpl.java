/*
 * Cities presenter with no behaviour of its own: it passes its DataManager, SchedulerProvider and
 * CompositeDisposable to BasePresenter and inherits the rest.
 */
package app.presenter.employee;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.CitiesPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class CitiesPresenterImpl<V>
    extends BasePresenter<V>
    implements CitiesPresenter<V> {

    public CitiesPresenterImpl(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
