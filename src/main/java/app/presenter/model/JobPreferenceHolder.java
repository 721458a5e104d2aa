/*
 * Immutable pair of a boolean flag and an EmployeeJobPreference. Both are set once in the
 * constructor and returned unchanged by the getters. The preference is not checked for null, so it
 * may be null.
 */
package app.presenter.model;

import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;

public final class JobPreferenceHolder {

    private final boolean preferenceFlag;
    private final EmployeeJobPreference jobPreference;

    public JobPreferenceHolder(boolean preferenceFlag, EmployeeJobPreference jobPreference) {
        this.preferenceFlag = preferenceFlag;
        this.jobPreference = jobPreference;
    }

    public final EmployeeJobPreference getJobPreference() {
        return this.jobPreference;
    }

    public final boolean getPreferenceFlag() {
        return preferenceFlag;
    }

}
