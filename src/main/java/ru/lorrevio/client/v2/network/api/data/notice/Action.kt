/*
 * Gson-mapped, parcelable action id with optional data; the null default for data applies only to
 * Kotlin constructor calls.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class Action(
    @SerializedName("actionId")
    val actionId: ActionId?,
    @SerializedName("data")
    val data: ActionData? = null
) : Parcelable
