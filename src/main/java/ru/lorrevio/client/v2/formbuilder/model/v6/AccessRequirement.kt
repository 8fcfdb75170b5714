/*
 * Gson-parsed, parcelable holder of the action a user must take; absent or unrecognized values
 * become null.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessRequirement (

        @SerializedName("action")
        val action: RequiredAction? = null

) : Parcelable
