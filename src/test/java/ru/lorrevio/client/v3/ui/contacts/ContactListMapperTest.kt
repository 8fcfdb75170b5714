/*
 * Feeds ContactListMapper four in-memory contacts and checks the rows it builds under the ALL,
 * IGNORED and MATCH filters. Each contact is an anonymous ContactForList built by one helper with
 * a few switches. Rows are read from the second member of the pair mapListData returns, in the
 * input order of the contacts that survive. The swipe actions depend on both the filter and each
 * contact's flags.
 */
package ru.lorrevio.client.v3.ui.contacts

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.lorrevio.client.core_module.contacts.ContactBase
import ru.lorrevio.client.core_module.contacts.ContactForList
import ru.lorrevio.client.core_module.contacts.ContactListData
import ru.lorrevio.client.core_module.contacts.ContactListInfo
import ru.lorrevio.client.core_module.contacts.LastMessage
import ru.lorrevio.client.core_module.contacts.MessageDraft
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactSwipeAction

/** Contacts: the stored contacts become the rows of the contact list with their swipe actions. */
class ContactListMapperTest {

    /**
     * Builds a contact whose profile id is id and whose contact id is id * 10 (id 3 gives contact
     * 30). withListInfo = false leaves listInfo null, which the mapper drops.
     */
    private fun contact(
        id: Long, withListInfo: Boolean = true, support: Boolean = false, bot: Boolean = false,
        favourite: Boolean = false, autoDelete: Long? = null
    ) = object : ContactForList {
        override val base = object : ContactBase {
            override val contactId = id * 10
            override val profileId = id
            override val name = "User $id"
            override val squarePhotoUrl: String? = null
            override val gender = Gender.FEMALE
            override val age: Int? = 30
            override val hasUnread = false
            override val hasNewReaction = false
            override val profileIsDeleted = false
            override val isMuted = false
            override val isInFavorites = favourite
            override val ignoredByMe = false
            override val ignoredByThem = false
            override val isOnline = true
            override val isSupport = support
            override val isBot = bot
            override val messagesCount = 1
            override val newMessagesCount = 0
            override val autoDeleteDate: Long? = autoDelete
            override val isPossibleIgnore: Boolean? = null
        }
        override val listInfo: ContactListInfo? = if (!withListInfo) null else object : ContactListInfo {
            override val lastMessage: LastMessage? = null
            override val isNew = false
            override val isIncognito = false
            override val isVerified = true
            override val isBanned = false
            override val hasSuperlike = false
            override val hasVerifiedPhotos = false
            override val historyWasErasedFrom: Long? = null
            override val isFavoriteByThem = false
            override val sortTime = 0L
        }
        override val draft: MessageDraft? = null
    }

    /**
     * Contact 1 is a favourite with an auto-delete date, 2 has no list info, 3 is support and 4 is
     * a bot.
     */
    private val contacts = ContactListData(
        listOf(contact(1, favourite = true, autoDelete = 5L), contact(2, withListInfo = false), contact(3, support = true), contact(4, bot = true)),
        null
    )

    @Test
    fun contactsWithoutListInfoAreDroppedAndEachRowGetsItsSwipes() {
        // Typing ids are matched against profile ids, so only contact 4's row is typing.
        val rows = ContactListMapper().mapListData(contacts, typingIds = listOf(4L), filter = ContactFilter.ALL)!!.second

        // Contact 2, with no list info, produces no row.
        assertEquals(listOf(1L, 3L, 4L), rows.map { it.profileId })
        // A favourite gets the unfavourite swipe from start to end.
        assertEquals(ContactSwipeAction.UNFAVOURITE, rows[0].dismissFromStartToEndAction)
        assertEquals(ContactSwipeAction.REMOVE, rows[0].dismissFromEndToStartAction)
        // Contact 1's auto-delete date of 5 gives it a timer under ALL.
        assertEquals(true, rows[0].hasAutodeleteTimer)
        // Support gets no swipe at all; a bot keeps the favourite swipe only and is not selectable.
        assertEquals(listOf(null, null), listOf(rows[1].dismissFromStartToEndAction, rows[1].dismissFromEndToStartAction))
        assertEquals(ContactSwipeAction.FAVOURITE, rows[2].dismissFromStartToEndAction)
        assertEquals(null, rows[2].dismissFromEndToStartAction)
        // Only the ordinary contact is selectable; support and bot rows are not.
        assertEquals(listOf(true, false, false), rows.map { it.isSelectable })
        assertEquals(listOf(false, false, true), rows.map { it.isTyping })
    }

    @Test
    fun ignoredFilterUnignoresOnBothSwipesAndMatchFilterShowsNoAutodeleteTimer() {
        // Row 0 under each filter is contact 1, the favourite with the auto-delete date.
        val ignored = ContactListMapper().mapListData(contacts, emptyList(), ContactFilter.IGNORED)!!.second[0]
        val match = ContactListMapper().mapListData(contacts, emptyList(), ContactFilter.MATCH)!!.second[0]

        // Under IGNORED both directions unignore, regardless of contact 1 being a favourite.
        assertEquals(ContactSwipeAction.UNIGNORE, ignored.dismissFromStartToEndAction)
        assertEquals(ContactSwipeAction.UNIGNORE, ignored.dismissFromEndToStartAction)
        // Under MATCH, contact 1 shows no timer even though it has an auto-delete date.
        assertEquals(false, match.hasAutodeleteTimer)
    }
}
