/*
 * Declares how callers obtain the DataManager and how the application object receives its
 * dependencies.
 */
package app.di.component;

import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.DataManager;

public interface AppComponent {
    DataManager getDataRepository();

    void injectApplication(InstaHireApplication instaHireApplication);
}
