/*
 * View that can show and hide an image dialog on request.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

public interface ProfileImageView extends MvpView {
    void showImageDialog();
    void hideImageDialog();
}
