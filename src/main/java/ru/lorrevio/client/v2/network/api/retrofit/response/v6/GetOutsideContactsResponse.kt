/*
 * Gson-mapped response that reads the JSON "d" array as OutsideContact items and returns that same
 * list, typed as SharedContact, through sharedContacts.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.sharing.SharedContact

class GetOutsideContactsResponse(
    @SerializedName("d")
    val outsideContacts: List<OutsideContact>
) : RetrofitResponseApi6() {
    val sharedContacts: List<SharedContact>
        get() = outsideContacts
}
