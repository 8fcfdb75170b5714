/*
 * Wraps an action dialog's ordered items as one parcelable value.
 */
package ru.lorrevio.client.v3.mvp.common.model.dialog.action

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionDialogOptions(
    val items: List<ActionDialogItem>
) : Parcelable
