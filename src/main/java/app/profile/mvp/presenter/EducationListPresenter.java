/*
 * Presenter for the education list. It writes one flag, whether any education exists, into the
 * data manager, and it uses no scheduler or subscription.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.EducationListMvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Only passes the toggle value to the data manager. Nothing is sent over the network here.
 */
public final class EducationListPresenter<V> extends BasePresenter<V> implements EducationListMvpPresenter<V> {

    public EducationListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setHasEducations(boolean hasEducations) {
        // Each call overwrites the stored flag, so the last value sent wins.
        getDataManager().setEducationPresent(hasEducations);
    }

}
