/*
 * Sends this device's Firebase messaging token to the backend once the view is ready. onViewReady
 * asks Firebase for the instance id asynchronously. On success it passes the token and the
 * instance id to the data manager on io, keeping the subscription in the shared
 * CompositeDisposable.
 */
package app.presenter;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.FcmTokenPresenterContract;

import io.reactivex.disposables.CompositeDisposable;

public final class FcmTokenPresenter<V> extends BasePresenter<V>
        implements FcmTokenPresenterContract<V> {

    public FcmTokenPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewReady() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // An unsuccessful task sends nothing and is not retried here.
                    if (task.isSuccessful()) {
                        // getId gives the instance id, while task.getResult().getToken() gives the
                        // messaging token, and both are passed to registerDeviceToken.
                        String deviceId = FirebaseInstanceId.getInstance().getId();
                        getCompositeDisposable().add(
                                getDataManager().registerDeviceToken(task.getResult().getToken(), deviceId)
                                        .subscribeOn(getSchedulerProvider().io())
                                        .observeOn(getSchedulerProvider().io())
                                        .subscribe(this::onTokenUpdated, this::onTokenUpdateError)
                        );
                    }
                });
    }

    private void onTokenUpdated(Boolean it) {

    }

    private void onTokenUpdateError(Throwable it) {

    }
}
