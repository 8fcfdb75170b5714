/*
 * Parcelable key pair a sheet uses to address and label its result.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheetTag(
    val dataKey: String,
    val resultRequestKey: String
) : Parcelable
