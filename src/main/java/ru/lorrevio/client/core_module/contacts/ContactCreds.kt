/*
 * Pairs a contact id with a profile id as a Parcelable value with field-based equality.
 */
package ru.lorrevio.client.core_module.contacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ContactCreds(
    val contactId: Long,
    val profileId: Long
) : Parcelable {
    companion object {
        /**
         * Both extensions sit in the companion, so callers outside this class must import them by
         * name before use.
         */
        fun List<ContactCreds>.toContactIds() = map {it.contactId}
        fun List<ContactCreds>.toProfileIds() = map {it.profileId}
    }

    // region Object override

    override fun toString(): String {
        return "ContactCreds(contactId=$contactId, profileId=$profileId)"
    }

    /**
     * Combines the two Long hashes with multiplier 31. For example, contactId 1 and profileId 2
     * give 31·1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = contactId.hashCode()
        result = 31 * result + profileId.hashCode()
        return result
    }

    /**
     * Compares both ids, so equal objects always have equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactCreds) return false

        if (contactId != other.contactId) return false
        if (profileId != other.profileId) return false

        return true
    }

    // endregion
}
