/*
 * Contact entry that implements SharedContact directly rather than extending RetrofitResponseApi6.
 * JSON "contactValue" and "contactUrl" map to value and url.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.v2.network.api.data.sharing.OutsideContactAlias
import ru.lorrevio.client.v2.network.api.data.sharing.toShared

class OutsideContact(
    @SerializedName("alias") val alias: OutsideContactAlias?,
    @SerializedName("isEmpty") override val isEmpty: Boolean,
    @SerializedName("contactValue") override val value: String?,
    @SerializedName("contactUrl") override val url: String?
) : SharedContact {

    /**
     * Computed on every read by converting the nullable alias with toShared, so its result depends
     * on how toShared treats a null alias.
     */
    override val type: SharedContact.Type
        get() = alias.toShared()
}
