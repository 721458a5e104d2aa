package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * View whose only job is rendering a profile image from a URL.
 */
public interface ProfileView extends MvpView {
    void showProfileImage(String url);
}
