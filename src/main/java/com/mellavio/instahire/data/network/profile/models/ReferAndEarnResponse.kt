/*
 * Wraps the referral_detail object of a JSON response as a ReferralDetail, parsed by Gson.
 */
package com.mellavio.instahire.data.network.profile.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferAndEarnResponse(
    @SerializedName("referral_detail")
    val referralDetail: ReferralDetail
)
