/*
 * Serves the employee screen with three operations: marking a push message read on the server,
 * storing the chosen language id, and reading the stored employee. Only markPushMessageRead is
 * asynchronous, and its subscription joins the shared CompositeDisposable. The other two run
 * directly on the calling thread.
 */
package app.presenter;

import com.mellavio.instahire.application.AppState.AppLanguage;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.EmployeePresenterContract;

import io.reactivex.disposables.CompositeDisposable;

public final class EmployeePresenter<V> extends BasePresenter<V>
        implements EmployeePresenterContract<V> {

    public EmployeePresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void markPushMessageRead(String messageId) {
        // subscribeOn and observeOn both use io, so the callbacks run off the UI thread, and
        // neither callback touches a view.
        getCompositeDisposable().add(
                getDataManager()
                        .markPushMessageRead(messageId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().io())
                        .subscribe(this::onMessageRead, this::onMessageReadError)
        );
    }

    private void onMessageRead(GenericResponse it) {
    }

    private void onMessageReadError(Throwable it) {
    }

    /**
     * Stores only the language id, not the AppLanguage value itself.
     */
    @Override
    public void setLanguage(AppLanguage appLanguage) {
        getDataManager().setLanguageId(appLanguage.getLanguageId());
    }

    @Override
    public Employee getEmployee() {
        // Returns whatever the data manager currently holds and makes no network call.
        return getDataManager().getEmployee();
    }
}
