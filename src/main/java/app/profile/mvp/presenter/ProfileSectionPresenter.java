/*
 * Presenter for the profile section. Its constructor hands its three dependencies to
 * BasePresenter, which supplies all of its behaviour, and it implements ProfileSectionMvpView with
 * the same V.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.ProfileSectionMvpView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Adds no members of its own. All behaviour comes from BasePresenter.
 */
public class ProfileSectionPresenter<V> extends BasePresenter<V> implements ProfileSectionMvpView<V> {

    /**
     * BasePresenter keeps the data manager, schedulers and disposable set, and this class reads
     * them only through the base class.
     */
    public ProfileSectionPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


}
