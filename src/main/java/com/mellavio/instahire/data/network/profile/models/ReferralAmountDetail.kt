/*
 * One referral reward entry from JSON: a whole-number amount and its text in two versions, text
 * and text_hindi.
 */
package com.mellavio.instahire.data.network.profile.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralAmountDetail(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_hindi")
    val textHindi: String
)
