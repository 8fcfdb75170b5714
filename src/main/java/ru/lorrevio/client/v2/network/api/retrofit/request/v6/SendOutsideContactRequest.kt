/*
 * Request body naming a recipient user, an outside-service alias and a sharing action. The
 * companion factory turns SharedContact's Type and Action into their API forms before building it.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.v2.network.api.data.sharing.OutsideContactAlias
import ru.lorrevio.client.v2.network.api.data.sharing.SharingAction
import ru.lorrevio.client.v2.network.api.data.sharing.toAlias
import ru.lorrevio.client.v2.network.api.data.sharing.toApiValue

/**
 * The alias is nullable. Under Gson's default settings a null alias leaves out the serviceAlias
 * key entirely.
 */
class SendOutsideContactRequest(
    @SerializedName("contactUserId")
    val recipientId: Long,
    @SerializedName("serviceAlias")
    val alias: OutsideContactAlias?,
    @SerializedName("action")
    val action: SharingAction
) : RetrofitRequestApi6() {

    companion object {
        @JvmStatic
        fun create(recipientUserId: Long, type: SharedContact.Type, action: SharedContact.Action): SendOutsideContactRequest {
            // The toAlias and toApiValue extension functions decide which values the server
            // actually receives.
            return SendOutsideContactRequest(
                recipientUserId,
                type.toAlias(),
                action.toApiValue()
            )
        }
    }
}
