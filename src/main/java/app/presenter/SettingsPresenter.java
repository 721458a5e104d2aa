/*
 * Settings presenter whose only behaviour is start(), which writes a flag through the data
 * manager. Construction and the shared data manager, schedulers and disposable all come from
 * BasePresenter.
 */
package app.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.SettingsPresenterContract;

import io.reactivex.disposables.CompositeDisposable;

public final class SettingsPresenter<V> extends BasePresenter<V> implements SettingsPresenterContract<V> {

    public SettingsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void start() {
        // Always writes true; nothing here sets the flag back to false.
        getDataManager().setNoEducation(true);
    }

}
