/*
 * Lists the contact operations as a closed set, so a `when` over ContactAction can be exhaustive.
 */
package ru.lorrevio.client.core_module.contacts

sealed class ContactAction {

    data class DeleteOne(
        val profileId: Long
    ) : ContactAction()

    data class DeleteMany(
        val count: Int
    ) : ContactAction()

    data class IgnoreOne(
        val profileId: Long
    ) : ContactAction()

    data class IgnoreMany(
        val count: Int
    ) : ContactAction()

    /**
     * Unlike DeleteOne and IgnoreOne, which carry a profileId, this carries only a contact name.
     */
    data class UnignoreOne(
        val contactName: String
    ) : ContactAction()

    data class UnignoreMany(
        val count: Int
    ) : ContactAction()

    /**
     * Carries only the new state, with no contact identifier.
     */
    data class Mute(
        val isMute: Boolean
    ) : ContactAction()

    data class Favorite(
        val isInFavourite: Boolean,
        val contactName: String
    ) : ContactAction()

    data class MarkUnread(
        val isUnread: Boolean
    ) : ContactAction()

    data object MarkReadAll : ContactAction()
}
