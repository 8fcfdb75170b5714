/*
 * Holds two flags, both off by default, with Parcel code generated by Parcelize.
 */
package ru.lorrevio.client.v3.mvp.common.model.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BottomSheetOptions(
    val addCancelElement: Boolean = false,
    val addBackElement: Boolean = false
) : Parcelable
