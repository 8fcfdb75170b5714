/*
 * Parcelable holder for a user id and photo id; parcelize generates its Parcel code.
 */
package ru.lorrevio.client.v3.ui.superlike

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperLikeRedirection(val userId: Long, val photoId: Long) : Parcelable
