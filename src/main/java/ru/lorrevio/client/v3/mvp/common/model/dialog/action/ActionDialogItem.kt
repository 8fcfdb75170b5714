/*
 * Describes one action dialog entry, parcelable so it fits in a Bundle; only id and text lack
 * defaults.
 */
package ru.lorrevio.client.v3.mvp.common.model.dialog.action

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionDialogItem(
    val id: String,
    val text: String,
    private val selected: Boolean = false,
    val icon: Int? = null,
    val separated: Boolean = false,
    val color: Int? = null
) : Parcelable
