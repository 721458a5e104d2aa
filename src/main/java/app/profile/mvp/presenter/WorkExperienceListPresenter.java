/*
 * Presenter for the work experience list. It records a single flag, whether any work experience
 * was added, in the data manager, and it uses no scheduler or subscription.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.WorkExperienceListMvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Only stores whether work experience was added, through the data manager. No request is sent.
 */
public final class WorkExperienceListPresenter<V> extends BasePresenter<V> implements WorkExperienceListMvpPresenter<V> {


    public WorkExperienceListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void setWorkExperienceAdded(boolean added) {
        // Each call overwrites the stored flag, so the last value sent wins and sending the same
        // value twice changes nothing.
        getDataManager().setWorkExperiencePresent(added);
    }


}
