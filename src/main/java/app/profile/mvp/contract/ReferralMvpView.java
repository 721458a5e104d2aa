/*
 * Callbacks for showing loaded referral details or for reporting a network or server error to the
 * user.
 */
package app.profile.mvp.contract;

import com.mellavio.instahire.data.network.profile.models.ReferralDetail;
import com.mellavio.instahire.ui.base.MvpView;

public interface ReferralMvpView extends MvpView {

    void showReferralDetail(ReferralDetail referralDetail);

    void showNetworkError();

    void showServerError();

}
