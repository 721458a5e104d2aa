package app.presenter.contract;

import android.content.Context;
import android.location.Location;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.ui.base.Presenter;

import java.util.HashMap;

/**
 * Presenter contract for job preferences, reporting to a JobDetailView.
 */
public interface JobPresenterContract<V extends JobDetailView> extends Presenter<V> {

    EmployeeJobPreference getPreference();

    void savePreference(String name, String skills, String city, String key, String value);

    void updatePreference(long preferenceId, HashMap<String, String> params);

    void setPreferenceFlag(boolean isSet);

    void removePreference(long preferenceId);

    boolean isPreferenceLoading();

    /**
     * Location parameters come back as a string map, the same shape updatePreference takes.
     */
    HashMap<String, String> buildLocationParams(Context context, Location location);

    boolean isSaving();

    boolean isPreferenceValid();

    boolean isPreferenceEditable();

    DynamicLink.Builder createPreferenceRequest(String name, long id, String skills, String card);

    int getPreferenceCount();

    boolean isPreferenceSet();
}
