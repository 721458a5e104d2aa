/*
 * Report presenter with no behaviour of its own. The constructor forwards the data manager,
 * scheduler provider and composite disposable to BasePresenter, and the class adds the
 * ReportPresenterContract type on top.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.ReportPresenterContract;

import io.reactivex.disposables.CompositeDisposable;

public final class ReportPresenter<V> extends BasePresenter<V> implements ReportPresenterContract<V> {

    public ReportPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

}
