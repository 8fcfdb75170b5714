/*
 * Carries the request that sets a user's contact for an outside sharing service, extending
 * RetrofitRequestApi6.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.v2.network.api.data.sharing.OutsideContactAlias
import ru.lorrevio.client.v2.network.api.data.sharing.toAlias

class UpdateOutsideContactRequest(
    @SerializedName("serviceAlias")
    val alias: OutsideContactAlias?,

    @SerializedName("contact")
    val contact: String
) : RetrofitRequestApi6() {
    companion object {
        /**
         * JvmStatic lets Java call create on the class itself; it turns the SharedContact type
         * into an alias via toAlias and passes userData as contact.
         */
        @JvmStatic
        fun create(type: SharedContact.Type, userData: String) =
            UpdateOutsideContactRequest(type.toAlias(), userData)
    }
}
