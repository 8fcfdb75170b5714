/*
 * Client-side notice data holding a drawable resource id, parcelable for passing between
 * components.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalInfo(
    @DrawableRes
    val imageRes: Int
) : Parcelable
