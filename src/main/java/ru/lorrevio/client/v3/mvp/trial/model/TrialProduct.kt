/*
 * Parcelable trial offer data pairing order and product ids with trial and subscription day
 * counts.
 */
package ru.lorrevio.client.v3.mvp.trial.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrialProduct(
    val orderId: String,
    val productId: String,
    val trialDays: Int,
    val subscribeDays: Int
) : Parcelable
