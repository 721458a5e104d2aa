/*
 * Sends the user's overall years of experience to the server and, once the server accepts it,
 * stores and shows a text label for it. It also sets a no-experience flag and reads the stored
 * label and the education flag through the data manager. The update is sent on the io scheduler,
 * observed on the ui scheduler and added to the shared composite disposable, with no retry.
 */
package app.profile.mvp.presenter;

import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.OverallExperienceMvpView;
import app.profile.mvp.contract.OverallExperienceMvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

public final class YearsExperiencePresenter<V extends OverallExperienceMvpView> extends BasePresenter<V> implements OverallExperienceMvpPresenter<V> {


    public YearsExperiencePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setNoExperience() {
        // Only ever sets the flag to true; nothing here clears it.
        getDataManager().setNoExperience(true);
    }

    @Override
    public String getOverallExperience() {
        return getDataManager().getOverallExperience();
    }

    @Override
    public void updateOverallExperience(int years) {

        getCompositeDisposable().add(getDataManager()
                .updateOverallExperience(years, 0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(genericResponse -> handleYearsResponse(genericResponse, years),
                        throwable -> handleConnectionError(throwable)));
    }

    @Override
    public boolean hasEducation() {
        return getDataManager().isEducationPresent();
    }

    private void handleYearsResponse(GenericResponse genericResponse, int years) {
        if (isViewAttached()) {

            if (genericResponse.isSuccess()) {

                // A positive count gets a plus sign, so 5 gives "5+ years experience" while 0
                // gives "0 years experience"; the same text is stored and sent to the view.
                if (years > 0) {
                    getDataManager().setOverallExperience(years + "+ years experience");
                    getView().onOverallExperienceUpdated(years + "+ years experience");
                } else {
                    getDataManager().setOverallExperience(years + " years experience");
                    getView().onOverallExperienceUpdated(years + " years experience");
                }

            } else {
                getView().onOverallExperienceUpdateFailed(genericResponse.getMessage());
            }
        }
    }

    /**
     * Every error, HTTP or network, yields the same fixed connection message, and no 401 logout
     * happens here.
     */
    private void handleConnectionError(Throwable throwable) {
        getView().onOverallExperienceUpdateFailed("Please check your internet connection and try again.");
    }

}
