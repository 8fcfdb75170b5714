/*
 * Implements the contacts DAO over a Room database, running SQL by hand on an SQLiteConnection and
 * mapping each column into the contact DBOs. Write methods re-enter the concrete superclass bodies
 * inside a suspending transaction, so each body commits or rolls back as one unit. Read methods
 * use two passes: they step the Contact2 result once to collect profileIds into LongSparseArray
 * maps, reset the statement, batch-load the matching ContactChatInfo2, ContactListInfo2 or
 * ContactMessageDraft2 rows into those maps, then step again to build the composite objects.
 * Flow-returning reads are re-run whenever one of the tables they list changes, and all reads
 * share one Converters instance plus two local string-to-enum mappers.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.db_module.Converters
import ru.lorrevio.client.db_module.MambaRoomDatabase
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v2.network.api.data.INotice

/**
 * Concrete subclass of ContactsDao built around the given database, which the superclass also
 * receives; the abstract queries are implemented here with SQL, and the superclass's concrete
 * methods are reached through super calls.
 */
@Suppress("unused", "KotlinRedundantDiagnosticSuppress", "ClassName", "OVERRIDE_BY_INLINE", "DuplicatedCode")
public class ContactsDao_Impl(
  __db: MambaRoomDatabase,
) : ContactsDao(__db) {
  /**
   * One Converters instance owned by this DAO and reused by every row mapper and parameter bind
   * below; the companion reports no required converters, so it is created here directly rather
   * than supplied from outside.
   */
  private val __converters: Converters = Converters()

  /**
   * The database is kept under its RoomDatabase type because that is all performSuspending,
   * performInTransactionSuspending and createFlow need to open connections and track table
   * changes.
   */
  private val __db: RoomDatabase = __db

  /**
   * Runs the superclass saveContact for list-API contacts in one suspending transaction, so any
   * statements that body issues are committed together, or all rolled back if it throws.
   */
  override suspend fun saveContact(contact: ContactFromContactListApiDBO): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.saveContact(contact)
  }

  /**
   * Same transactional wrapping for the chat-API overload; the two overloads differ only in the
   * DBO type passed through to the superclass.
   */
  override suspend fun saveContact(contact: ContactFromChatApiDBO): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.saveContact(contact)
  }

  /**
   * Turns stored text back into ContactRequestStatus by exact, case-sensitive match on the
   * constant name, e.g. "SENT" gives SENT; any other text, such as "sent" or an empty string,
   * throws IllegalArgumentException, which aborts the whole read that called it.
   */
  private fun contactRequestStatusFromString(_value: String): ContactRequestStatus = when (_value) {
    "DECLINE" -> ContactRequestStatus.DECLINE
    "UNSENT" -> ContactRequestStatus.UNSENT
    "APPROVE" -> ContactRequestStatus.APPROVE
    "RECEIVED" -> ContactRequestStatus.RECEIVED
    "SENT" -> ContactRequestStatus.SENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same exact-name mapping for Contact.Type, used for the non-null contactType column: "ANKETA"
   * gives ANKETA, while an unknown name stored in the table makes the relation fetch throw instead
   * of returning a partial result.
   */
  private fun contactTypeFromString(_value: String): Contact.Type = when (_value) {
    "SUPPORT" -> Contact.Type.SUPPORT
    "EMAIL" -> Contact.Type.EMAIL
    "ANKETA" -> Contact.Type.ANKETA
    "WEB_APP" -> Contact.Type.WEB_APP
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills the map in place: the caller supplies profileId keys, each with a null value, and every
   * ContactChatInfo2 row whose profileId matches replaces that null with a ChatInfoDBO. Keys with
   * no row stay null, and the caller then passes a null chat-info relation on.
   */
  private fun fetchRelationshipContactChatInfo2(_connection: SQLiteConnection,
      _map: LongSparseArray<ChatInfoDBO?>) {
    // Nothing to look up; returning here also avoids building "IN ()" with no placeholders, which
    // SQLite rejects.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one IN (...) query: fetch in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchRelationshipContactChatInfo2(_connection, it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Column order here is fixed, and the reads below use positions 0 to 25 rather than names, so
    // adding, removing or reordering a column in this list means shifting every positional read to
    // match.
    _stringBuilder.append("SELECT `contactIdOwner`,`profileId`,`contactType`,`initiatedByOwner`,`lastReaction`,`profileHasVerifiedPhoto`,`profileLastVisit`,`profileIsMyContact`,`isChatBlocked`,`chatBlockedReason`,`chatBlockedKey`,`isStopChat`,`isIncognito`,`urlFormat`,`isPrivatePhotoEnabled`,`isPrivateStreamEnabled`,`spaceTimeLocation`,`city`,`distance`,`stopChatNotice`,`privatePhotoDisablingReason`,`requestStatus`,`photoRestriction`,`isCallAvailable`,`hideInput`,`incognitoCanView` FROM `ContactChatInfo2` WHERE `profileId` IN (")
    val _inputSize = _map.size()
    // Appends one comma-separated placeholder per key, e.g. three keys produce "?,?,?", so the
    // number of placeholders always equals the number of binds made in the loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    // SQLite parameter indexes are 1-based, so the first key binds to index 1 and the last to
    // index size.
    var _argIndex = 1
    // keyAt walks the keys in ascending order; the order only has to line up one-to-one with the
    // placeholders, since IN does not depend on it.
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Everything after prepare sits in try/finally so the statement is closed on every exit:
    // normal end, the early return below, or an exception thrown by a converter or enum mapper.
    try {
      // The row's key is located by name; if the profileId column were absent, getColumnIndex
      // returns -1 and the method returns, leaving every map value null.
      val _itemKeyIndex = getColumnIndex(_stmt, "profileId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Only rows whose profileId is already a key are stored, so the map never gains entries
        // the caller did not ask for.
        if (_map.containsKey(_tmpKey)) {
          val _tmpContactIdOwner: Long
          // Positional read: index 0 is contactIdOwner, the first column in the SELECT list above.
          _tmpContactIdOwner = _stmt.getLong(0)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(1)
          val _tmpContactType: Contact.Type
          val _tmp: String
          _tmp = _stmt.getText(2)
          // contactType is read as non-null text and must name a Contact.Type constant, or
          // contactTypeFromString throws.
          _tmpContactType = contactTypeFromString(_tmp)
          val _tmpInitiatedByOwner: Boolean
          val _tmp_1: Int
          // Booleans are stored as integers; any non-zero value counts as true, e.g. 0 gives false
          // and both 1 and 2 give true.
          _tmp_1 = _stmt.getLong(3).toInt()
          _tmpInitiatedByOwner = _tmp_1 != 0
          val _tmpLastReaction: MessageReaction?
          val _tmp_2: String?
          if (_stmt.isNull(4)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(4)
          }
          // The converter receives null when the column is SQL NULL, so whether a missing reaction
          // stays null is decided by Converters.toMessageReaction.
          _tmpLastReaction = __converters.toMessageReaction(_tmp_2)
          val _tmpProfileHasVerifiedPhoto: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(5).toInt()
          _tmpProfileHasVerifiedPhoto = _tmp_3 != 0
          val _tmpProfileLastVisit: String?
          if (_stmt.isNull(6)) {
            _tmpProfileLastVisit = null
          } else {
            _tmpProfileLastVisit = _stmt.getText(6)
          }
          val _tmpProfileIsMyContact: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(7).toInt()
          _tmpProfileIsMyContact = _tmp_4 != 0
          val _tmpIsChatBlocked: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(8).toInt()
          _tmpIsChatBlocked = _tmp_5 != 0
          val _tmpChatBlockedReason: String?
          if (_stmt.isNull(9)) {
            _tmpChatBlockedReason = null
          } else {
            _tmpChatBlockedReason = _stmt.getText(9)
          }
          val _tmpChatBlockedKey: BlockType?
          val _tmp_6: String?
          if (_stmt.isNull(10)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(10)
          }
          // chatBlockedKey goes through the converter the same way, with null passed on unchanged
          // when the column is NULL.
          _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_6)
          val _tmpIsStopChat: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(11).toInt()
          _tmpIsStopChat = _tmp_7 != 0
          val _tmpIsIncognito: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(12).toInt()
          _tmpIsIncognito = _tmp_8 != 0
          val _tmpUrlFormat: String?
          if (_stmt.isNull(13)) {
            _tmpUrlFormat = null
          } else {
            _tmpUrlFormat = _stmt.getText(13)
          }
          val _tmpIsPrivatePhotoEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(14).toInt()
          _tmpIsPrivatePhotoEnabled = _tmp_9 != 0
          val _tmpIsPrivateStreamEnabled: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(15).toInt()
          _tmpIsPrivateStreamEnabled = _tmp_10 != 0
          val _tmpSpaceTimeLocation: String?
          if (_stmt.isNull(16)) {
            _tmpSpaceTimeLocation = null
          } else {
            _tmpSpaceTimeLocation = _stmt.getText(16)
          }
          val _tmpCity: String
          _tmpCity = _stmt.getText(17)
          val _tmpDistance: String?
          if (_stmt.isNull(18)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getText(18)
          }
          val _tmpStopChatNotice: INotice?
          val _tmp_11: String?
          if (_stmt.isNull(19)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(19)
          }
          // stopChatNotice and privatePhotoDisablingReason below are stored as text and rebuilt as
          // INotice by the same converter.
          _tmpStopChatNotice = __converters.toNotice(_tmp_11)
          val _tmpPrivatePhotoDisablingReason: INotice?
          val _tmp_12: String?
          if (_stmt.isNull(20)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(20)
          }
          _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_12)
          val _tmpRequestStatus: ContactRequestStatus?
          val _tmp_13: String?
          if (_stmt.isNull(21)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(21)
          }
          // A NULL requestStatus stays null; only non-null text reaches
          // contactRequestStatusFromString, so NULL never throws, while unknown text does.
          if (_tmp_13 == null) {
            _tmpRequestStatus = null
          } else {
            _tmpRequestStatus = contactRequestStatusFromString(_tmp_13)
          }
          val _tmpPhotoRestriction: PhotoRestrictionImpl?
          val _tmp_14: String
          _tmp_14 = _stmt.getText(22)
          // photoRestriction text is turned into a PhotoRestrictionImpl by the converter.
          _tmpPhotoRestriction = __converters.toPhotoRestriction(_tmp_14)
          val _tmpIsCallAvailable: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(23).toInt()
          _tmpIsCallAvailable = _tmp_16 != 0
          val _tmpIsChatInputDisabled: Boolean
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(24).toInt()
          // The hideInput column (position 24) fills the value the constructor receives as the
          // chat-input-disabled flag.
          _tmpIsChatInputDisabled = _tmp_17 != 0
          val _tmpIncognitoCanView: Boolean
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(25).toInt()
          _tmpIncognitoCanView = _tmp_18 != 0
          // put replaces the key's null placeholder; if several rows share one profileId, each put
          // overwrites the last, so the final row stepped wins.
          _map.put(_tmpKey, ChatInfoDBO(
              _tmpContactIdOwner,
              _tmpProfileId,
              _tmpContactType,
              _tmpInitiatedByOwner,
              _tmpLastReaction,
              _tmpProfileHasVerifiedPhoto,
              _tmpProfileLastVisit,
              _tmpProfileIsMyContact,
              _tmpIsChatBlocked,
              _tmpChatBlockedReason,
              _tmpChatBlockedKey,
              _tmpIsStopChat,
              _tmpIsIncognito,
              _tmpUrlFormat,
              _tmpIsPrivatePhotoEnabled,
              _tmpIsPrivateStreamEnabled,
              _tmpSpaceTimeLocation,
              _tmpCity,
              _tmpDistance,
              _tmpStopChatNotice,
              _tmpPrivatePhotoDisablingReason,
              _tmpRequestStatus,
              _tmpPhotoRestriction,
              _tmpIsCallAvailable,
              _tmpIsChatInputDisabled,
              _tmpIncognitoCanView))
        }
      }
    } finally {
      // Closing here releases the prepared statement whether the loop ended normally or a mapper
      // threw.
      _stmt.close()
    }
  }

  /**
   * Same in-place fill as the chat-info fetch, but for ContactListInfo2 rows, producing
   * ContactListInfoDBO values keyed by profileId; keys with no row keep their null.
   */
  private fun fetchRelationshipContactListInfo2(_connection: SQLiteConnection,
      _map: LongSparseArray<ContactListInfoDBO?>) {
    // An empty key set means no query at all, and no invalid "IN ()" clause.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one IN (...) query: fetch in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchRelationshipContactListInfo2(_connection, it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // The lastMessage_ columns are the flattened fields of the embedded LastMessageDBO; positions
    // 11 to 16 below depend on their order in this list.
    _stringBuilder.append("SELECT `contactIdOwner`,`profileId`,`hasSuperlike`,`sortTime`,`isVerified`,`hasVerifiedPhotos`,`isNew`,`isIncognito`,`isFavoriteByThem`,`isBanned`,`historyWasErasedFrom`,`lastMessage_id`,`lastMessage_timestamp`,`lastMessage_type`,`lastMessage_text`,`lastMessage_isIncoming`,`lastMessage_isNew` FROM `ContactListInfo2` WHERE `profileId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    // One bind per placeholder, in the same ascending key order used to count them.
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "profileId")
      // Without a profileId column no row can be matched to a key, so the map is left all null.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpContactIdOwner: Long
          _tmpContactIdOwner = _stmt.getLong(0)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(1)
          val _tmpHasSuperlike: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(2).toInt()
          _tmpHasSuperlike = _tmp != 0
          val _tmpSortTime: Long
          // sortTime is read as a plain long; the list query orders contacts by this same column.
          _tmpSortTime = _stmt.getLong(3)
          val _tmpIsVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          _tmpIsVerified = _tmp_1 != 0
          val _tmpHasVerifiedPhotos: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(5).toInt()
          _tmpHasVerifiedPhotos = _tmp_2 != 0
          val _tmpIsNew: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(6).toInt()
          _tmpIsNew = _tmp_3 != 0
          val _tmpIsIncognito: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(7).toInt()
          _tmpIsIncognito = _tmp_4 != 0
          val _tmpIsFavoriteByThem: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(8).toInt()
          _tmpIsFavoriteByThem = _tmp_5 != 0
          val _tmpIsBannedByMe: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(9).toInt()
          // The isBanned column (position 9) fills the value the constructor receives as the
          // banned-by-me flag.
          _tmpIsBannedByMe = _tmp_6 != 0
          val _tmpHistoryWasErasedFrom: Long?
          if (_stmt.isNull(10)) {
            _tmpHistoryWasErasedFrom = null
          } else {
            _tmpHistoryWasErasedFrom = _stmt.getLong(10)
          }
          // The embedded last message is null only when all six of its columns are NULL; if even
          // one holds a value, a LastMessageDBO is built from all six.
          val _tmpLastMessage: LastMessageDBO?
          if (_stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13) && _stmt.isNull(14) &&
              _stmt.isNull(15) && _stmt.isNull(16)) {
            _tmpLastMessage = null
          } else {
            val _tmpId: Long
            _tmpId = _stmt.getLong(11)
            val _tmpTimestamp: Long
            _tmpTimestamp = _stmt.getLong(12)
            val _tmpType: MessageType?
            val _tmp_7: String
            _tmp_7 = _stmt.getText(13)
            // The message type is stored as text and mapped by the converter into a nullable
            // MessageType.
            _tmpType = __converters.toMessageType(_tmp_7)
            val _tmpText: String
            _tmpText = _stmt.getText(14)
            val _tmpIsIncoming: Boolean
            val _tmp_8: Int
            _tmp_8 = _stmt.getLong(15).toInt()
            _tmpIsIncoming = _tmp_8 != 0
            val _tmpIsNew_1: Boolean
            val _tmp_9: Int
            _tmp_9 = _stmt.getLong(16).toInt()
            _tmpIsNew_1 = _tmp_9 != 0
            // Example: a row with lastMessage_id 42, lastMessage_isIncoming 1 and
            // lastMessage_isNew 0 yields LastMessageDBO(id = 42, isIncoming = true, isNew = false,
            // ...).
            _tmpLastMessage = LastMessageDBO(
                id = _tmpId,
                timestamp = _tmpTimestamp,
                type = _tmpType,
                text = _tmpText,
                isIncoming = _tmpIsIncoming,
                isNew = _tmpIsNew_1,
            )
          }
          // Replaces the placeholder for this profileId; a later row with the same profileId would
          // overwrite it.
          _map.put(_tmpKey, ContactListInfoDBO(
              _tmpContactIdOwner,
              _tmpProfileId,
              _tmpHasSuperlike,
              _tmpSortTime,
              _tmpIsVerified,
              _tmpHasVerifiedPhotos,
              _tmpIsNew,
              _tmpIsIncognito,
              _tmpIsFavoriteByThem,
              _tmpIsBannedByMe,
              _tmpHistoryWasErasedFrom,
              _tmpLastMessage))
        }
      }
    } finally {
      // The statement is released on every exit path, including the early return when the key
      // column is missing.
      _stmt.close()
    }
  }

  /**
   * Loads drafts keyed by profileId into the caller's map; a contact with no draft row keeps a
   * null value, which becomes a null draft relation.
   */
  private fun fetchRelationshipContactMessageDraft2(_connection: SQLiteConnection,
      _map: LongSparseArray<MessageDraftDBO?>) {
    // Empty input skips the query entirely.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one IN (...) query: fetch in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchRelationshipContactMessageDraft2(_connection, it)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Only three columns are selected, so positions 0, 1 and 2 below map to contactIdOwner,
    // profileId and text.
    _stringBuilder.append("SELECT `contactIdOwner`,`profileId`,`text` FROM `ContactMessageDraft2` WHERE `profileId` IN (")
    val _inputSize = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt = _connection.prepare(_sql)
    var _argIndex = 1
    for (i in 0 until _map.size()) {
      val _item = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex = getColumnIndex(_stmt, "profileId")
      // A missing key column leaves every draft null instead of failing.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows are stored only for keys the caller asked for.
        if (_map.containsKey(_tmpKey)) {
          val _tmpContactIdOwner: Long
          _tmpContactIdOwner = _stmt.getLong(0)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(1)
          val _tmpText: String
          _tmpText = _stmt.getText(2)
          _map.put(_tmpKey, MessageDraftDBO(
              contactIdOwner = _tmpContactIdOwner,
              profileId = _tmpProfileId,
              text = _tmpText))
        }
      }
    } finally {
      // Closed in finally so no prepared statement is left open after the method returns or
      // throws.
      _stmt.close()
    }
  }

  /**
   * Runs the superclass addContacts for the given filter and contact list inside one transaction,
   * so a failure partway through rolls back the rows already written.
   */
  override suspend fun addContacts(filter: ContactFilter, contacts: List<ContactFromContactListApiDBO>): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.addContacts(filter, contacts)
  }

  /**
   * Wraps the superclass clearAll in a transaction so any deletions it makes are applied together
   * or not at all.
   */
  override suspend fun clearAll(): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.clearAll()
  }

  /**
   * The Boolean returned by the superclass body becomes the transaction's result and is handed
   * back to the caller unchanged.
   */
  override suspend fun clearBlockStatuses(profileId: Long): Boolean = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.clearBlockStatuses(profileId)
  }

  /**
   * Clearing and re-adding run in the same transaction, so an observer never sees the filter
   * emptied without its new contacts once the commit happens.
   */
  override suspend fun clearFilterAndAddContacts(
    filter: ContactFilter,
    contacts: List<ContactFromContactListApiDBO>
  ): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.clearFilterAndAddContacts(filter, contacts)
  }

  /**
   * Wraps draft deletion for one profileId in a transaction.
   */
  override suspend fun deleteDraftMessage(profileId: Long): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.deleteDraftMessage(profileId)
  }

  /**
   * Loads one contact by profileId together with its chat info and draft; returns null when
   * Contact2 has no such row.
   */
  override suspend fun getContactForChatByProfileId(profileId: Long): ContactForChatDBO? {
    val _sql: String = "SELECT * FROM Contact2 WHERE profileId = ?"
    // The two true flags ask for a read-only connection inside a transaction, so the Contact2
    // query and both relation queries see the same snapshot.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, profileId)
        // getColumnIndexOrThrow fails fast if SELECT * no longer returns a column the mapping
        // needs.
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfSquarePhotoUrl: Int = getColumnIndexOrThrow(_stmt, "squarePhotoUrl")
        val _columnIndexOfChangeTime: Int = getColumnIndexOrThrow(_stmt, "changeTime")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfIsInFavorites: Int = getColumnIndexOrThrow(_stmt, "isInFavorites")
        val _columnIndexOfHasUnread: Int = getColumnIndexOrThrow(_stmt, "hasUnread")
        val _columnIndexOfMessagesCount: Int = getColumnIndexOrThrow(_stmt, "messagesCount")
        val _columnIndexOfNewMessagesCount: Int = getColumnIndexOrThrow(_stmt, "newMessagesCount")
        val _columnIndexOfHasNewReaction: Int = getColumnIndexOrThrow(_stmt, "hasNewReaction")
        val _columnIndexOfAutoDeleteDate: Int = getColumnIndexOrThrow(_stmt, "autoDeleteDate")
        val _columnIndexOfIsSupport: Int = getColumnIndexOrThrow(_stmt, "isSupport")
        val _columnIndexOfProfileIsDeleted: Int = getColumnIndexOrThrow(_stmt, "profileIsDeleted")
        val _columnIndexOfIgnoredByMe: Int = getColumnIndexOrThrow(_stmt, "ignoredByMe")
        val _columnIndexOfIgnoredByThem: Int = getColumnIndexOrThrow(_stmt, "ignoredByThem")
        val _columnIndexOfIsPossibleIgnore: Int = getColumnIndexOrThrow(_stmt, "isPossibleIgnore")
        val _columnIndexOfIsBot: Int = getColumnIndexOrThrow(_stmt, "isBot")
        val _columnIndexOfProfileIsVip: Int = getColumnIndexOrThrow(_stmt, "profileIsVip")
        // Both maps are keyed by profileId and start with null values; the fetch helpers fill them
        // before the second pass.
        val _collectionChatInfo: LongSparseArray<ChatInfoDBO?> = LongSparseArray<ChatInfoDBO?>()
        val _collectionMessageDraft: LongSparseArray<MessageDraftDBO?> = LongSparseArray<MessageDraftDBO?>()
        // First pass only collects keys: each row's profileId goes into both maps with a null
        // value, and a repeated profileId collapses to one key.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfProfileId)
          _collectionChatInfo.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfProfileId)
          _collectionMessageDraft.put(_tmpKey_1, null)
        }
        // Rewinds the statement so the second pass reads the same rows again with the same bound
        // profileId.
        _stmt.reset()
        // The relation maps must be filled before the second pass, because that pass only looks
        // values up in them.
        fetchRelationshipContactChatInfo2(_connection, _collectionChatInfo)
        fetchRelationshipContactMessageDraft2(_connection, _collectionMessageDraft)
        val _result: ContactForChatDBO?
        if (_stmt.step()) {
          val _tmpRelation: ContactBaseDBO
          val _tmpContactBaseDBO: ContactBaseDBO
          val _tmpContactId: Long
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpGender: Gender?
          val _tmp: Int
          // Gender is stored as an integer and handed to the converter, which decides the Gender
          // value.
          _tmp = _stmt.getLong(_columnIndexOfGender).toInt()
          _tmpGender = __converters.toGender(_tmp)
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpSquarePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfSquarePhotoUrl)) {
            _tmpSquarePhotoUrl = null
          } else {
            _tmpSquarePhotoUrl = _stmt.getText(_columnIndexOfSquarePhotoUrl)
          }
          val _tmpChangeTime: Long
          _tmpChangeTime = _stmt.getLong(_columnIndexOfChangeTime)
          val _tmpIsMuted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_2 != 0
          val _tmpIsInFavorites: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInFavorites).toInt()
          _tmpIsInFavorites = _tmp_3 != 0
          val _tmpHasUnread: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasUnread).toInt()
          _tmpHasUnread = _tmp_4 != 0
          val _tmpMessagesCount: Int
          // Counters are stored as 64-bit integers and narrowed to Int with toInt.
          _tmpMessagesCount = _stmt.getLong(_columnIndexOfMessagesCount).toInt()
          val _tmpNewMessagesCount: Int
          _tmpNewMessagesCount = _stmt.getLong(_columnIndexOfNewMessagesCount).toInt()
          val _tmpHasNewReaction: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfHasNewReaction).toInt()
          _tmpHasNewReaction = _tmp_5 != 0
          val _tmpAutoDeleteDate: Long?
          if (_stmt.isNull(_columnIndexOfAutoDeleteDate)) {
            _tmpAutoDeleteDate = null
          } else {
            _tmpAutoDeleteDate = _stmt.getLong(_columnIndexOfAutoDeleteDate)
          }
          val _tmpIsSupport: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsSupport).toInt()
          _tmpIsSupport = _tmp_6 != 0
          val _tmpProfileIsDeleted: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfProfileIsDeleted).toInt()
          _tmpProfileIsDeleted = _tmp_7 != 0
          val _tmpIgnoredByMe: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIgnoredByMe).toInt()
          _tmpIgnoredByMe = _tmp_8 != 0
          val _tmpIgnoredByThem: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIgnoredByThem).toInt()
          _tmpIgnoredByThem = _tmp_9 != 0
          val _tmpIsPossibleIgnore: Boolean?
          val _tmp_10: Int?
          if (_stmt.isNull(_columnIndexOfIsPossibleIgnore)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfIsPossibleIgnore).toInt()
          }
          // Three-state flag: NULL stays null, 0 gives false and any other value gives true.
          _tmpIsPossibleIgnore = _tmp_10?.let { it != 0 }
          val _tmpIsBot: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsBot).toInt()
          _tmpIsBot = _tmp_11 != 0
          val _tmpProfileIsVip: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfProfileIsVip).toInt()
          _tmpProfileIsVip = _tmp_12 != 0
          _tmpContactBaseDBO = ContactBaseDBO(
              contactId = _tmpContactId,
              profileId = _tmpProfileId,
              name = _tmpName,
              age = _tmpAge,
              gender = _tmpGender,
              isOnline = _tmpIsOnline,
              squarePhotoUrl = _tmpSquarePhotoUrl,
              changeTime = _tmpChangeTime,
              isMuted = _tmpIsMuted,
              isInFavorites = _tmpIsInFavorites,
              hasUnread = _tmpHasUnread,
              messagesCount = _tmpMessagesCount,
              newMessagesCount = _tmpNewMessagesCount,
              hasNewReaction = _tmpHasNewReaction,
              autoDeleteDate = _tmpAutoDeleteDate,
              isSupport = _tmpIsSupport,
              profileIsDeleted = _tmpProfileIsDeleted,
              ignoredByMe = _tmpIgnoredByMe,
              ignoredByThem = _tmpIgnoredByThem,
              isPossibleIgnore = _tmpIsPossibleIgnore,
              isBot = _tmpIsBot,
              profileIsVip = _tmpProfileIsVip,
          )
          // The Contact2 columns form the base part of the composite result; the relations are
          // attached by profileId below.
          _tmpRelation = _tmpContactBaseDBO
          val _tmpRelation_1: ChatInfoDBO?
          _tmpRelation_1 = _collectionChatInfo.get(_stmt.getLong(_columnIndexOfProfileId))
          val _tmpRelation_2: MessageDraftDBO?
          _tmpRelation_2 = _collectionMessageDraft.get(_stmt.getLong(_columnIndexOfProfileId))
          // The composite pairs the base contact with its chat info and draft, either of which may
          // be null.
          _result = ContactForChatDBO(_tmpRelation, _tmpRelation_1, _tmpRelation_2)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally also covers exceptions thrown by the relation fetches or converters.
        _stmt.close()
      }
    }
  }

  /**
   * Same single-contact load as the chat variant, except the base row is paired with
   * ContactListInfo2 data instead of chat info.
   */
  override suspend fun getContactForListByProfileId(profileId: Long): ContactForListDBO? {
    val _sql: String = "SELECT * FROM Contact2 WHERE profileId = ?"
    // Read-only transactional access keeps the base row and its relations consistent with each
    // other.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        _stmt.bindLong(_argIndex, profileId)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfSquarePhotoUrl: Int = getColumnIndexOrThrow(_stmt, "squarePhotoUrl")
        val _columnIndexOfChangeTime: Int = getColumnIndexOrThrow(_stmt, "changeTime")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfIsInFavorites: Int = getColumnIndexOrThrow(_stmt, "isInFavorites")
        val _columnIndexOfHasUnread: Int = getColumnIndexOrThrow(_stmt, "hasUnread")
        val _columnIndexOfMessagesCount: Int = getColumnIndexOrThrow(_stmt, "messagesCount")
        val _columnIndexOfNewMessagesCount: Int = getColumnIndexOrThrow(_stmt, "newMessagesCount")
        val _columnIndexOfHasNewReaction: Int = getColumnIndexOrThrow(_stmt, "hasNewReaction")
        val _columnIndexOfAutoDeleteDate: Int = getColumnIndexOrThrow(_stmt, "autoDeleteDate")
        val _columnIndexOfIsSupport: Int = getColumnIndexOrThrow(_stmt, "isSupport")
        val _columnIndexOfProfileIsDeleted: Int = getColumnIndexOrThrow(_stmt, "profileIsDeleted")
        val _columnIndexOfIgnoredByMe: Int = getColumnIndexOrThrow(_stmt, "ignoredByMe")
        val _columnIndexOfIgnoredByThem: Int = getColumnIndexOrThrow(_stmt, "ignoredByThem")
        val _columnIndexOfIsPossibleIgnore: Int = getColumnIndexOrThrow(_stmt, "isPossibleIgnore")
        val _columnIndexOfIsBot: Int = getColumnIndexOrThrow(_stmt, "isBot")
        val _columnIndexOfProfileIsVip: Int = getColumnIndexOrThrow(_stmt, "profileIsVip")
        // List-info and draft maps both start with null values for every profileId found in the
        // first pass.
        val _collectionListInfo: LongSparseArray<ContactListInfoDBO?> = LongSparseArray<ContactListInfoDBO?>()
        val _collectionMessageDraft: LongSparseArray<MessageDraftDBO?> = LongSparseArray<MessageDraftDBO?>()
        // First pass gathers keys only; no objects are built yet.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfProfileId)
          _collectionListInfo.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfProfileId)
          _collectionMessageDraft.put(_tmpKey_1, null)
        }
        // Rewind before fetching relations so the second step pass starts again at the first row.
        _stmt.reset()
        // List info is fetched before the second pass so the lookups below find filled values.
        fetchRelationshipContactListInfo2(_connection, _collectionListInfo)
        fetchRelationshipContactMessageDraft2(_connection, _collectionMessageDraft)
        val _result: ContactForListDBO?
        if (_stmt.step()) {
          val _tmpRelation: ContactBaseDBO
          val _tmpContactBaseDBO: ContactBaseDBO
          val _tmpContactId: Long
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpGender: Gender?
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGender).toInt()
          _tmpGender = __converters.toGender(_tmp)
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpSquarePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfSquarePhotoUrl)) {
            _tmpSquarePhotoUrl = null
          } else {
            _tmpSquarePhotoUrl = _stmt.getText(_columnIndexOfSquarePhotoUrl)
          }
          val _tmpChangeTime: Long
          _tmpChangeTime = _stmt.getLong(_columnIndexOfChangeTime)
          val _tmpIsMuted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_2 != 0
          val _tmpIsInFavorites: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInFavorites).toInt()
          _tmpIsInFavorites = _tmp_3 != 0
          val _tmpHasUnread: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasUnread).toInt()
          _tmpHasUnread = _tmp_4 != 0
          val _tmpMessagesCount: Int
          _tmpMessagesCount = _stmt.getLong(_columnIndexOfMessagesCount).toInt()
          val _tmpNewMessagesCount: Int
          _tmpNewMessagesCount = _stmt.getLong(_columnIndexOfNewMessagesCount).toInt()
          val _tmpHasNewReaction: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfHasNewReaction).toInt()
          _tmpHasNewReaction = _tmp_5 != 0
          val _tmpAutoDeleteDate: Long?
          if (_stmt.isNull(_columnIndexOfAutoDeleteDate)) {
            _tmpAutoDeleteDate = null
          } else {
            _tmpAutoDeleteDate = _stmt.getLong(_columnIndexOfAutoDeleteDate)
          }
          val _tmpIsSupport: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsSupport).toInt()
          _tmpIsSupport = _tmp_6 != 0
          val _tmpProfileIsDeleted: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfProfileIsDeleted).toInt()
          _tmpProfileIsDeleted = _tmp_7 != 0
          val _tmpIgnoredByMe: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIgnoredByMe).toInt()
          _tmpIgnoredByMe = _tmp_8 != 0
          val _tmpIgnoredByThem: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIgnoredByThem).toInt()
          _tmpIgnoredByThem = _tmp_9 != 0
          val _tmpIsPossibleIgnore: Boolean?
          val _tmp_10: Int?
          if (_stmt.isNull(_columnIndexOfIsPossibleIgnore)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfIsPossibleIgnore).toInt()
          }
          // NULL isPossibleIgnore stays null instead of becoming false.
          _tmpIsPossibleIgnore = _tmp_10?.let { it != 0 }
          val _tmpIsBot: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsBot).toInt()
          _tmpIsBot = _tmp_11 != 0
          val _tmpProfileIsVip: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfProfileIsVip).toInt()
          _tmpProfileIsVip = _tmp_12 != 0
          _tmpContactBaseDBO = ContactBaseDBO(
              contactId = _tmpContactId,
              profileId = _tmpProfileId,
              name = _tmpName,
              age = _tmpAge,
              gender = _tmpGender,
              isOnline = _tmpIsOnline,
              squarePhotoUrl = _tmpSquarePhotoUrl,
              changeTime = _tmpChangeTime,
              isMuted = _tmpIsMuted,
              isInFavorites = _tmpIsInFavorites,
              hasUnread = _tmpHasUnread,
              messagesCount = _tmpMessagesCount,
              newMessagesCount = _tmpNewMessagesCount,
              hasNewReaction = _tmpHasNewReaction,
              autoDeleteDate = _tmpAutoDeleteDate,
              isSupport = _tmpIsSupport,
              profileIsDeleted = _tmpProfileIsDeleted,
              ignoredByMe = _tmpIgnoredByMe,
              ignoredByThem = _tmpIgnoredByThem,
              isPossibleIgnore = _tmpIsPossibleIgnore,
              isBot = _tmpIsBot,
              profileIsVip = _tmpProfileIsVip,
          )
          _tmpRelation = _tmpContactBaseDBO
          val _tmpRelation_1: ContactListInfoDBO?
          _tmpRelation_1 = _collectionListInfo.get(_stmt.getLong(_columnIndexOfProfileId))
          val _tmpRelation_2: MessageDraftDBO?
          _tmpRelation_2 = _collectionMessageDraft.get(_stmt.getLong(_columnIndexOfProfileId))
          // Builds the list-facing composite from the base contact, its list info and its draft.
          _result = ContactForListDBO(_tmpRelation, _tmpRelation_1, _tmpRelation_2)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is released whether or not a row was found.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the contacts belonging to one filter, newest sortTime first, and re-emits the full list
   * whenever one of the four tables passed to createFlow changes.
   */
  override fun getContactsForList(filter: ContactFilter): Flow<List<ContactForListDBO>> {
    // Both inner joins drop contacts lacking a ContactFilterRelation row for this filter or a
    // ContactListInfo2 row; e.g. sortTime values 300, 100 and 200 come out in the order 300, 200,
    // 100.
    val _sql: String = "SELECT Contact2.* FROM Contact2 \n        INNER JOIN ContactFilterRelation ON ContactFilterRelation.profileId = Contact2.profileId \n        INNER JOIN ContactListInfo2 ON ContactListInfo2.profileId = Contact2.profileId \n        WHERE ContactFilterRelation.filter = ? \n        ORDER BY ContactListInfo2.sortTime DESC"
    // The table list decides which writes re-trigger the query; a table read here but left out of
    // it would not cause a fresh emission.
    return createFlow(__db, true, arrayOf("ContactListInfo2", "ContactMessageDraft2", "Contact2", "ContactFilterRelation")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        // The filter is bound as the converter's text form, so it must match how
        // ContactFilterRelation.filter values are written.
        val _tmp: String = __converters.fromContactFilter(filter)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfSquarePhotoUrl: Int = getColumnIndexOrThrow(_stmt, "squarePhotoUrl")
        val _columnIndexOfChangeTime: Int = getColumnIndexOrThrow(_stmt, "changeTime")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfIsInFavorites: Int = getColumnIndexOrThrow(_stmt, "isInFavorites")
        val _columnIndexOfHasUnread: Int = getColumnIndexOrThrow(_stmt, "hasUnread")
        val _columnIndexOfMessagesCount: Int = getColumnIndexOrThrow(_stmt, "messagesCount")
        val _columnIndexOfNewMessagesCount: Int = getColumnIndexOrThrow(_stmt, "newMessagesCount")
        val _columnIndexOfHasNewReaction: Int = getColumnIndexOrThrow(_stmt, "hasNewReaction")
        val _columnIndexOfAutoDeleteDate: Int = getColumnIndexOrThrow(_stmt, "autoDeleteDate")
        val _columnIndexOfIsSupport: Int = getColumnIndexOrThrow(_stmt, "isSupport")
        val _columnIndexOfProfileIsDeleted: Int = getColumnIndexOrThrow(_stmt, "profileIsDeleted")
        val _columnIndexOfIgnoredByMe: Int = getColumnIndexOrThrow(_stmt, "ignoredByMe")
        val _columnIndexOfIgnoredByThem: Int = getColumnIndexOrThrow(_stmt, "ignoredByThem")
        val _columnIndexOfIsPossibleIgnore: Int = getColumnIndexOrThrow(_stmt, "isPossibleIgnore")
        val _columnIndexOfIsBot: Int = getColumnIndexOrThrow(_stmt, "isBot")
        val _columnIndexOfProfileIsVip: Int = getColumnIndexOrThrow(_stmt, "profileIsVip")
        val _collectionListInfo: LongSparseArray<ContactListInfoDBO?> = LongSparseArray<ContactListInfoDBO?>()
        val _collectionMessageDraft: LongSparseArray<MessageDraftDBO?> = LongSparseArray<MessageDraftDBO?>()
        // First pass collects every profileId in the joined result for the two relation batches,
        // one key per distinct profileId.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfProfileId)
          _collectionListInfo.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfProfileId)
          _collectionMessageDraft.put(_tmpKey_1, null)
        }
        // Rewinds the joined query so the second pass walks the same rows in the same sort order.
        _stmt.reset()
        // One batched relation query per table instead of one per contact; more than 999 contacts
        // are handled by chunking inside the helper.
        fetchRelationshipContactListInfo2(_connection, _collectionListInfo)
        fetchRelationshipContactMessageDraft2(_connection, _collectionMessageDraft)
        // An empty result yields an empty list, never null.
        val _result: MutableList<ContactForListDBO> = mutableListOf()
        // Second pass builds one item per joined row, so the list keeps the ORDER BY order.
        while (_stmt.step()) {
          val _item: ContactForListDBO
          val _tmpRelation: ContactBaseDBO
          val _tmpContactBaseDBO: ContactBaseDBO
          val _tmpContactId: Long
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpGender: Gender?
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfGender).toInt()
          _tmpGender = __converters.toGender(_tmp_1)
          val _tmpIsOnline: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_2 != 0
          val _tmpSquarePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfSquarePhotoUrl)) {
            _tmpSquarePhotoUrl = null
          } else {
            _tmpSquarePhotoUrl = _stmt.getText(_columnIndexOfSquarePhotoUrl)
          }
          val _tmpChangeTime: Long
          _tmpChangeTime = _stmt.getLong(_columnIndexOfChangeTime)
          val _tmpIsMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_3 != 0
          val _tmpIsInFavorites: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsInFavorites).toInt()
          _tmpIsInFavorites = _tmp_4 != 0
          val _tmpHasUnread: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfHasUnread).toInt()
          _tmpHasUnread = _tmp_5 != 0
          val _tmpMessagesCount: Int
          _tmpMessagesCount = _stmt.getLong(_columnIndexOfMessagesCount).toInt()
          val _tmpNewMessagesCount: Int
          _tmpNewMessagesCount = _stmt.getLong(_columnIndexOfNewMessagesCount).toInt()
          val _tmpHasNewReaction: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfHasNewReaction).toInt()
          _tmpHasNewReaction = _tmp_6 != 0
          val _tmpAutoDeleteDate: Long?
          if (_stmt.isNull(_columnIndexOfAutoDeleteDate)) {
            _tmpAutoDeleteDate = null
          } else {
            _tmpAutoDeleteDate = _stmt.getLong(_columnIndexOfAutoDeleteDate)
          }
          val _tmpIsSupport: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsSupport).toInt()
          _tmpIsSupport = _tmp_7 != 0
          val _tmpProfileIsDeleted: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfProfileIsDeleted).toInt()
          _tmpProfileIsDeleted = _tmp_8 != 0
          val _tmpIgnoredByMe: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIgnoredByMe).toInt()
          _tmpIgnoredByMe = _tmp_9 != 0
          val _tmpIgnoredByThem: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIgnoredByThem).toInt()
          _tmpIgnoredByThem = _tmp_10 != 0
          val _tmpIsPossibleIgnore: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfIsPossibleIgnore)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfIsPossibleIgnore).toInt()
          }
          // NULL stays null; 0 gives false, non-zero gives true.
          _tmpIsPossibleIgnore = _tmp_11?.let { it != 0 }
          val _tmpIsBot: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfIsBot).toInt()
          _tmpIsBot = _tmp_12 != 0
          val _tmpProfileIsVip: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfProfileIsVip).toInt()
          _tmpProfileIsVip = _tmp_13 != 0
          _tmpContactBaseDBO = ContactBaseDBO(
              contactId = _tmpContactId,
              profileId = _tmpProfileId,
              name = _tmpName,
              age = _tmpAge,
              gender = _tmpGender,
              isOnline = _tmpIsOnline,
              squarePhotoUrl = _tmpSquarePhotoUrl,
              changeTime = _tmpChangeTime,
              isMuted = _tmpIsMuted,
              isInFavorites = _tmpIsInFavorites,
              hasUnread = _tmpHasUnread,
              messagesCount = _tmpMessagesCount,
              newMessagesCount = _tmpNewMessagesCount,
              hasNewReaction = _tmpHasNewReaction,
              autoDeleteDate = _tmpAutoDeleteDate,
              isSupport = _tmpIsSupport,
              profileIsDeleted = _tmpProfileIsDeleted,
              ignoredByMe = _tmpIgnoredByMe,
              ignoredByThem = _tmpIgnoredByThem,
              isPossibleIgnore = _tmpIsPossibleIgnore,
              isBot = _tmpIsBot,
              profileIsVip = _tmpProfileIsVip,
          )
          _tmpRelation = _tmpContactBaseDBO
          val _tmpRelation_1: ContactListInfoDBO?
          _tmpRelation_1 = _collectionListInfo.get(_stmt.getLong(_columnIndexOfProfileId))
          val _tmpRelation_2: MessageDraftDBO?
          _tmpRelation_2 = _collectionMessageDraft.get(_stmt.getLong(_columnIndexOfProfileId))
          _item = ContactForListDBO(_tmpRelation, _tmpRelation_1, _tmpRelation_2)
          // Items are appended in row order, so index 0 is the contact with the greatest sortTime.
          _result.add(_item)
        }
        _result
      } finally {
        // The flow's query block closes its statement on every run, including when a converter
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Counts contacts matching the same joins and filter as getContactsForList, so the count and the
   * list length agree for the same data.
   */
  override suspend fun getContactsForListCount(filter: ContactFilter): Int {
    // The ORDER BY does not change a COUNT result; it only mirrors the list query's text.
    val _sql: String = "SELECT COUNT(*) FROM Contact2 \n        INNER JOIN ContactFilterRelation ON ContactFilterRelation.profileId = Contact2.profileId \n        INNER JOIN ContactListInfo2 ON ContactListInfo2.profileId = Contact2.profileId \n        WHERE ContactFilterRelation.filter = ? \n        ORDER BY ContactListInfo2.sortTime DESC"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        // The filter is bound in the same text form as in the list query.
        val _tmp: String = __converters.fromContactFilter(filter)
        _stmt.bindText(_argIndex, _tmp)
        val _result: Int
        // COUNT(*) produces one row; the else branch returns 0 if the statement yields no row.
        if (_stmt.step()) {
          val _tmp_1: Int
          // The count arrives as a 64-bit integer and is narrowed to Int.
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes one contact for the chat screen; emits null while Contact2 has no row for the
   * profileId and re-queries on changes to the three listed tables.
   */
  override fun getFlowForChatByProfileId(profileId: Long): Flow<ContactForChatDBO?> {
    val _sql: String = "SELECT * FROM Contact2 WHERE profileId = ?"
    // ContactFilterRelation and ContactListInfo2 are not listed because this query does not read
    // them.
    return createFlow(__db, true, arrayOf("ContactChatInfo2", "ContactMessageDraft2", "Contact2")) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        // The profileId is bound once; the rewind before the second pass keeps it bound for the
        // re-read.
        _stmt.bindLong(_argIndex, profileId)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
        val _columnIndexOfSquarePhotoUrl: Int = getColumnIndexOrThrow(_stmt, "squarePhotoUrl")
        val _columnIndexOfChangeTime: Int = getColumnIndexOrThrow(_stmt, "changeTime")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfIsInFavorites: Int = getColumnIndexOrThrow(_stmt, "isInFavorites")
        val _columnIndexOfHasUnread: Int = getColumnIndexOrThrow(_stmt, "hasUnread")
        val _columnIndexOfMessagesCount: Int = getColumnIndexOrThrow(_stmt, "messagesCount")
        val _columnIndexOfNewMessagesCount: Int = getColumnIndexOrThrow(_stmt, "newMessagesCount")
        val _columnIndexOfHasNewReaction: Int = getColumnIndexOrThrow(_stmt, "hasNewReaction")
        val _columnIndexOfAutoDeleteDate: Int = getColumnIndexOrThrow(_stmt, "autoDeleteDate")
        val _columnIndexOfIsSupport: Int = getColumnIndexOrThrow(_stmt, "isSupport")
        val _columnIndexOfProfileIsDeleted: Int = getColumnIndexOrThrow(_stmt, "profileIsDeleted")
        val _columnIndexOfIgnoredByMe: Int = getColumnIndexOrThrow(_stmt, "ignoredByMe")
        val _columnIndexOfIgnoredByThem: Int = getColumnIndexOrThrow(_stmt, "ignoredByThem")
        val _columnIndexOfIsPossibleIgnore: Int = getColumnIndexOrThrow(_stmt, "isPossibleIgnore")
        val _columnIndexOfIsBot: Int = getColumnIndexOrThrow(_stmt, "isBot")
        val _columnIndexOfProfileIsVip: Int = getColumnIndexOrThrow(_stmt, "profileIsVip")
        val _collectionChatInfo: LongSparseArray<ChatInfoDBO?> = LongSparseArray<ChatInfoDBO?>()
        val _collectionMessageDraft: LongSparseArray<MessageDraftDBO?> = LongSparseArray<MessageDraftDBO?>()
        // Key collection pass for the chat-info and draft batches.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfProfileId)
          _collectionChatInfo.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfProfileId)
          _collectionMessageDraft.put(_tmpKey_1, null)
        }
        // Rewind before the relation fetches so the second pass starts from the first row.
        _stmt.reset()
        // Relations are loaded on the same connection, within the flow's read.
        fetchRelationshipContactChatInfo2(_connection, _collectionChatInfo)
        fetchRelationshipContactMessageDraft2(_connection, _collectionMessageDraft)
        val _result: ContactForChatDBO?
        if (_stmt.step()) {
          val _tmpRelation: ContactBaseDBO
          val _tmpContactBaseDBO: ContactBaseDBO
          val _tmpContactId: Long
          _tmpContactId = _stmt.getLong(_columnIndexOfContactId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpGender: Gender?
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfGender).toInt()
          _tmpGender = __converters.toGender(_tmp)
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_1 != 0
          val _tmpSquarePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfSquarePhotoUrl)) {
            _tmpSquarePhotoUrl = null
          } else {
            _tmpSquarePhotoUrl = _stmt.getText(_columnIndexOfSquarePhotoUrl)
          }
          val _tmpChangeTime: Long
          _tmpChangeTime = _stmt.getLong(_columnIndexOfChangeTime)
          val _tmpIsMuted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_2 != 0
          val _tmpIsInFavorites: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInFavorites).toInt()
          _tmpIsInFavorites = _tmp_3 != 0
          val _tmpHasUnread: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasUnread).toInt()
          _tmpHasUnread = _tmp_4 != 0
          val _tmpMessagesCount: Int
          _tmpMessagesCount = _stmt.getLong(_columnIndexOfMessagesCount).toInt()
          val _tmpNewMessagesCount: Int
          _tmpNewMessagesCount = _stmt.getLong(_columnIndexOfNewMessagesCount).toInt()
          val _tmpHasNewReaction: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfHasNewReaction).toInt()
          _tmpHasNewReaction = _tmp_5 != 0
          val _tmpAutoDeleteDate: Long?
          if (_stmt.isNull(_columnIndexOfAutoDeleteDate)) {
            _tmpAutoDeleteDate = null
          } else {
            _tmpAutoDeleteDate = _stmt.getLong(_columnIndexOfAutoDeleteDate)
          }
          val _tmpIsSupport: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsSupport).toInt()
          _tmpIsSupport = _tmp_6 != 0
          val _tmpProfileIsDeleted: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfProfileIsDeleted).toInt()
          _tmpProfileIsDeleted = _tmp_7 != 0
          val _tmpIgnoredByMe: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIgnoredByMe).toInt()
          _tmpIgnoredByMe = _tmp_8 != 0
          val _tmpIgnoredByThem: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIgnoredByThem).toInt()
          _tmpIgnoredByThem = _tmp_9 != 0
          val _tmpIsPossibleIgnore: Boolean?
          val _tmp_10: Int?
          if (_stmt.isNull(_columnIndexOfIsPossibleIgnore)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfIsPossibleIgnore).toInt()
          }
          // NULL maps to null, zero to false, anything else to true.
          _tmpIsPossibleIgnore = _tmp_10?.let { it != 0 }
          val _tmpIsBot: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsBot).toInt()
          _tmpIsBot = _tmp_11 != 0
          val _tmpProfileIsVip: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfProfileIsVip).toInt()
          _tmpProfileIsVip = _tmp_12 != 0
          _tmpContactBaseDBO = ContactBaseDBO(
              contactId = _tmpContactId,
              profileId = _tmpProfileId,
              name = _tmpName,
              age = _tmpAge,
              gender = _tmpGender,
              isOnline = _tmpIsOnline,
              squarePhotoUrl = _tmpSquarePhotoUrl,
              changeTime = _tmpChangeTime,
              isMuted = _tmpIsMuted,
              isInFavorites = _tmpIsInFavorites,
              hasUnread = _tmpHasUnread,
              messagesCount = _tmpMessagesCount,
              newMessagesCount = _tmpNewMessagesCount,
              hasNewReaction = _tmpHasNewReaction,
              autoDeleteDate = _tmpAutoDeleteDate,
              isSupport = _tmpIsSupport,
              profileIsDeleted = _tmpProfileIsDeleted,
              ignoredByMe = _tmpIgnoredByMe,
              ignoredByThem = _tmpIgnoredByThem,
              isPossibleIgnore = _tmpIsPossibleIgnore,
              isBot = _tmpIsBot,
              profileIsVip = _tmpProfileIsVip,
          )
          _tmpRelation = _tmpContactBaseDBO
          val _tmpRelation_1: ChatInfoDBO?
          _tmpRelation_1 = _collectionChatInfo.get(_stmt.getLong(_columnIndexOfProfileId))
          val _tmpRelation_2: MessageDraftDBO?
          _tmpRelation_2 = _collectionMessageDraft.get(_stmt.getLong(_columnIndexOfProfileId))
          // Each emission is a freshly built object, so collectors get a new instance after every
          // relevant table change.
          _result = ContactForChatDBO(_tmpRelation, _tmpRelation_1, _tmpRelation_2)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed every time the flow re-runs the query.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the superclass handling of removed message ids for one profile inside a transaction.
   */
  override suspend fun markLastMessageRemoved(profileId: Long, messageIds: List<Long>): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.markLastMessageRemoved(profileId, messageIds)
  }

  /**
   * Wraps the superclass moveToAllIfInMatch in a transaction so any checks and updates it makes
   * see and change a consistent state.
   */
  override suspend fun moveToAllIfInMatch(profileId: Long): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.moveToAllIfInMatch(profileId)
  }

  /**
   * Removal for the whole profileId list commits as one unit; a failure leaves none of the listed
   * contacts removed.
   */
  override suspend fun removeContactsByProfileIds(profileIds: List<Long>): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.removeContactsByProfileIds(profileIds)
  }

  /**
   * Saves the draft through the superclass inside a transaction.
   */
  override suspend fun saveDraftMessage(draftMessage: MessageDraftDBO): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.saveDraftMessage(draftMessage)
  }

  /**
   * Applies the superclass setAllHadRead in one transaction.
   */
  override suspend fun setAllHadRead(): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setAllHadRead()
  }

  /**
   * Sets the new-reaction flag for one profile through the superclass, inside a transaction.
   */
  override suspend fun setHasNewReaction(profileId: Long, hasNewReaction: Boolean): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setHasNewReaction(profileId, hasNewReaction)
  }

  /**
   * One transaction covers every profileId in the list, so the unread flag changes for all of them
   * or for none.
   */
  override suspend fun setHasUnreadByProfileIds(profileIds: List<Long>, hasUnread: Boolean):
      Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setHasUnreadByProfileIds(profileIds, hasUnread)
  }

  /**
   * Favorite-flag changes for the whole list run in a single transaction.
   */
  override suspend fun setIsInFavoriteByProfileId(profileIds: List<Long>, isInFavorite: Boolean):
      Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setIsInFavoriteByProfileId(profileIds, isInFavorite)
  }

  /**
   * Ignore-flag changes for the whole list run in a single transaction.
   */
  override suspend fun setIsInIgnoreByProfileId(profileIds: List<Long>, isInIgnored: Boolean):
      Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setIsInIgnoreByProfileId(profileIds, isInIgnored)
  }

  /**
   * Mute-flag changes for the whole list run in a single transaction.
   */
  override suspend fun setIsMutedByProfileId(profileIds: List<Long>, isMuted: Boolean): Unit =
      performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setIsMutedByProfileId(profileIds, isMuted)
  }

  /**
   * lastMessage may be null; it is passed through to the superclass as is, inside a transaction.
   */
  override suspend fun setLastMessage(profileId: Long, lastMessage: LastMessageDBO?): Unit =
      performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setLastMessage(profileId, lastMessage)
  }

  /**
   * Updates the outgoing-message unread state for one profile via the superclass, within a
   * transaction.
   */
  override suspend fun setOutcomingMessageIsUnread(profileId: Long, isUnread: Boolean): Unit =
      performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.setOutcomingMessageIsUnread(profileId, isUnread)
  }

  /**
   * Runs the superclass unrestrictMessagePhoto for one message of one profile inside a
   * transaction.
   */
  override suspend fun unrestrictMessagePhoto(profileId: Long, messageId: Long): Unit = performInTransactionSuspending(__db) {
    super@ContactsDao_Impl.unrestrictMessagePhoto(profileId, messageId)
  }

  /**
   * Overwrites photoRestriction on the ContactChatInfo2 rows for one profileId; if no row matches,
   * nothing changes and no error is raised.
   */
  override suspend fun updatePhotoRestrictionStatus(profileId: Long, status: PhotoRestrictionImpl?) {
    val _sql: String = "UPDATE ContactChatInfo2 SET photoRestriction = ? WHERE profileId = ?"
    // false marks this as a write, and true runs it inside a transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        var _argIndex = 1
        // A null status skips the converter and stores SQL NULL; a non-null status is stored as
        // the converter's text form.
        val _tmp: String? = if (status == null) null else __converters.fromPhotoRestriction(status)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Parameter 2 is the WHERE profileId placeholder, after photoRestriction at index 1.
        _argIndex = 2
        _stmt.bindLong(_argIndex, profileId)
        // One step executes the UPDATE; its return value is not needed because an UPDATE yields no
        // rows.
        _stmt.step()
      } finally {
        // The statement is closed even if binding or execution throws.
        _stmt.close()
      }
    }
  }

  /**
   * The empty converter list means no converter instances are passed in from outside; this DAO
   * relies on the Converters field it creates itself.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
