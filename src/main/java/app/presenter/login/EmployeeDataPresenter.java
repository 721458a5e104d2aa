/*
 * Presenter contract adding three members: a saved-preferences check, an app-language event
 * handler and an integer language id.
 */
package app.presenter.login;

import com.mellavio.instahire.application.AppState;
import com.mellavio.instahire.ui.base.Presenter;

public interface EmployeeDataPresenter<V> extends Presenter<V> {

    boolean hasSavedPreferences();

    void onEventReceived(AppState.AppLanguage language);

    int getLanguageId();
}
