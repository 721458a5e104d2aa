/*
 * Jobs home view: banners, a city list, a location name, and a refresh, empty, error, network
 * error or load-more error state.
 */
package app.presenter.contract;

import com.mellavio.instahire.data.network.jobs.model.Banner;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.ui.base.MvpView;

import java.util.List;

public interface JobsHomeView extends MvpView {

    void showBanners(List<? extends Banner> banners);

    void showNetworkError();

    void showJobsHomeRefresh();

    void showJobsHomeEmpty();

    void showLocationName(String locationName);

    void showJobsHomeError();

    void showLoadMoreError();

    void showJobCities(List<? extends City> cities);

    /**
     * The page variants differ from appendJobs and insertJobs only by the extra hasMore flag. The
     * lists are typed as Object, so their entries need not all be jobs.
     */
    void appendJobsPage(List<? extends Object> list, int itemCount, int itemChanged, boolean hasMore);

    void insertJobsPage(List<? extends Object> list, int itemCount, int itemChanged, boolean hasMore);

    void appendJobs(List<? extends Object> list, int itemCount, int itemChanged);

    void insertJobs(List<? extends Object> list, int itemCount, int itemChanged);
}
