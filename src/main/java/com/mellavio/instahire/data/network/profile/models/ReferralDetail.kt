/*
 * Describes a user's referral data as Gson parses it: a list of reward entries, the referral code
 * and link, terms in two versions, an integer total and a status flag. ReferAndEarnResponse holds
 * it under the referral_detail key.
 */
package com.mellavio.instahire.data.network.profile.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralDetail(
    @SerializedName("referral_amount_details")
    val referralAmountDetails: List<ReferralAmountDetail>,
    @SerializedName("referral_code")
    val referralCode: String,
    @SerializedName("referral_link")
    val referralLink: String,
    @SerializedName("referral_terms")
    val referralTerms: String,
    @SerializedName("referral_terms_hindi")
    val referralTermsHindi: String,
    @SerializedName("referral_total")
    val referralTotal: Int,
    @SerializedName("status")
    val status: Boolean
)
