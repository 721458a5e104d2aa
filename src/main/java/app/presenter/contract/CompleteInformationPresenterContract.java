/*
 * All five checks are synchronous booleans with no arguments, so a caller can ask them in any
 * order without waiting.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract exposing the profile completion steps as plain booleans.
 */
public interface CompleteInformationPresenterContract<V> extends Presenter<V> {
    boolean isProfileRequired();
    boolean isProfileComplete();
    boolean hasPhoto();
    boolean hasProfileDetails();
    boolean hasEducation();
}
