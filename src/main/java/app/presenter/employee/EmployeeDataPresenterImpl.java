/*
 * Presenter over two session values held by the DataManager. One is the access token, which tells
 * whether a user already has a saved session. The other is the language id, which a language event
 * overwrites and getLanguageId reads back.
 */
package app.presenter.employee;

import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.login.EmployeeDataPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class EmployeeDataPresenterImpl<V>
    extends BasePresenter<V>
    implements EmployeeDataPresenter<V> {

    public EmployeeDataPresenterImpl(DataManager dataManager,
                                     SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean hasSavedPreferences() {
        // Null is tested first so isEmpty is never called on a missing token; both null and ""
        // give false.
        return getDataManager().getAccessToken() != null
                && !getDataManager().getAccessToken().isEmpty();
    }

    @Override
    public void onEventReceived(AppState.AppLanguage language) {

        // Only the numeric id is kept, so getLanguageId reflects the most recent event received.
        getDataManager().setLanguageId(language.getLanguageId());
    }

    @Override
    public int getLanguageId() {
        return getDataManager().getLanguageId();
    }
}
