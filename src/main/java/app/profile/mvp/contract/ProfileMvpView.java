/*
 * Callbacks the profile presenter drives: showing the loaded profile, the resume URL or job
 * positions, handing over a saved resume file for sharing, and reporting network, general or
 * storage-permission errors.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile;
import com.mellavio.instahire.ui.base.MvpView;

import java.io.File;
import java.util.List;

public interface ProfileMvpView extends MvpView {

  void showNetworkError();

  void showError();

  void showProfile(EmployeeProfile loadProfile);

  void showResumeUrl(String url);

  void shareResume(File file);

  void showStoragePermissionError(String errMsg);

  void showJobPositions(List<? extends JobPosition> it);

}
