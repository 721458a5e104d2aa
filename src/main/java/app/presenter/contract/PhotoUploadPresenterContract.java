/*
 * Presenter contract for the photo upload step. createImageFile turns a captured bitmap into a
 * File that can then be passed to uploadPhoto. The two boolean checks report whether the overall
 * experience and education steps are already done.
 */
package app.presenter.contract;

import android.graphics.Bitmap;

import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.ui.base.Presenter;

import java.io.File;

/**
 * Presenter contract for ProfileImageView screens: photo owner, turning a Bitmap into a File, and
 * which onboarding steps are done.
 */
public interface PhotoUploadPresenterContract<V extends ProfileImageView> extends Presenter<V> {
    Employee getPhotoEmployee();

    /**
     * The orientation is taken along with the bitmap, so the File that comes back reflects both.
     */
    File createImageFile(Bitmap bitmap, int orientation);

    void uploadPhoto(File photo);
    boolean isOverallExperienceSet();

    boolean isEducationAnswered();
}
