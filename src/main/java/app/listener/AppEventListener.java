/*
 * Callback contract that hands an implementer the selected AppState.AppLanguage.
 */
package app.listener;

import com.mellavio.instahire.application.AppState;

public interface AppEventListener {

    void onApplicationEvent(AppState.AppLanguage language);

}
