/*
 * Wraps a DeleteReason in an object with the single key value, which
 * ProfileConfirmRemoveByPhoneRequest nests as its removalReason.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason

data class RemovalReasonValue(@SerializedName("value") val value: DeleteReason)
