/*
 * Decides from stored data which profile steps are still open. Each has* method checks one step,
 * and isProfileComplete requires all three. Every call reads the DataManager afresh, so the
 * answers follow stored changes immediately without any reload.
 */
package app.presenter;

import android.text.TextUtils;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.CompleteInformationPresenterContract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Answers which profile steps are still missing, from the stored employee and flags only; no
 * request is sent and the view is never called.
 */
public final class CompleteInformationPresenter<V> extends BasePresenter<V> implements CompleteInformationPresenterContract<V> {

    public CompleteInformationPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                        CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Only a signed-in user is led through the missing steps.
     */
    @Override
    public boolean isProfileRequired() {
        // Compares the stored mode with the logged-out value, so any other mode, not only one
        // particular signed-in mode, answers true.
        return getDataManager().getLoggedInMode() != LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue();
    }

    /**
     * Besides the three steps the screen offers, the overall experience must be stored.
     */
    @Override
    public boolean isProfileComplete() {
        // Short-circuits: if hasPhoto() is false, the other two checks never run.
        return hasPhoto() && hasProfileDetails() && hasEducation();
    }

    /**
     * A skipped photo counts as done.
     */
    @Override
    public boolean hasPhoto() {
        // getEmployee() is dereferenced, so this expects a stored employee. A null or empty photo
        // URL counts as missing unless the photo was skipped.
        return !TextUtils.isEmpty(getDataManager().getEmployee().getPhotoUrl())
                || getDataManager().isPhotoSkipped();
    }

    @Override
    public boolean hasProfileDetails() {
        // Only the overall experience value is checked, and an empty string counts as missing, the
        // same as null.
        return !TextUtils.isEmpty(getDataManager().getOverallExperience());
    }

    /**
     * Answering "no education" counts as done.
     */
    @Override
    public boolean hasEducation() {
        return getDataManager().isEducationPresent() || getDataManager().isNoEducation();
    }
}
