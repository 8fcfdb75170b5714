/*
 * Gson model of chat photo restrictions, translating the raw status string into
 * PhotoRestrictionStatus.
 */
package ru.lorrevio.client.model.api.v5.chat

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus

internal class PhotoRestrictionImpl(
        @SerializedName("status")
        private val _status : String,
        @SerializedName("noRestrictionForMessagesWithIds")
        override val noRestrictionForMessagesWithIds: List<Long>
) : PhotoRestriction {

    /**
     * Only the exact string "noRestriction" lifts the restriction; any other value, including an
     * unknown one, maps to RESTRICT_ALL.
     */
    override val status: PhotoRestrictionStatus

        get() = when(_status) {
            "noRestriction" -> PhotoRestrictionStatus.NO_RESTRICTION
            else -> PhotoRestrictionStatus.RESTRICT_ALL
        }
}
