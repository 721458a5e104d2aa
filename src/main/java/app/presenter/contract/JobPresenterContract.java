/*
 * Contract for the job detail screen, bounded to JobDetailView. It mixes synchronous queries on
 * the stored preference and profile (getPreference, getLanguageId and the boolean is... checks)
 * with void calls whose results reach the view. It also builds a Firebase Dynamic Links share
 * link.
 */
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

    void scheduleInterview(String interviewDate, String companyName, String jobId, String jobPosition, String companyAddress);

    void applyForJob(long jobId, HashMap<String, String> params);

    void setPreferenceFlag(boolean isSet);

    void loadJobDetail(long jobId);

    boolean isProfileComplete();

    /**
     * Location parameters come back as a string map, the same shape applyForJob takes.
     */
    HashMap<String, String> buildLocationParams(Context context, Location location);

    boolean isSaving();

    boolean isPreferenceValid();

    boolean isPreferenceEditable();

    /**
     * Returns a DynamicLink.Builder rather than a finished link.
     */
    DynamicLink.Builder createShareLink(String domainUri, long jobId, String name, String subCategoryName);

    int getLanguageId();

    boolean isPreferenceSet();
}
