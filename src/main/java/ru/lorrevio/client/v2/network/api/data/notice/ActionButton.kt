/*
 * Parcelable, Gson-mapped button model that pairs a title, an Action and an ActionButtonType; any
 * of the three may be null.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class ActionButton(
    @SerializedName("title")
    val title: String?,
    @SerializedName("action")
    val action: Action?,
    @SerializedName("type")
    val type: ActionButtonType?
) : Parcelable
