/*
 * Request body holding a nullable service alias and an incoming flag. The create factory converts
 * a SharedContact.Type with the toAlias extension and passes incoming through unchanged, so
 * callers never build the alias themselves.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.v2.network.api.data.sharing.OutsideContactAlias
import ru.lorrevio.client.v2.network.api.data.sharing.toAlias

class NotifyOutsideContactClickedRequest(
        @SerializedName("serviceAlias")
        val alias:OutsideContactAlias?,
        @SerializedName("incoming")
        val incoming: Boolean
) : RetrofitRequestApi6() {

    companion object {
        @JvmStatic
        fun create(type: SharedContact.Type, incoming: Boolean): NotifyOutsideContactClickedRequest {
            return NotifyOutsideContactClickedRequest(type.toAlias(), incoming)
        }

    }
}
