/*
 * Parcelable, Gson-parsed data attached to an Action; every field is nullable, so any of them may
 * be absent.
 */
package ru.lorrevio.client.v2.network.api.data.notice

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.model.OauthVendor

@Immutable
@Parcelize
data class ActionData(
    @SerializedName("recipientId")
    val recipientId: Long?,
    @SerializedName("userId")
    val userId: Long?,
    @SerializedName("support_user_id")
    val supportUserId: Long?,
    @SerializedName("photoId")
    val photoId: Long?,
    @SerializedName("photosIds")
    val photoIds: List<Long>?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("noticeId")
    val noticeId: String?,
    @SerializedName("target")
    val externalLinkTarget: ExternalLinkTarget?,
    @SerializedName("oauthVendor")
    val oauthVendor: OauthVendor?
) : Parcelable
