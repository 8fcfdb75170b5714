/*
 * Declares the local contact store's operations. All of them are suspend functions except
 * getAllContacts and getFlowByProfileId, which return Flows to observe rather than giving one-shot
 * reads. The writes cover saving pages per folder and online filter, moving ids between folders,
 * and setting the mute, favorite, read and last-message data.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.Message

/**
 * The local store of contacts and of their places in folders (common, favorites, ignored).
 */
interface ContactDbSource {
    suspend fun addToDest(destFolderId: Int, contactsIds: List<Int>)
    /**
     * Takes profile ids, as getFlowByProfileId and saveContactLastReaction do, while most other
     * id-taking methods here take contact ids, so the two kinds of id must not be mixed.
     */
    suspend fun changeProfilesMuteStatus(profileIds: List<Int>, isMuted: Boolean)
    suspend fun clearAll()
    suspend fun clearAndSaveAll(folderId: Int, onlineOnly: Boolean, contacts: List<Contact>)
    suspend fun clearMessages(contactId: Int)
    suspend fun clearUnreadCounter(contactId: Int)
    /**
     * The folder is given as an Int id here but as a Folder value in getCount.
     */
    fun getAllContacts(folderId: Int, onlineOnly: Boolean): Flow<List<Contact>>
    suspend fun getContactById(id: Int): Contact?
    suspend fun getContactByProfileId(profileId: Int): Contact?
    suspend fun getCount(folder: Folder, onlineOnly: Boolean): Int
    fun getFlowByProfileId(profileId: Int): Flow<Contact?>
    suspend fun moveToCommon(contactId: Int)
    suspend fun moveToFavoritesFolder(contactIds: List<Int>)
    suspend fun moveToCommonIfNew(recipientId: Int)
    suspend fun save(contact: Contact)
    suspend fun saveAll(folderId: Int, onlineOnly: Boolean, contacts: List<Contact>, offset: Int)
    suspend fun saveContactLastReaction(profileId: Int, reaction: MessageReaction?)
    suspend fun setAllIncommingMessagesRead(contacts: List<Contact>)
    suspend fun setContactsIsInFavorite(contactIds: List<Int>, inFavorite: Boolean)
    suspend fun removeFrom(srcFolderId: Int, contactsIds: List<Int>)
    suspend fun removeFromAllAddToIgnore(contactsIds: List<Int>)
    suspend fun removeFromIgnoreAddToCommon(contactsIds: List<Int>)
    suspend fun removeFromSourceAddToDest(srcFolderId: Int, destFolderId: Int, contactsIds: List<Int>)
    /**
     * Takes the same arguments as removeFromSourceAddToDest; the extra move to the common folder
     * happens only because this method is called instead.
     */
    suspend fun removeFromSourceAddToDestAddToCommon(srcFolderId: Int, destFolderId: Int, contactsIds: List<Int>)
    suspend fun remove(contactIds: List<Int>)
    suspend fun setLastMessageUnread(unreadCountMap: Map<Contact, Int>)
    suspend fun updateLastMessageInfo(contactId: Int, newLastMessage: Message, messagesCount: Int)
}
