/*
 * Keeps contact data in four SQLite tables through a RoomDatabase: Contact2 for base rows, plus
 * ContactChatInfo2, ContactListInfo2 and ContactMessageDraft2, which the queries here match by
 * profileId. Writes go through four insert adapters that bind entity fields to numbered
 * placeholders, turning booleans into 0 or 1 and enums or objects into text through Converters or
 * the private enum mappers at the end. Reads prepare a statement, bind arguments, step through
 * rows, rebuild entities and close the statement in a finally block. The combined reads first
 * collect profileIds from Contact2 and then fill LongSparseArray maps through the fetch relation
 * helpers, all within one transaction, before any result is built. Almost every call runs through
 * performSuspending with read-only and transaction flags chosen per call; the two API save methods
 * use performInTransactionSuspending instead.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.Insert
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.db_module.Converters
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v2.network.api.data.INotice

/**
 * The class holds only the database handle, the converters and the insert adapters. Each call
 * prepares its statements on the connection it is given and closes them before returning, so no
 * statement or row cursor is kept between calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ContactsPrivateDao_Impl(
  private val __db: RoomDatabase,
) : ContactsPrivateDao {
  /**
   * This single Converters instance handles both directions. Bind code calls the from methods to
   * turn Gender, MessageReaction, BlockType, INotice, PhotoRestrictionImpl and MessageType into
   * storage values, and read code calls the matching to methods. getRequiredConverters returns an
   * empty list, so this instance is created here and is not supplied from outside.
   */
  private val __converters: Converters = Converters()

  /**
   * Upserts ContactBaseDBO rows into Contact2. It is built once in init and reused by every
   * saveBase call.
   */
  private val __insertAdapterOfContactBaseDBO: EntityInsertAdapter<ContactBaseDBO>

  /**
   * Upserts ChatInfoDBO rows into ContactChatInfo2. saveChatInfo uses it.
   */
  private val __insertAdapterOfChatInfoDBO: EntityInsertAdapter<ChatInfoDBO>

  /**
   * Upserts ContactListInfoDBO rows, with their embedded last message, into ContactListInfo2.
   * saveListInfo uses it.
   */
  private val __insertAdapterOfContactListInfoDBO: EntityInsertAdapter<ContactListInfoDBO>

  /**
   * Upserts MessageDraftDBO rows into ContactMessageDraft2. saveMessageDraft uses it.
   */
  private val __insertAdapterOfMessageDraftDBO: EntityInsertAdapter<MessageDraftDBO>

  init {
    // Placeholder N in the query gets column N of the column list, so bind must set indexes 1 to
    // 22 in exactly the column order. Adding a column means changing the column list, the VALUES
    // count and every later bind index together, or values land in the wrong columns.
    this.__insertAdapterOfContactBaseDBO = object : EntityInsertAdapter<ContactBaseDBO>() {
      // With INSERT OR REPLACE, a row that clashes with an existing key or unique constraint in
      // Contact2 is removed and the new row is written. Saving the same contact twice therefore
      // leaves one row holding the later values, not an error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Contact2` (`contactId`,`profileId`,`name`,`age`,`gender`,`isOnline`,`squarePhotoUrl`,`changeTime`,`isMuted`,`isInFavorites`,`hasUnread`,`messagesCount`,`newMessagesCount`,`hasNewReaction`,`autoDeleteDate`,`isSupport`,`profileIsDeleted`,`ignoredByMe`,`ignoredByThem`,`isPossibleIgnore`,`isBot`,`profileIsVip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ContactBaseDBO) {
        // contactId and profileId are non-null Longs and are bound directly. profileId is the
        // value that every lookup and update in this class filters on.
        statement.bindLong(index = 1, value = entity.contactId)
        statement.bindLong(index = 2, value = entity.profileId)
        statement.bindText(index = 3, value = entity.name)
        // Nullable columns get an explicit bindNull. A null age is stored as SQL NULL, and the
        // read paths check isNull so it comes back as null and not as a number.
        val _tmpAge: Int? = entity.age
        if (_tmpAge == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindLong(index = 4, value = _tmpAge.toLong())
        }
        // Gender is stored as the integer returned by Converters.fromGender. The read paths pass
        // that stored integer to toGender, so the two converter methods must stay inverse to each
        // other.
        statement.bindLong(index = 5, value = __converters.fromGender(entity.gender).toLong())
        // Booleans are written as 1 for true and 0 for false. The readers treat any nonzero value
        // as true, so a stored 1 gives true and a stored 0 gives false.
        val _tmp: Int = if (entity.isOnline) 1 else 0
        statement.bindLong(index = 6, value = _tmp.toLong())
        val _tmpSquarePhotoUrl: String? = entity.squarePhotoUrl
        if (_tmpSquarePhotoUrl == null) {
          statement.bindNull(index = 7)
        } else {
          statement.bindText(index = 7, value = _tmpSquarePhotoUrl)
        }
        statement.bindLong(index = 8, value = entity.changeTime)
        val _tmp_1: Int = if (entity.isMuted) 1 else 0
        statement.bindLong(index = 9, value = _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isInFavorites) 1 else 0
        statement.bindLong(index = 10, value = _tmp_2.toLong())
        val _tmp_3: Int = if (entity.hasUnread) 1 else 0
        statement.bindLong(index = 11, value = _tmp_3.toLong())
        // The counts are Int on the entity and widened to Long for binding. The reads narrow them
        // back with toInt(), so a value within Int range round-trips unchanged.
        statement.bindLong(index = 12, value = entity.messagesCount.toLong())
        statement.bindLong(index = 13, value = entity.newMessagesCount.toLong())
        val _tmp_4: Int = if (entity.hasNewReaction) 1 else 0
        statement.bindLong(index = 14, value = _tmp_4.toLong())
        // autoDeleteDate is a nullable Long, stored as NULL when absent and read back as null
        // through an isNull check.
        val _tmpAutoDeleteDate: Long? = entity.autoDeleteDate
        if (_tmpAutoDeleteDate == null) {
          statement.bindNull(index = 15)
        } else {
          statement.bindLong(index = 15, value = _tmpAutoDeleteDate)
        }
        val _tmp_5: Int = if (entity.isSupport) 1 else 0
        statement.bindLong(index = 16, value = _tmp_5.toLong())
        val _tmp_6: Int = if (entity.profileIsDeleted) 1 else 0
        statement.bindLong(index = 17, value = _tmp_6.toLong())
        val _tmp_7: Int = if (entity.ignoredByMe) 1 else 0
        statement.bindLong(index = 18, value = _tmp_7.toLong())
        val _tmp_8: Int = if (entity.ignoredByThem) 1 else 0
        statement.bindLong(index = 19, value = _tmp_8.toLong())
        // isPossibleIgnore has three states: null is stored as NULL, true as 1 and false as 0. The
        // read paths keep that distinction. The plain Boolean columns never get NULL from this
        // adapter.
        val _tmp_9: Int? = entity.isPossibleIgnore?.let { it ->
          if (it) 1 else 0
        }
        if (_tmp_9 == null) {
          statement.bindNull(index = 20)
        } else {
          statement.bindLong(index = 20, value = _tmp_9.toLong())
        }
        val _tmp_10: Int = if (entity.isBot) 1 else 0
        statement.bindLong(index = 21, value = _tmp_10.toLong())
        val _tmp_11: Int = if (entity.profileIsVip) 1 else 0
        statement.bindLong(index = 22, value = _tmp_11.toLong())
      }
    }
    // Binds 26 placeholders for ContactChatInfo2. The table column is named distance while the
    // entity field is distanceText, and index 19 is what links the two.
    this.__insertAdapterOfChatInfoDBO = object : EntityInsertAdapter<ChatInfoDBO>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ContactChatInfo2` (`contactIdOwner`,`profileId`,`contactType`,`initiatedByOwner`,`lastReaction`,`profileHasVerifiedPhoto`,`profileLastVisit`,`profileIsMyContact`,`isChatBlocked`,`chatBlockedReason`,`chatBlockedKey`,`isStopChat`,`isIncognito`,`urlFormat`,`isPrivatePhotoEnabled`,`isPrivateStreamEnabled`,`spaceTimeLocation`,`city`,`distance`,`stopChatNotice`,`privatePhotoDisablingReason`,`requestStatus`,`photoRestriction`,`isCallAvailable`,`hideInput`,`incognitoCanView`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatInfoDBO) {
        statement.bindLong(index = 1, value = entity.contactIdOwner)
        statement.bindLong(index = 2, value = entity.profileId)
        // contactType is stored as the name of its constant through __Type_enumToString, so
        // Contact.Type.EMAIL becomes "EMAIL". Renaming a constant without updating both mappers
        // makes existing rows fail to read.
        statement.bindText(index = 3, value = __Type_enumToString(entity.contactType))
        val _tmp: Int = if (entity.initiatedByOwner) 1 else 0
        statement.bindLong(index = 4, value = _tmp.toLong())
        val _tmp_1: MessageReaction? = entity.lastReaction
        // The converter's result decides between NULL and text, so any reaction that the converter
        // maps to null is stored as NULL, just like a missing one.
        val _tmp_2: String? = __converters.fromMessageReaction(_tmp_1)
        if (_tmp_2 == null) {
          statement.bindNull(index = 5)
        } else {
          statement.bindText(index = 5, value = _tmp_2)
        }
        val _tmp_3: Int = if (entity.profileHasVerifiedPhoto) 1 else 0
        statement.bindLong(index = 6, value = _tmp_3.toLong())
        val _tmpProfileLastVisit: String? = entity.profileLastVisit
        if (_tmpProfileLastVisit == null) {
          statement.bindNull(index = 7)
        } else {
          statement.bindText(index = 7, value = _tmpProfileLastVisit)
        }
        val _tmp_4: Int = if (entity.profileIsMyContact) 1 else 0
        statement.bindLong(index = 8, value = _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isChatBlocked) 1 else 0
        statement.bindLong(index = 9, value = _tmp_5.toLong())
        val _tmpChatBlockedReason: String? = entity.chatBlockedReason
        if (_tmpChatBlockedReason == null) {
          statement.bindNull(index = 10)
        } else {
          statement.bindText(index = 10, value = _tmpChatBlockedReason)
        }
        val _tmp_6: BlockType? = entity.chatBlockedKey
        // chatBlockedKey goes out through fromBlockKeyType and comes back through toBlockKeyType.
        // It follows the same NULL rule as lastReaction.
        val _tmp_7: String? = __converters.fromBlockKeyType(_tmp_6)
        if (_tmp_7 == null) {
          statement.bindNull(index = 11)
        } else {
          statement.bindText(index = 11, value = _tmp_7)
        }
        val _tmp_8: Int = if (entity.isStopChat) 1 else 0
        statement.bindLong(index = 12, value = _tmp_8.toLong())
        val _tmp_9: Int = if (entity.isIncognito) 1 else 0
        statement.bindLong(index = 13, value = _tmp_9.toLong())
        val _tmpUrlFormat: String? = entity.urlFormat
        if (_tmpUrlFormat == null) {
          statement.bindNull(index = 14)
        } else {
          statement.bindText(index = 14, value = _tmpUrlFormat)
        }
        val _tmp_10: Int = if (entity.isPrivatePhotoEnabled) 1 else 0
        statement.bindLong(index = 15, value = _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isPrivateStreamEnabled) 1 else 0
        statement.bindLong(index = 16, value = _tmp_11.toLong())
        val _tmpSpaceTimeLocation: String? = entity.spaceTimeLocation
        if (_tmpSpaceTimeLocation == null) {
          statement.bindNull(index = 17)
        } else {
          statement.bindText(index = 17, value = _tmpSpaceTimeLocation)
        }
        // city is bound with bindText and has no NULL branch, so the entity must carry a non-null
        // city. The read paths call getText on it without checking for null.
        statement.bindText(index = 18, value = entity.city)
        val _tmpDistanceText: String? = entity.distanceText
        if (_tmpDistanceText == null) {
          statement.bindNull(index = 19)
        } else {
          statement.bindText(index = 19, value = _tmpDistanceText)
        }
        val _tmp_12: INotice? = entity.stopChatNotice
        // Both INotice fields share fromNotice and toNotice but have separate text columns: index
        // 20 holds stopChatNotice and index 21 holds privatePhotoDisablingReason.
        val _tmp_13: String? = __converters.fromNotice(_tmp_12)
        if (_tmp_13 == null) {
          statement.bindNull(index = 20)
        } else {
          statement.bindText(index = 20, value = _tmp_13)
        }
        val _tmp_14: INotice? = entity.privatePhotoDisablingReason
        val _tmp_15: String? = __converters.fromNotice(_tmp_14)
        if (_tmp_15 == null) {
          statement.bindNull(index = 21)
        } else {
          statement.bindText(index = 21, value = _tmp_15)
        }
        // A null requestStatus is stored as NULL. Otherwise the constant name, such as "SENT",
        // from __ContactRequestStatus_enumToString is stored.
        val _tmp_16: ContactRequestStatus? = entity.requestStatus
        if (_tmp_16 == null) {
          statement.bindNull(index = 22)
        } else {
          statement.bindText(index = 22, value =
              __ContactRequestStatus_enumToString(_tmp_16))
        }
        // photoRestriction always takes the converter's text result and has no NULL branch. The
        // read paths likewise pass the stored text straight to toPhotoRestriction.
        statement.bindText(index = 23,
            value = __converters.fromPhotoRestriction(entity.photoRestriction))
        val _tmp_17: Int = if (entity.isCallAvailable) 1 else 0
        statement.bindLong(index = 24, value = _tmp_17.toLong())
        val _tmp_18: Int = if (entity.hideInput) 1 else 0
        statement.bindLong(index = 25, value = _tmp_18.toLong())
        val _tmp_19: Int = if (entity.incognitoCanView) 1 else 0
        statement.bindLong(index = 26, value = _tmp_19.toLong())
      }
    }
    // Besides its own columns, ContactListInfo2 holds the embedded LastMessageDBO in six
    // lastMessage_ columns bound at indexes 12 to 17.
    this.__insertAdapterOfContactListInfoDBO = object : EntityInsertAdapter<ContactListInfoDBO>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ContactListInfo2` (`contactIdOwner`,`profileId`,`hasSuperlike`,`sortTime`,`isVerified`,`hasVerifiedPhotos`,`isNew`,`isIncognito`,`isFavoriteByThem`,`isBanned`,`historyWasErasedFrom`,`lastMessage_id`,`lastMessage_timestamp`,`lastMessage_type`,`lastMessage_text`,`lastMessage_isIncoming`,`lastMessage_isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ContactListInfoDBO) {
        statement.bindLong(index = 1, value = entity.contactIdOwner)
        statement.bindLong(index = 2, value = entity.profileId)
        val _tmp: Int = if (entity.hasSuperlike) 1 else 0
        statement.bindLong(index = 3, value = _tmp.toLong())
        statement.bindLong(index = 4, value = entity.sortTime)
        val _tmp_1: Int = if (entity.isVerified) 1 else 0
        statement.bindLong(index = 5, value = _tmp_1.toLong())
        val _tmp_2: Int = if (entity.hasVerifiedPhotos) 1 else 0
        statement.bindLong(index = 6, value = _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isNew) 1 else 0
        statement.bindLong(index = 7, value = _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isIncognito) 1 else 0
        statement.bindLong(index = 8, value = _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isFavoriteByThem) 1 else 0
        statement.bindLong(index = 9, value = _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isBanned) 1 else 0
        statement.bindLong(index = 10, value = _tmp_6.toLong())
        val _tmpHistoryWasErasedFrom: Long? = entity.historyWasErasedFrom
        if (_tmpHistoryWasErasedFrom == null) {
          statement.bindNull(index = 11)
        } else {
          statement.bindLong(index = 11, value = _tmpHistoryWasErasedFrom)
        }
        // A null lastMessage stores NULL in all six lastMessage_ columns.
        // fetchContactListInfoRelation reads a row whose six columns are all NULL as having no
        // last message, so this branch and that check must stay in step.
        val _tmpLastMessage: LastMessageDBO? = entity.lastMessage
        if (_tmpLastMessage != null) {
          statement.bindLong(index = 12, value = _tmpLastMessage.id)
          statement.bindLong(index = 13, value = _tmpLastMessage.timestamp)
          // type and text use bindText with no NULL branch, so when lastMessage is present both
          // must be non-null. type is stored as the text from fromMessageType.
          statement.bindText(index = 14, value =
              __converters.fromMessageType(_tmpLastMessage.type))
          statement.bindText(index = 15, value = _tmpLastMessage.text)
          val _tmp_7: Int = if (_tmpLastMessage.isIncoming) 1 else 0
          statement.bindLong(index = 16, value = _tmp_7.toLong())
          val _tmp_8: Int = if (_tmpLastMessage.isNew) 1 else 0
          statement.bindLong(index = 17, value = _tmp_8.toLong())
        } else {
          statement.bindNull(index = 12)
          statement.bindNull(index = 13)
          statement.bindNull(index = 14)
          statement.bindNull(index = 15)
          statement.bindNull(index = 16)
          statement.bindNull(index = 17)
        }
      }
    }
    // Draft rows hold only the owner id, the profileId and the text. Saving a draft whose key
    // clashes with an existing row replaces the old text.
    this.__insertAdapterOfMessageDraftDBO = object : EntityInsertAdapter<MessageDraftDBO>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ContactMessageDraft2` (`contactIdOwner`,`profileId`,`text`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MessageDraftDBO) {
        statement.bindLong(index = 1, value = entity.contactIdOwner)
        statement.bindLong(index = 2, value = entity.profileId)
        statement.bindText(index = 3, value = entity.text)
      }
    }
  }

  /**
   * Writes the whole list within one write transaction, so if a bind or step throws, no element of
   * the call stays stored. An empty list opens the transaction and writes nothing.
   */
  public override suspend fun saveBase(contactBase: List<ContactBaseDBO>): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfContactBaseDBO.insert(_connection, contactBase)
  }

  /**
   * Same pattern as saveBase for ContactChatInfo2: the whole list goes in one transaction, and
   * rows with clashing keys are replaced.
   */
  public override suspend fun saveChatInfo(chatInfo: List<ChatInfoDBO>): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfChatInfoDBO.insert(_connection, chatInfo)
  }

  /**
   * Same pattern for ContactListInfo2. Each element's lastMessage is flattened into the six
   * lastMessage_ columns by the adapter.
   */
  public override suspend fun saveListInfo(listInfo: List<ContactListInfoDBO>): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfContactListInfoDBO.insert(_connection, listInfo)
  }

  /**
   * Saves one draft with the single-entity insert overload, in its own write transaction.
   */
  public override suspend fun saveMessageDraft(messageDraftDBO: MessageDraftDBO): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfMessageDraftDBO.insert(_connection, messageDraftDBO)
  }

  /**
   * Reads at most one Contact2 row for profileId. Only the first row that step() returns is turned
   * into an entity, and a profileId with no row gives null.
   */
  public override suspend fun getContactBaseByProfileId(profileId: Long): ContactBaseDBO? {
    val _sql: String = "SELECT * FROM Contact2 WHERE profileId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = profileId)
        // Column positions are looked up by name because SELECT * fixes no order in the code.
        // getColumnIndexOrThrow fails the whole call if any listed column is missing from the
        // table.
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
        val _result: ContactBaseDBO?
        if (_stmt.step()) {
          val _tmpContactId: Long
          _tmpContactId = _stmt.getLong(index = _columnIndexOfContactId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(index = _columnIndexOfName)
          val _tmpAge: Int?
          if (_stmt.isNull(index = _columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(index = _columnIndexOfAge).toInt()
          }
          val _tmpGender: Gender?
          val _tmp: Int
          // gender is read without an isNull check, so toGender always receives an integer and
          // never null.
          _tmp = _stmt.getLong(index = _columnIndexOfGender).toInt()
          _tmpGender = __converters.toGender(_tmp)
          val _tmpIsOnline: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(index = _columnIndexOfIsOnline).toInt()
          // A nonzero value means true: a stored 1 gives true and a stored 0 gives false.
          _tmpIsOnline = _tmp_1 != 0
          val _tmpSquarePhotoUrl: String?
          if (_stmt.isNull(index = _columnIndexOfSquarePhotoUrl)) {
            _tmpSquarePhotoUrl = null
          } else {
            _tmpSquarePhotoUrl = _stmt.getText(index = _columnIndexOfSquarePhotoUrl)
          }
          val _tmpChangeTime: Long
          _tmpChangeTime = _stmt.getLong(index = _columnIndexOfChangeTime)
          val _tmpIsMuted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(index = _columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_2 != 0
          val _tmpIsInFavorites: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(index = _columnIndexOfIsInFavorites).toInt()
          _tmpIsInFavorites = _tmp_3 != 0
          val _tmpHasUnread: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(index = _columnIndexOfHasUnread).toInt()
          _tmpHasUnread = _tmp_4 != 0
          val _tmpMessagesCount: Int
          // The counts are read as Long and narrowed with toInt(), the reverse of the widening in
          // the insert adapter.
          _tmpMessagesCount = _stmt.getLong(index = _columnIndexOfMessagesCount).toInt()
          val _tmpNewMessagesCount: Int
          _tmpNewMessagesCount = _stmt.getLong(index = _columnIndexOfNewMessagesCount).toInt()
          val _tmpHasNewReaction: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(index = _columnIndexOfHasNewReaction).toInt()
          _tmpHasNewReaction = _tmp_5 != 0
          val _tmpAutoDeleteDate: Long?
          if (_stmt.isNull(index = _columnIndexOfAutoDeleteDate)) {
            _tmpAutoDeleteDate = null
          } else {
            _tmpAutoDeleteDate = _stmt.getLong(index = _columnIndexOfAutoDeleteDate)
          }
          val _tmpIsSupport: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(index = _columnIndexOfIsSupport).toInt()
          _tmpIsSupport = _tmp_6 != 0
          val _tmpProfileIsDeleted: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(index = _columnIndexOfProfileIsDeleted).toInt()
          _tmpProfileIsDeleted = _tmp_7 != 0
          val _tmpIgnoredByMe: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(index = _columnIndexOfIgnoredByMe).toInt()
          _tmpIgnoredByMe = _tmp_8 != 0
          val _tmpIgnoredByThem: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(index = _columnIndexOfIgnoredByThem).toInt()
          _tmpIgnoredByThem = _tmp_9 != 0
          val _tmpIsPossibleIgnore: Boolean?
          val _tmp_10: Int?
          if (_stmt.isNull(index = _columnIndexOfIsPossibleIgnore)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(index = _columnIndexOfIsPossibleIgnore).toInt()
          }
          // A NULL column stays null. Otherwise 0 gives false and any other value gives true,
          // which restores the three states the adapter wrote.
          _tmpIsPossibleIgnore = _tmp_10?.let { it != 0 }
          val _tmpIsBot: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(index = _columnIndexOfIsBot).toInt()
          _tmpIsBot = _tmp_11 != 0
          val _tmpProfileIsVip: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(index = _columnIndexOfProfileIsVip).toInt()
          _tmpProfileIsVip = _tmp_12 != 0
          _result =
              ContactBaseDBO(isBot = _tmpIsBot, contactId = _tmpContactId, profileId = _tmpProfileId,
              name = _tmpName, age = _tmpAge, gender = _tmpGender, isOnline = _tmpIsOnline,
              squarePhotoUrl = _tmpSquarePhotoUrl, changeTime = _tmpChangeTime, isMuted =
              _tmpIsMuted, isInFavorites = _tmpIsInFavorites, hasUnread = _tmpHasUnread,
              messagesCount = _tmpMessagesCount, newMessagesCount = _tmpNewMessagesCount,
              hasNewReaction = _tmpHasNewReaction, autoDeleteDate = _tmpAutoDeleteDate, isSupport =
              _tmpIsSupport, profileIsDeleted = _tmpProfileIsDeleted, ignoredByMe =
              _tmpIgnoredByMe, ignoredByThem = _tmpIgnoredByThem, isPossibleIgnore =
              _tmpIsPossibleIgnore, profileIsVip = _tmpProfileIsVip)
        } else {
          // No row matched profileId, so the caller gets null instead of an exception.
          _result = null
        }
        // This expression is the lambda's result. The finally block closes the statement both
        // after this return and when any read above throws.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same single-row lookup as getContactBaseByProfileId, but against ContactChatInfo2. It returns
   * null when no row has this profileId.
   */
  public override suspend fun getChatInfoByProfileId(profileId: Long): ChatInfoDBO? {
    val _sql: String = "SELECT * FROM ContactChatInfo2 WHERE profileId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = profileId)
        val _columnIndexOfContactIdOwner: Int = getColumnIndexOrThrow(_stmt, "contactIdOwner")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfContactType: Int = getColumnIndexOrThrow(_stmt, "contactType")
        val _columnIndexOfInitiatedByOwner: Int = getColumnIndexOrThrow(_stmt, "initiatedByOwner")
        val _columnIndexOfLastReaction: Int = getColumnIndexOrThrow(_stmt, "lastReaction")
        val _columnIndexOfProfileHasVerifiedPhoto: Int = getColumnIndexOrThrow(_stmt,
            "profileHasVerifiedPhoto")
        val _columnIndexOfProfileLastVisit: Int = getColumnIndexOrThrow(_stmt, "profileLastVisit")
        val _columnIndexOfProfileIsMyContact: Int = getColumnIndexOrThrow(_stmt,
            "profileIsMyContact")
        val _columnIndexOfIsChatBlocked: Int = getColumnIndexOrThrow(_stmt, "isChatBlocked")
        val _columnIndexOfChatBlockedReason: Int = getColumnIndexOrThrow(_stmt, "chatBlockedReason")
        val _columnIndexOfChatBlockedKey: Int = getColumnIndexOrThrow(_stmt, "chatBlockedKey")
        val _columnIndexOfIsStopChat: Int = getColumnIndexOrThrow(_stmt, "isStopChat")
        val _columnIndexOfIsIncognito: Int = getColumnIndexOrThrow(_stmt, "isIncognito")
        val _columnIndexOfUrlFormat: Int = getColumnIndexOrThrow(_stmt, "urlFormat")
        val _columnIndexOfIsPrivatePhotoEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isPrivatePhotoEnabled")
        val _columnIndexOfIsPrivateStreamEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isPrivateStreamEnabled")
        val _columnIndexOfSpaceTimeLocation: Int = getColumnIndexOrThrow(_stmt,
            "spaceTimeLocation")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        // The column is named distance and feeds the distanceText property, matching index 19 in
        // the insert adapter.
        val _columnIndexOfDistanceText: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfStopChatNotice: Int = getColumnIndexOrThrow(_stmt, "stopChatNotice")
        val _columnIndexOfPrivatePhotoDisablingReason: Int = getColumnIndexOrThrow(_stmt,
            "privatePhotoDisablingReason")
        val _columnIndexOfRequestStatus: Int = getColumnIndexOrThrow(_stmt, "requestStatus")
        val _columnIndexOfPhotoRestriction: Int = getColumnIndexOrThrow(_stmt, "photoRestriction")
        val _columnIndexOfIsCallAvailable: Int = getColumnIndexOrThrow(_stmt, "isCallAvailable")
        val _columnIndexOfHideInput: Int = getColumnIndexOrThrow(_stmt, "hideInput")
        val _columnIndexOfIncognitoCanView: Int = getColumnIndexOrThrow(_stmt, "incognitoCanView")
        val _result: ChatInfoDBO?
        if (_stmt.step()) {
          val _tmpContactIdOwner: Long
          _tmpContactIdOwner = _stmt.getLong(index = _columnIndexOfContactIdOwner)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmpContactType: Contact.Type
          // __Type_stringToEnum throws IllegalArgumentException for any text that is not one of
          // its four names, so a single bad contactType value makes the whole read fail.
          _tmpContactType =
              __Type_stringToEnum(_stmt.getText(index = _columnIndexOfContactType))
          val _tmpInitiatedByOwner: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(index = _columnIndexOfInitiatedByOwner).toInt()
          _tmpInitiatedByOwner = _tmp != 0
          val _tmpLastReaction: MessageReaction?
          val _tmp_1: String?
          if (_stmt.isNull(index = _columnIndexOfLastReaction)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(index = _columnIndexOfLastReaction)
          }
          // The converter receives null when the column is NULL and decides the result itself.
          // There is no separate null branch here.
          _tmpLastReaction = __converters.toMessageReaction(_tmp_1)
          val _tmpProfileHasVerifiedPhoto: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(index = _columnIndexOfProfileHasVerifiedPhoto).toInt()
          _tmpProfileHasVerifiedPhoto = _tmp_2 != 0
          val _tmpProfileLastVisit: String?
          if (_stmt.isNull(index = _columnIndexOfProfileLastVisit)) {
            _tmpProfileLastVisit = null
          } else {
            _tmpProfileLastVisit = _stmt.getText(index = _columnIndexOfProfileLastVisit)
          }
          val _tmpProfileIsMyContact: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(index = _columnIndexOfProfileIsMyContact).toInt()
          _tmpProfileIsMyContact = _tmp_3 != 0
          val _tmpIsChatBlocked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(index = _columnIndexOfIsChatBlocked).toInt()
          _tmpIsChatBlocked = _tmp_4 != 0
          val _tmpChatBlockedReason: String?
          if (_stmt.isNull(index = _columnIndexOfChatBlockedReason)) {
            _tmpChatBlockedReason = null
          } else {
            _tmpChatBlockedReason = _stmt.getText(index = _columnIndexOfChatBlockedReason)
          }
          val _tmpChatBlockedKey: BlockType?
          val _tmp_5: String?
          if (_stmt.isNull(index = _columnIndexOfChatBlockedKey)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(index = _columnIndexOfChatBlockedKey)
          }
          // Same pattern as lastReaction: NULL reaches toBlockKeyType as null, and text is decoded
          // by the converter.
          _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_5)
          val _tmpIsStopChat: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(index = _columnIndexOfIsStopChat).toInt()
          _tmpIsStopChat = _tmp_6 != 0
          val _tmpIsIncognito: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(index = _columnIndexOfIsIncognito).toInt()
          _tmpIsIncognito = _tmp_7 != 0
          val _tmpUrlFormat: String?
          if (_stmt.isNull(index = _columnIndexOfUrlFormat)) {
            _tmpUrlFormat = null
          } else {
            _tmpUrlFormat = _stmt.getText(index = _columnIndexOfUrlFormat)
          }
          val _tmpIsPrivatePhotoEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(index = _columnIndexOfIsPrivatePhotoEnabled).toInt()
          _tmpIsPrivatePhotoEnabled = _tmp_8 != 0
          val _tmpIsPrivateStreamEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(index = _columnIndexOfIsPrivateStreamEnabled).toInt()
          _tmpIsPrivateStreamEnabled = _tmp_9 != 0
          val _tmpSpaceTimeLocation: String?
          if (_stmt.isNull(index = _columnIndexOfSpaceTimeLocation)) {
            _tmpSpaceTimeLocation = null
          } else {
            _tmpSpaceTimeLocation = _stmt.getText(index = _columnIndexOfSpaceTimeLocation)
          }
          val _tmpCity: String
          // city is read without an isNull check, matching the write side, which never binds NULL
          // for it.
          _tmpCity = _stmt.getText(index = _columnIndexOfCity)
          val _tmpDistanceText: String?
          if (_stmt.isNull(index = _columnIndexOfDistanceText)) {
            _tmpDistanceText = null
          } else {
            _tmpDistanceText = _stmt.getText(index = _columnIndexOfDistanceText)
          }
          val _tmpStopChatNotice: INotice?
          val _tmp_10: String?
          if (_stmt.isNull(index = _columnIndexOfStopChatNotice)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(index = _columnIndexOfStopChatNotice)
          }
          // stopChatNotice and privatePhotoDisablingReason are decoded by the same toNotice, each
          // from its own column.
          _tmpStopChatNotice = __converters.toNotice(_tmp_10)
          val _tmpPrivatePhotoDisablingReason: INotice?
          val _tmp_11: String?
          if (_stmt.isNull(index = _columnIndexOfPrivatePhotoDisablingReason)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(index = _columnIndexOfPrivatePhotoDisablingReason)
          }
          _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_11)
          val _tmpRequestStatus: ContactRequestStatus?
          if (_stmt.isNull(index = _columnIndexOfRequestStatus)) {
            _tmpRequestStatus = null
          } else {
            // A NULL column skips the mapper and yields null. Text that matches no status throws
            // IllegalArgumentException from __ContactRequestStatus_stringToEnum.
            _tmpRequestStatus =
                __ContactRequestStatus_stringToEnum(_stmt.getText(index = _columnIndexOfRequestStatus))
          }
          val _tmpPhotoRestriction: PhotoRestrictionImpl?
          val _tmp_13: String
          // photoRestriction is read with getText and passed on without an isNull check. The write
          // side never binds NULL for this column.
          _tmp_13 = _stmt.getText(index = _columnIndexOfPhotoRestriction)
          _tmpPhotoRestriction = __converters.toPhotoRestriction(_tmp_13)
          val _tmpIsCallAvailable: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(index = _columnIndexOfIsCallAvailable).toInt()
          _tmpIsCallAvailable = _tmp_14 != 0
          val _tmpHideInput: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(index = _columnIndexOfHideInput).toInt()
          _tmpHideInput = _tmp_15 != 0
          val _tmpIncognitoCanView: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(index = _columnIndexOfIncognitoCanView).toInt()
          _tmpIncognitoCanView = _tmp_16 != 0
          _result =
              ChatInfoDBO(contactIdOwner = _tmpContactIdOwner, profileId = _tmpProfileId,
              contactType = _tmpContactType, initiatedByOwner = _tmpInitiatedByOwner, lastReaction =
              _tmpLastReaction, profileHasVerifiedPhoto = _tmpProfileHasVerifiedPhoto,
              profileLastVisit = _tmpProfileLastVisit, profileIsMyContact = _tmpProfileIsMyContact,
              isChatBlocked = _tmpIsChatBlocked, chatBlockedReason = _tmpChatBlockedReason,
              chatBlockedKey = _tmpChatBlockedKey, isStopChat = _tmpIsStopChat, isIncognito =
              _tmpIsIncognito, urlFormat = _tmpUrlFormat, isPrivatePhotoEnabled =
              _tmpIsPrivatePhotoEnabled, isPrivateStreamEnabled = _tmpIsPrivateStreamEnabled,
              spaceTimeLocation = _tmpSpaceTimeLocation, city = _tmpCity, distanceText =
              _tmpDistanceText, stopChatNotice = _tmpStopChatNotice, privatePhotoDisablingReason =
              _tmpPrivatePhotoDisablingReason, requestStatus = _tmpRequestStatus, photoRestriction =
              _tmpPhotoRestriction, isCallAvailable = _tmpIsCallAvailable, hideInput = _tmpHideInput,
              incognitoCanView = _tmpIncognitoCanView)
        } else {
          // No matching ContactChatInfo2 row gives null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds a ContactForChatDBO from the Contact2 row together with its ChatInfoDBO and
   * MessageDraftDBO, all matched by profileId. inTransaction is true so that the base row and both
   * relation reads see the same database state.
   */
  public override suspend fun getContactForChatByProfileId(profileId: Long): ContactForChatDBO? {
    val _sql: String = "SELECT * FROM Contact2 WHERE profileId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = profileId)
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
        // Both maps get one entry per profileId found. Each value starts as null and is replaced
        // only if the related table has a row, so a contact with no chat info or no draft gets
        // null for that part.
        val _collectionChatInfo: LongSparseArray<ChatInfoDBO?> =
            LongSparseArray<ChatInfoDBO?>()
        val _collectionMessageDraft: LongSparseArray<MessageDraftDBO?> =
            LongSparseArray<MessageDraftDBO?>()
        // First pass: it steps through every matching row only to collect keys, and builds nothing
        // yet. Putting the same key twice leaves a single entry, so duplicate profileIds cause no
        // duplicate lookups.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(index = _columnIndexOfProfileId)
          _collectionChatInfo.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(index = _columnIndexOfProfileId)
          _collectionMessageDraft.put(_tmpKey_1, null)
        }
        // reset rewinds the statement so the second pass starts again at the first row. The bound
        // profileId stays bound, so the same query runs again.
        _stmt.reset()
        // Both relation queries run on the same connection and transaction before any entity is
        // built, so the lookups below only read the filled maps.
        fetchChatInfoRelation(_connection, _collectionChatInfo)
        fetchMessageDraftRelation(_connection, _collectionMessageDraft)
        val _result: ContactForChatDBO?
        if (_stmt.step()) {
          val _tmp_1: ContactBaseDBO
          val _tmpContactId: Long
          _tmpContactId = _stmt.getLong(index = _columnIndexOfContactId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(index = _columnIndexOfName)
          val _tmpAge: Int?
          if (_stmt.isNull(index = _columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(index = _columnIndexOfAge).toInt()
          }
          val _tmpGender: Gender?
          val _tmp: Int
          _tmp = _stmt.getLong(index = _columnIndexOfGender).toInt()
          // Same decoding as in getContactBaseByProfileId: gender is read as an integer with no
          // null check and mapped by toGender.
          _tmpGender = __converters.toGender(_tmp)
          val _tmpIsOnline: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(index = _columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_2 != 0
          val _tmpSquarePhotoUrl: String?
          if (_stmt.isNull(index = _columnIndexOfSquarePhotoUrl)) {
            _tmpSquarePhotoUrl = null
          } else {
            _tmpSquarePhotoUrl = _stmt.getText(index = _columnIndexOfSquarePhotoUrl)
          }
          val _tmpChangeTime: Long
          _tmpChangeTime = _stmt.getLong(index = _columnIndexOfChangeTime)
          val _tmpIsMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(index = _columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_3 != 0
          val _tmpIsInFavorites: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(index = _columnIndexOfIsInFavorites).toInt()
          _tmpIsInFavorites = _tmp_4 != 0
          val _tmpHasUnread: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(index = _columnIndexOfHasUnread).toInt()
          _tmpHasUnread = _tmp_5 != 0
          val _tmpMessagesCount: Int
          _tmpMessagesCount = _stmt.getLong(index = _columnIndexOfMessagesCount).toInt()
          val _tmpNewMessagesCount: Int
          _tmpNewMessagesCount = _stmt.getLong(index = _columnIndexOfNewMessagesCount).toInt()
          val _tmpHasNewReaction: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(index = _columnIndexOfHasNewReaction).toInt()
          _tmpHasNewReaction = _tmp_6 != 0
          val _tmpAutoDeleteDate: Long?
          if (_stmt.isNull(index = _columnIndexOfAutoDeleteDate)) {
            _tmpAutoDeleteDate = null
          } else {
            _tmpAutoDeleteDate = _stmt.getLong(index = _columnIndexOfAutoDeleteDate)
          }
          val _tmpIsSupport: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(index = _columnIndexOfIsSupport).toInt()
          _tmpIsSupport = _tmp_7 != 0
          val _tmpProfileIsDeleted: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(index = _columnIndexOfProfileIsDeleted).toInt()
          _tmpProfileIsDeleted = _tmp_8 != 0
          val _tmpIgnoredByMe: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(index = _columnIndexOfIgnoredByMe).toInt()
          _tmpIgnoredByMe = _tmp_9 != 0
          val _tmpIgnoredByThem: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(index = _columnIndexOfIgnoredByThem).toInt()
          _tmpIgnoredByThem = _tmp_10 != 0
          val _tmpIsPossibleIgnore: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(index = _columnIndexOfIsPossibleIgnore)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(index = _columnIndexOfIsPossibleIgnore).toInt()
          }
          // Restores the three-state isPossibleIgnore: NULL gives null, 0 gives false, and any
          // other value gives true.
          _tmpIsPossibleIgnore = _tmp_11?.let { it != 0 }
          val _tmpIsBot: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(index = _columnIndexOfIsBot).toInt()
          _tmpIsBot = _tmp_12 != 0
          val _tmpProfileIsVip: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(index = _columnIndexOfProfileIsVip).toInt()
          _tmpProfileIsVip = _tmp_13 != 0
          _tmp_1 =
              ContactBaseDBO(isBot = _tmpIsBot, contactId = _tmpContactId, profileId = _tmpProfileId,
              name = _tmpName, age = _tmpAge, gender = _tmpGender, isOnline = _tmpIsOnline,
              squarePhotoUrl = _tmpSquarePhotoUrl, changeTime = _tmpChangeTime, isMuted =
              _tmpIsMuted, isInFavorites = _tmpIsInFavorites, hasUnread = _tmpHasUnread,
              messagesCount = _tmpMessagesCount, newMessagesCount = _tmpNewMessagesCount,
              hasNewReaction = _tmpHasNewReaction, autoDeleteDate = _tmpAutoDeleteDate, isSupport =
              _tmpIsSupport, profileIsDeleted = _tmpProfileIsDeleted, ignoredByMe =
              _tmpIgnoredByMe, ignoredByThem = _tmpIgnoredByThem, isPossibleIgnore =
              _tmpIsPossibleIgnore, profileIsVip = _tmpProfileIsVip)
          val _relationCollectionKey: Long
          _relationCollectionKey = _stmt.getLong(index = _columnIndexOfProfileId)
          // The key comes from the current row's profileId. get returns the value filled in by
          // fetchChatInfoRelation, or null if ContactChatInfo2 has no row for it.
          val _tmp_14: ChatInfoDBO? = _collectionChatInfo.get(_relationCollectionKey)
          val _relationCollectionKey_1: Long
          _relationCollectionKey_1 = _stmt.getLong(index = _columnIndexOfProfileId)
          // Same lookup for the draft. A contact with no saved draft gets null here.
          val _tmp_15: MessageDraftDBO? = _collectionMessageDraft.get(_relationCollectionKey_1)
          // The arguments are positional: base row, then chat info, then draft.
          _result = ContactForChatDBO(_tmp_1, _tmp_14, _tmp_15)
        } else {
          // No Contact2 row for profileId gives null, even if chat info or a draft exists for it.
          // The relation maps are empty in that case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass shape as getContactForChatByProfileId, but it pairs the base row with
   * ContactListInfoDBO and the draft, again inside one transaction.
   */
  public override suspend fun getContactForListByProfileId(profileId: Long): ContactForListDBO? {
    val _sql: String = "SELECT * FROM Contact2 WHERE profileId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = profileId)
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
        val _collectionListInfo: LongSparseArray<ContactListInfoDBO?> =
            LongSparseArray<ContactListInfoDBO?>()
        val _collectionMessageDraft: LongSparseArray<MessageDraftDBO?> =
            LongSparseArray<MessageDraftDBO?>()
        // This first pass only collects keys into both maps, which start with null values, and
        // builds no entity.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(index = _columnIndexOfProfileId)
          _collectionListInfo.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(index = _columnIndexOfProfileId)
          _collectionMessageDraft.put(_tmpKey_1, null)
        }
        // Rewinds so the entity pass below reruns the same bound query from its first row.
        _stmt.reset()
        // Fills list info, including the embedded last message, from ContactListInfo2. Keys with
        // no row stay null.
        fetchContactListInfoRelation(_connection, _collectionListInfo)
        fetchMessageDraftRelation(_connection, _collectionMessageDraft)
        val _result: ContactForListDBO?
        if (_stmt.step()) {
          val _tmp: ContactBaseDBO
          val _tmpContactId: Long
          _tmpContactId = _stmt.getLong(index = _columnIndexOfContactId)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmpName: String
          _tmpName = _stmt.getText(index = _columnIndexOfName)
          val _tmpAge: Int?
          if (_stmt.isNull(index = _columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(index = _columnIndexOfAge).toInt()
          }
          val _tmpGender: Gender?
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(index = _columnIndexOfGender).toInt()
          _tmpGender = __converters.toGender(_tmp_1)
          val _tmpIsOnline: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(index = _columnIndexOfIsOnline).toInt()
          _tmpIsOnline = _tmp_2 != 0
          val _tmpSquarePhotoUrl: String?
          if (_stmt.isNull(index = _columnIndexOfSquarePhotoUrl)) {
            _tmpSquarePhotoUrl = null
          } else {
            _tmpSquarePhotoUrl = _stmt.getText(index = _columnIndexOfSquarePhotoUrl)
          }
          val _tmpChangeTime: Long
          _tmpChangeTime = _stmt.getLong(index = _columnIndexOfChangeTime)
          val _tmpIsMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(index = _columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_3 != 0
          val _tmpIsInFavorites: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(index = _columnIndexOfIsInFavorites).toInt()
          _tmpIsInFavorites = _tmp_4 != 0
          val _tmpHasUnread: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(index = _columnIndexOfHasUnread).toInt()
          _tmpHasUnread = _tmp_5 != 0
          val _tmpMessagesCount: Int
          _tmpMessagesCount = _stmt.getLong(index = _columnIndexOfMessagesCount).toInt()
          val _tmpNewMessagesCount: Int
          _tmpNewMessagesCount = _stmt.getLong(index = _columnIndexOfNewMessagesCount).toInt()
          val _tmpHasNewReaction: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(index = _columnIndexOfHasNewReaction).toInt()
          _tmpHasNewReaction = _tmp_6 != 0
          val _tmpAutoDeleteDate: Long?
          if (_stmt.isNull(index = _columnIndexOfAutoDeleteDate)) {
            _tmpAutoDeleteDate = null
          } else {
            _tmpAutoDeleteDate = _stmt.getLong(index = _columnIndexOfAutoDeleteDate)
          }
          val _tmpIsSupport: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(index = _columnIndexOfIsSupport).toInt()
          _tmpIsSupport = _tmp_7 != 0
          val _tmpProfileIsDeleted: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(index = _columnIndexOfProfileIsDeleted).toInt()
          _tmpProfileIsDeleted = _tmp_8 != 0
          val _tmpIgnoredByMe: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(index = _columnIndexOfIgnoredByMe).toInt()
          _tmpIgnoredByMe = _tmp_9 != 0
          val _tmpIgnoredByThem: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(index = _columnIndexOfIgnoredByThem).toInt()
          _tmpIgnoredByThem = _tmp_10 != 0
          val _tmpIsPossibleIgnore: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(index = _columnIndexOfIsPossibleIgnore)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(index = _columnIndexOfIsPossibleIgnore).toInt()
          }
          _tmpIsPossibleIgnore = _tmp_11?.let { it != 0 }
          val _tmpIsBot: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(index = _columnIndexOfIsBot).toInt()
          _tmpIsBot = _tmp_12 != 0
          val _tmpProfileIsVip: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(index = _columnIndexOfProfileIsVip).toInt()
          _tmpProfileIsVip = _tmp_13 != 0
          _tmp =
              ContactBaseDBO(isBot = _tmpIsBot, contactId = _tmpContactId, profileId = _tmpProfileId,
              name = _tmpName, age = _tmpAge, gender = _tmpGender, isOnline = _tmpIsOnline,
              squarePhotoUrl = _tmpSquarePhotoUrl, changeTime = _tmpChangeTime, isMuted =
              _tmpIsMuted, isInFavorites = _tmpIsInFavorites, hasUnread = _tmpHasUnread,
              messagesCount = _tmpMessagesCount, newMessagesCount = _tmpNewMessagesCount,
              hasNewReaction = _tmpHasNewReaction, autoDeleteDate = _tmpAutoDeleteDate, isSupport =
              _tmpIsSupport, profileIsDeleted = _tmpProfileIsDeleted, ignoredByMe =
              _tmpIgnoredByMe, ignoredByThem = _tmpIgnoredByThem, isPossibleIgnore =
              _tmpIsPossibleIgnore, profileIsVip = _tmpProfileIsVip)
          val _relationCollectionKey: Long
          _relationCollectionKey = _stmt.getLong(index = _columnIndexOfProfileId)
          // Yields the ContactListInfoDBO for this profileId, or null when ContactListInfo2 has no
          // row for it.
          val _tmp_14: ContactListInfoDBO? = _collectionListInfo.get(_relationCollectionKey)
          val _relationCollectionKey_1: Long
          _relationCollectionKey_1 = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmp_15: MessageDraftDBO? = _collectionMessageDraft.get(_relationCollectionKey_1)
          // The arguments are positional: base row, then list info, then draft.
          _result = ContactForListDBO(_tmp, _tmp_14, _tmp_15)
        } else {
          // Without a Contact2 row the result is null, whatever the other tables hold.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the subset of profileIds that already have a Contact2 row. For example, input [1, 2,
   * 3] with rows for 1 and 3 gives [1, 3]. The order follows the rows SQLite returns, not the
   * input order.
   */
  public override suspend fun getExistentProfileIdsFrom(profileIds: List<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT profileId FROM Contact2 WHERE profileId IN (")
    val _inputSize: Int = profileIds.size
    // appendPlaceholders adds one ? per list element, separated by commas, so three ids give IN
    // (?,?,?). An empty list gives IN (), which SQLite accepts and which matches no row, so the
    // result is empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The binds start at 1 and follow the list order, so element i goes to placeholder i + 1.
        for (_item: Long in profileIds) {
          _stmt.bindLong(index = _argIndex, value = _item)
          _argIndex++
        }
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Long
          // Only profileId is selected, so it sits at column index 0.
          _item_1 = _stmt.getLong(index = 0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets isInFavorites for every Contact2 row whose profileId is in the list. Ids with no row
   * change nothing.
   */
  public override suspend fun setContactsIsInFavoriteByProfileId(profileIds: List<Long>,
      inFavorite: Boolean): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    // With UPDATE OR REPLACE, if the new value broke a unique constraint, the clashing rows would
    // be deleted instead of the update failing.
    _stringBuilder.append("UPDATE OR REPLACE Contact2 SET ")
    _stringBuilder.append("isInFavorites")
    _stringBuilder.append(" = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("profileId")
    _stringBuilder.append(" IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 takes the flag, so the ids start at placeholder 2. For example, inFavorite
        // = true with ids [5, 9] binds 1 to 1, 2 to 5 and 3 to 9.
        val _tmp: Int = if (inFavorite) 1 else 0
        _stmt.bindLong(index = _argIndex, value = _tmp.toLong())
        _argIndex = 2
        for (_item: Long in profileIds) {
          _stmt.bindLong(index = _argIndex, value = _item)
          _argIndex++
        }
        // An UPDATE returns no rows, so one step() runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as setContactsIsInFavoriteByProfileId, writing isMuted: the flag goes to
   * placeholder 1 and the ids from placeholder 2 on.
   */
  public override suspend fun setIsMutedByProfileId(profileIds: List<Long>, isMuted: Boolean): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE OR REPLACE Contact2 SET ")
    _stringBuilder.append("isMuted")
    _stringBuilder.append(" = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("profileId")
    _stringBuilder.append(" IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isMuted) 1 else 0
        _stmt.bindLong(index = _argIndex, value = _tmp.toLong())
        _argIndex = 2
        for (_item: Long in profileIds) {
          _stmt.bindLong(index = _argIndex, value = _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape again, writing ignoredByMe for the listed profileIds. ignoredByThem is not touched.
   */
  public override suspend fun setContactsIsIgnoredByMeByProfileIds(profileIds: List<Long>,
      isIgnoredByMe: Boolean): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE OR REPLACE Contact2 SET ")
    _stringBuilder.append("ignoredByMe")
    _stringBuilder.append(" = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE ")
    _stringBuilder.append("profileId")
    _stringBuilder.append(" IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isIgnoredByMe) 1 else 0
        _stmt.bindLong(index = _argIndex, value = _tmp.toLong())
        _argIndex = 2
        for (_item: Long in profileIds) {
          _stmt.bindLong(index = _argIndex, value = _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Single-row variant: placeholder 1 is the flag and placeholder 2 is the profileId. A profileId
   * with no row changes nothing.
   */
  public override suspend fun setHasNewReaction(profileId: Long, hasNewReaction: Boolean): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "UPDATE OR REPLACE Contact2 SET hasNewReaction = ? WHERE profileId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (hasNewReaction) 1 else 0
      _stmt.bindLong(index = _argIndex, value = _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(index = _argIndex, value = profileId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes only lastMessage_isNew in ContactListInfo2. The other five lastMessage_ columns and the
   * Contact2 unread fields keep their values.
   */
  public override suspend fun setLastMessageIsUnread(profileId: Long, isNew: Boolean): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String =
        "UPDATE OR REPLACE ContactListInfo2 SET lastMessage_isNew = ? WHERE profileId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (isNew) 1 else 0
      _stmt.bindLong(index = _argIndex, value = _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(index = _argIndex, value = profileId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the fromMessageType text in lastMessage_type of the ContactListInfo2 row. The read
   * paths decode it with toMessageType.
   */
  public override suspend fun setLastMessageType(profileId: Long, messageType: MessageType): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String =
        "UPDATE OR REPLACE ContactListInfo2 SET lastMessage_type = ? WHERE profileId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(index = _argIndex, value = __converters.fromMessageType(messageType))
      _argIndex = 2
      _stmt.bindLong(index = _argIndex, value = profileId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Marks the listed contacts as read by setting hasUnread and newMessagesCount to 0.
   * messagesCount and the lastMessage_isNew flag in ContactListInfo2 stay as they are.
   */
  public override suspend fun setReaded(profileIds: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE OR REPLACE Contact2 SET hasUnread = 0, newMessagesCount = 0 WHERE profileId IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in profileIds) {
          _stmt.bindLong(index = _argIndex, value = _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets hasUnread to 1 and newMessagesCount to exactly 1 rather than adding to it, so a contact
   * with 4 new messages also ends at 1.
   */
  public override suspend fun setUnread(profileIds: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE OR REPLACE Contact2 SET hasUnread = 1, newMessagesCount = 1  WHERE profileId IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in profileIds) {
          _stmt.bindLong(index = _argIndex, value = _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * There is no WHERE clause, so every Contact2 row gets hasUnread = 0 and newMessagesCount = 0.
   */
  public override suspend fun setAllHadRead(): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String =
        "UPDATE OR REPLACE Contact2 SET hasUnread = 0, newMessagesCount = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The body lives in a default method of the ContactsPrivateDao interface. This override wraps
   * the call so the whole call runs as one transaction.
   */
  @Insert
  @Transaction
  public override suspend fun saveContactsFromListApi(list: List<ContactFromContactListApiDBO>) {
    // If the interface body throws, the transaction is rolled back, so none of the writes it made
    // through this DAO stay.
    return performInTransactionSuspending(__db) {
      super<ContactsPrivateDao>.saveContactsFromListApi(list)
    }
  }

  /**
   * Same wrapping as saveContactsFromListApi, here for chat API data: the interface's default body
   * runs inside a single transaction and is rolled back if it throws.
   */
  @Insert
  @Transaction
  public override suspend fun saveContactsFromChatApi(list: List<ContactFromChatApiDBO>) {
    return performInTransactionSuspending(__db) {
      super<ContactsPrivateDao>.saveContactsFromChatApi(list)
    }
  }

  /**
   * Deletes only from Contact2. Rows for the same profileIds in ContactChatInfo2, ContactListInfo2
   * and ContactMessageDraft2 are not touched by this statement.
   */
  public override suspend fun deleteByProfileIds(profileId: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Contact2 WHERE profileId IN (")
    val _inputSize: Int = profileId.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in profileId) {
          _stmt.bindLong(index = _argIndex, value = _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites all six lastMessage_ columns of the ContactListInfo2 row for profileId. If no such
   * row exists, nothing is written and no row is created.
   */
  public override suspend fun updateLastMessage(
    profileId: Long,
    id: Long,
    timestamp: Long,
    type: MessageType,
    text: String,
    isIncoming: Boolean,
    isNew: Boolean,
  ): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String =
        """
        |UPDATE OR REPLACE ContactListInfo2 SET 
        |            lastMessage_id = ?, 
        |            lastMessage_timestamp = ?,
        |            lastMessage_type = ?,
        |            lastMessage_text = ?,
        |            lastMessage_isIncoming = ?,
        |            lastMessage_isNew = ?
        |            WHERE profileId = ?
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(index = _argIndex, value = id)
      _argIndex = 2
      _stmt.bindLong(index = _argIndex, value = timestamp)
      _argIndex = 3
      // type uses the same converter as the insert adapter, so the read paths decode it with
      // toMessageType.
      _stmt.bindText(index = _argIndex, value = __converters.fromMessageType(type))
      _argIndex = 4
      _stmt.bindText(index = _argIndex, value = text)
      _argIndex = 5
      val _tmp: Int = if (isIncoming) 1 else 0
      _stmt.bindLong(index = _argIndex, value = _tmp.toLong())
      _argIndex = 6
      val _tmp_1: Int = if (isNew) 1 else 0
      _stmt.bindLong(index = _argIndex, value = _tmp_1.toLong())
      _argIndex = 7
      // The placeholders follow the SET order, 1 to 6, and the WHERE profileId comes last at
      // placeholder 7.
      _stmt.bindLong(index = _argIndex, value = profileId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets all six lastMessage_ columns to NULL, which is exactly the state that
   * fetchContactListInfoRelation reads back as lastMessage = null.
   */
  public override suspend fun clearLastMessage(profileId: Long): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String =
        """
        |UPDATE OR REPLACE ContactListInfo2 SET 
        |            lastMessage_id = NULL, 
        |            lastMessage_timestamp = NULL,
        |            lastMessage_type = NULL,
        |            lastMessage_text = NULL,
        |            lastMessage_isIncoming = NULL,
        |            lastMessage_isNew = NULL
        |            WHERE profileId = ?
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(index = _argIndex, value = profileId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the draft row or rows for one profileId. The other tables are untouched.
   */
  public override suspend fun deleteDraftByProfileId(profileId: Long): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM ContactMessageDraft2 WHERE profileId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(index = _argIndex, value = profileId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties Contact2 only. The three other tables keep their rows unless deleteAllChat,
   * deleteAllList and deleteAllDraft are also called.
   */
  public override suspend fun deleteAllBase(): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM Contact2"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties ContactChatInfo2 only.
   */
  public override suspend fun deleteAllChat(): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM ContactChatInfo2"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties ContactListInfo2 only, including every stored last message.
   */
  public override suspend fun deleteAllList(): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM ContactListInfo2"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties ContactMessageDraft2 only.
   */
  public override suspend fun deleteAllDraft(): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM ContactMessageDraft2"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map in place. The keys are profileIds, and each value starts as null and is replaced by
   * the ChatInfoDBO read from ContactChatInfo2. Keys with no row stay null. The caller's
   * connection is used, so the read shares the caller's transaction.
   */
  private fun fetchChatInfoRelation(_connection: SQLiteConnection, _map: LongSparseArray<ChatInfoDBO?>) {
    // With no keys there is nothing to ask for. Returning early also avoids preparing an IN ()
    // query.
    if (_map.size() == 0) {
      return
    }
    // With more than 999 keys the work goes to recursiveFetchLongSparseArray. It splits the map
    // into smaller maps, calls this method on each one and carries the fetched values back into
    // _map.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchChatInfoRelation(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly in a fixed order, which is why the indexes below are the
    // constants 0 to 25 and not name lookups. Reordering this list means changing those constants
    // with it.
    _stringBuilder.append("SELECT `contactIdOwner`,`profileId`,`contactType`,`initiatedByOwner`,`lastReaction`,`profileHasVerifiedPhoto`,`profileLastVisit`,`profileIsMyContact`,`isChatBlocked`,`chatBlockedReason`,`chatBlockedKey`,`isStopChat`,`isIncognito`,`urlFormat`,`isPrivatePhotoEnabled`,`isPrivateStreamEnabled`,`spaceTimeLocation`,`city`,`distance`,`stopChatNotice`,`privatePhotoDisablingReason`,`requestStatus`,`photoRestriction`,`isCallAvailable`,`hideInput`,`incognitoCanView` FROM `ContactChatInfo2` WHERE `profileId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // The placeholders are bound from the map keys in index order. Their count matches _inputSize
    // because both come from _map.size().
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(index = _argIndex, value = _item)
      _argIndex++
    }
    try {
      // profileId is looked up by name to read each row's key. A result of -1 means the column is
      // absent, and the method then returns with every value still null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "profileId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfContactIdOwner: Int = 0
      val _columnIndexOfProfileId: Int = 1
      val _columnIndexOfContactType: Int = 2
      val _columnIndexOfInitiatedByOwner: Int = 3
      val _columnIndexOfLastReaction: Int = 4
      val _columnIndexOfProfileHasVerifiedPhoto: Int = 5
      val _columnIndexOfProfileLastVisit: Int = 6
      val _columnIndexOfProfileIsMyContact: Int = 7
      val _columnIndexOfIsChatBlocked: Int = 8
      val _columnIndexOfChatBlockedReason: Int = 9
      val _columnIndexOfChatBlockedKey: Int = 10
      val _columnIndexOfIsStopChat: Int = 11
      val _columnIndexOfIsIncognito: Int = 12
      val _columnIndexOfUrlFormat: Int = 13
      val _columnIndexOfIsPrivatePhotoEnabled: Int = 14
      val _columnIndexOfIsPrivateStreamEnabled: Int = 15
      val _columnIndexOfSpaceTimeLocation: Int = 16
      val _columnIndexOfCity: Int = 17
      val _columnIndexOfDistanceText: Int = 18
      val _columnIndexOfStopChatNotice: Int = 19
      val _columnIndexOfPrivatePhotoDisablingReason: Int = 20
      val _columnIndexOfRequestStatus: Int = 21
      val _columnIndexOfPhotoRestriction: Int = 22
      val _columnIndexOfIsCallAvailable: Int = 23
      val _columnIndexOfHideInput: Int = 24
      val _columnIndexOfIncognitoCanView: Int = 25
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(index = _itemKeyIndex)
        // Rows whose key is not in the map are skipped. If two rows share a profileId, the later
        // one overwrites the earlier in _map.
        if (_map.containsKey(_tmpKey)) {
          val _tmpContactIdOwner: Long
          _tmpContactIdOwner = _stmt.getLong(index = _columnIndexOfContactIdOwner)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmpContactType: Contact.Type
          _tmpContactType =
              __Type_stringToEnum(_stmt.getText(index = _columnIndexOfContactType))
          val _tmpInitiatedByOwner: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(index = _columnIndexOfInitiatedByOwner).toInt()
          _tmpInitiatedByOwner = _tmp != 0
          val _tmpLastReaction: MessageReaction?
          val _tmp_1: String?
          if (_stmt.isNull(index = _columnIndexOfLastReaction)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(index = _columnIndexOfLastReaction)
          }
          _tmpLastReaction = __converters.toMessageReaction(_tmp_1)
          val _tmpProfileHasVerifiedPhoto: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(index = _columnIndexOfProfileHasVerifiedPhoto).toInt()
          _tmpProfileHasVerifiedPhoto = _tmp_2 != 0
          val _tmpProfileLastVisit: String?
          if (_stmt.isNull(index = _columnIndexOfProfileLastVisit)) {
            _tmpProfileLastVisit = null
          } else {
            _tmpProfileLastVisit = _stmt.getText(index = _columnIndexOfProfileLastVisit)
          }
          val _tmpProfileIsMyContact: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(index = _columnIndexOfProfileIsMyContact).toInt()
          _tmpProfileIsMyContact = _tmp_3 != 0
          val _tmpIsChatBlocked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(index = _columnIndexOfIsChatBlocked).toInt()
          _tmpIsChatBlocked = _tmp_4 != 0
          val _tmpChatBlockedReason: String?
          if (_stmt.isNull(index = _columnIndexOfChatBlockedReason)) {
            _tmpChatBlockedReason = null
          } else {
            _tmpChatBlockedReason = _stmt.getText(index = _columnIndexOfChatBlockedReason)
          }
          val _tmpChatBlockedKey: BlockType?
          val _tmp_5: String?
          if (_stmt.isNull(index = _columnIndexOfChatBlockedKey)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(index = _columnIndexOfChatBlockedKey)
          }
          _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_5)
          val _tmpIsStopChat: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(index = _columnIndexOfIsStopChat).toInt()
          _tmpIsStopChat = _tmp_6 != 0
          val _tmpIsIncognito: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(index = _columnIndexOfIsIncognito).toInt()
          _tmpIsIncognito = _tmp_7 != 0
          val _tmpUrlFormat: String?
          if (_stmt.isNull(index = _columnIndexOfUrlFormat)) {
            _tmpUrlFormat = null
          } else {
            _tmpUrlFormat = _stmt.getText(index = _columnIndexOfUrlFormat)
          }
          val _tmpIsPrivatePhotoEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(index = _columnIndexOfIsPrivatePhotoEnabled).toInt()
          _tmpIsPrivatePhotoEnabled = _tmp_8 != 0
          val _tmpIsPrivateStreamEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(index = _columnIndexOfIsPrivateStreamEnabled).toInt()
          _tmpIsPrivateStreamEnabled = _tmp_9 != 0
          val _tmpSpaceTimeLocation: String?
          if (_stmt.isNull(index = _columnIndexOfSpaceTimeLocation)) {
            _tmpSpaceTimeLocation = null
          } else {
            _tmpSpaceTimeLocation = _stmt.getText(index = _columnIndexOfSpaceTimeLocation)
          }
          val _tmpCity: String
          _tmpCity = _stmt.getText(index = _columnIndexOfCity)
          val _tmpDistanceText: String?
          if (_stmt.isNull(index = _columnIndexOfDistanceText)) {
            _tmpDistanceText = null
          } else {
            _tmpDistanceText = _stmt.getText(index = _columnIndexOfDistanceText)
          }
          val _tmpStopChatNotice: INotice?
          val _tmp_10: String?
          if (_stmt.isNull(index = _columnIndexOfStopChatNotice)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(index = _columnIndexOfStopChatNotice)
          }
          _tmpStopChatNotice = __converters.toNotice(_tmp_10)
          val _tmpPrivatePhotoDisablingReason: INotice?
          val _tmp_11: String?
          if (_stmt.isNull(index = _columnIndexOfPrivatePhotoDisablingReason)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(index = _columnIndexOfPrivatePhotoDisablingReason)
          }
          _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_11)
          val _tmpRequestStatus: ContactRequestStatus?
          if (_stmt.isNull(index = _columnIndexOfRequestStatus)) {
            _tmpRequestStatus = null
          } else {
            _tmpRequestStatus =
                __ContactRequestStatus_stringToEnum(_stmt.getText(index = _columnIndexOfRequestStatus))
          }
          val _tmpPhotoRestriction: PhotoRestrictionImpl?
          val _tmp_13: String
          _tmp_13 = _stmt.getText(index = _columnIndexOfPhotoRestriction)
          _tmpPhotoRestriction = __converters.toPhotoRestriction(_tmp_13)
          val _tmpIsCallAvailable: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(index = _columnIndexOfIsCallAvailable).toInt()
          _tmpIsCallAvailable = _tmp_14 != 0
          val _tmpHideInput: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(index = _columnIndexOfHideInput).toInt()
          _tmpHideInput = _tmp_15 != 0
          val _tmpIncognitoCanView: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(index = _columnIndexOfIncognitoCanView).toInt()
          _tmpIncognitoCanView = _tmp_16 != 0
          // Replaces the null placeholder for this key. The caller later reads the value by
          // profileId.
          _map.put(_tmpKey, ChatInfoDBO(contactIdOwner = _tmpContactIdOwner, profileId =
              _tmpProfileId, contactType = _tmpContactType, initiatedByOwner = _tmpInitiatedByOwner,
              lastReaction = _tmpLastReaction, profileHasVerifiedPhoto =
              _tmpProfileHasVerifiedPhoto, profileLastVisit = _tmpProfileLastVisit,
              profileIsMyContact = _tmpProfileIsMyContact, isChatBlocked = _tmpIsChatBlocked,
              chatBlockedReason = _tmpChatBlockedReason, chatBlockedKey = _tmpChatBlockedKey,
              isStopChat = _tmpIsStopChat, isIncognito = _tmpIsIncognito, urlFormat = _tmpUrlFormat,
              isPrivatePhotoEnabled = _tmpIsPrivatePhotoEnabled, isPrivateStreamEnabled =
              _tmpIsPrivateStreamEnabled, spaceTimeLocation = _tmpSpaceTimeLocation, city =
              _tmpCity, distanceText = _tmpDistanceText, stopChatNotice = _tmpStopChatNotice,
              privatePhotoDisablingReason = _tmpPrivatePhotoDisablingReason, requestStatus =
              _tmpRequestStatus, photoRestriction = _tmpPhotoRestriction, isCallAvailable =
              _tmpIsCallAvailable, hideInput = _tmpHideInput, incognitoCanView =
              _tmpIncognitoCanView))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same fill-in-place contract as fetchChatInfoRelation, for ContactListInfo2 rows. Keys with no
   * row keep their null value.
   */
  private fun fetchContactListInfoRelation(
    _connection: SQLiteConnection,
    _map: LongSparseArray<ContactListInfoDBO?>,
  ) {
    if (_map.size() == 0) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchContactListInfoRelation(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Explicit column order again. Positions 11 to 16 are the six lastMessage_ columns, and the
    // constant indexes below depend on that.
    _stringBuilder.append("SELECT `contactIdOwner`,`profileId`,`hasSuperlike`,`sortTime`,`isVerified`,`hasVerifiedPhotos`,`isNew`,`isIncognito`,`isFavoriteByThem`,`isBanned`,`historyWasErasedFrom`,`lastMessage_id`,`lastMessage_timestamp`,`lastMessage_type`,`lastMessage_text`,`lastMessage_isIncoming`,`lastMessage_isNew` FROM `ContactListInfo2` WHERE `profileId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(index = _argIndex, value = _item)
      _argIndex++
    }
    try {
      // A missing profileId column gives -1, and the method returns with every value still null,
      // as in fetchChatInfoRelation.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "profileId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfContactIdOwner: Int = 0
      val _columnIndexOfProfileId: Int = 1
      val _columnIndexOfHasSuperlike: Int = 2
      val _columnIndexOfSortTime: Int = 3
      val _columnIndexOfIsVerified: Int = 4
      val _columnIndexOfHasVerifiedPhotos: Int = 5
      val _columnIndexOfIsNew: Int = 6
      val _columnIndexOfIsIncognito: Int = 7
      val _columnIndexOfIsFavoriteByThem: Int = 8
      val _columnIndexOfIsBanned: Int = 9
      val _columnIndexOfHistoryWasErasedFrom: Int = 10
      // Indexes 11 to 16 are the six embedded lastMessage_ columns, named here by their
      // LastMessageDBO field names.
      val _columnIndexOfId: Int = 11
      val _columnIndexOfTimestamp: Int = 12
      val _columnIndexOfType: Int = 13
      val _columnIndexOfText: Int = 14
      val _columnIndexOfIsIncoming: Int = 15
      val _columnIndexOfIsNew_1: Int = 16
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(index = _itemKeyIndex)
        // Only keys that were asked for are filled. When a profileId appears twice, the last row
        // read wins.
        if (_map.containsKey(_tmpKey)) {
          val _tmpContactIdOwner: Long
          _tmpContactIdOwner = _stmt.getLong(index = _columnIndexOfContactIdOwner)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmpHasSuperlike: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(index = _columnIndexOfHasSuperlike).toInt()
          _tmpHasSuperlike = _tmp != 0
          val _tmpSortTime: Long
          _tmpSortTime = _stmt.getLong(index = _columnIndexOfSortTime)
          val _tmpIsVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(index = _columnIndexOfIsVerified).toInt()
          _tmpIsVerified = _tmp_1 != 0
          val _tmpHasVerifiedPhotos: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(index = _columnIndexOfHasVerifiedPhotos).toInt()
          _tmpHasVerifiedPhotos = _tmp_2 != 0
          val _tmpIsNew: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(index = _columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_3 != 0
          val _tmpIsIncognito: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(index = _columnIndexOfIsIncognito).toInt()
          _tmpIsIncognito = _tmp_4 != 0
          val _tmpIsFavoriteByThem: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(index = _columnIndexOfIsFavoriteByThem).toInt()
          _tmpIsFavoriteByThem = _tmp_5 != 0
          val _tmpIsBanned: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(index = _columnIndexOfIsBanned).toInt()
          _tmpIsBanned = _tmp_6 != 0
          val _tmpHistoryWasErasedFrom: Long?
          if (_stmt.isNull(index = _columnIndexOfHistoryWasErasedFrom)) {
            _tmpHistoryWasErasedFrom = null
          } else {
            _tmpHistoryWasErasedFrom = _stmt.getLong(index = _columnIndexOfHistoryWasErasedFrom)
          }
          val _tmpLastMessage: LastMessageDBO?
          val _tmp_7: LastMessageDBO?
          if (_stmt.isNull(index = _columnIndexOfId) &&
              _stmt.isNull(index = _columnIndexOfTimestamp) &&
              _stmt.isNull(index = _columnIndexOfType) &&
              _stmt.isNull(index = _columnIndexOfText) &&
              _stmt.isNull(index = _columnIndexOfIsIncoming) &&
              _stmt.isNull(index = _columnIndexOfIsNew_1)) {
            _tmp_7 = null
          } else {
            val _tmpId: Long
            _tmpId = _stmt.getLong(index = _columnIndexOfId)
            val _tmpTimestamp: Long
            _tmpTimestamp = _stmt.getLong(index = _columnIndexOfTimestamp)
            val _tmpType: MessageType?
            val _tmp_8: String
            _tmp_8 = _stmt.getText(index = _columnIndexOfType)
            // The type text is read without a null check and decoded by toMessageType.
            _tmpType = __converters.toMessageType(_tmp_8)
            val _tmpText: String
            _tmpText = _stmt.getText(index = _columnIndexOfText)
            val _tmpIsIncoming: Boolean
            val _tmp_9: Int
            _tmp_9 = _stmt.getLong(index = _columnIndexOfIsIncoming).toInt()
            _tmpIsIncoming = _tmp_9 != 0
            val _tmpIsNew_1: Boolean
            val _tmp_10: Int
            _tmp_10 = _stmt.getLong(index = _columnIndexOfIsNew_1).toInt()
            _tmpIsNew_1 = _tmp_10 != 0
            _tmp_7 =
                LastMessageDBO(id = _tmpId, timestamp = _tmpTimestamp, type = _tmpType, text =
                _tmpText, isIncoming = _tmpIsIncoming, isNew = _tmpIsNew_1)
          }
          _tmpLastMessage = _tmp_7
          // Replaces this key's null placeholder with the rebuilt list info, which carries the
          // embedded last message or null.
          _map.put(_tmpKey, ContactListInfoDBO(contactIdOwner = _tmpContactIdOwner, profileId =
              _tmpProfileId, hasSuperlike = _tmpHasSuperlike, sortTime = _tmpSortTime, isVerified =
              _tmpIsVerified, hasVerifiedPhotos = _tmpHasVerifiedPhotos, isNew = _tmpIsNew,
              isIncognito = _tmpIsIncognito, isFavoriteByThem = _tmpIsFavoriteByThem, isBanned =
              _tmpIsBanned, historyWasErasedFrom = _tmpHistoryWasErasedFrom, lastMessage =
              _tmpLastMessage))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same fill-in-place contract for drafts. A profileId with no ContactMessageDraft2 row keeps
   * null, so the caller's result has no draft.
   */
  private fun fetchMessageDraftRelation(_connection: SQLiteConnection, _map: LongSparseArray<MessageDraftDBO?>) {
    if (_map.size() == 0) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchMessageDraftRelation(_connection, it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The three columns come in a fixed order, so the indexes 0, 1 and 2 below are constants.
    _stringBuilder.append("SELECT `contactIdOwner`,`profileId`,`text` FROM `ContactMessageDraft2` WHERE `profileId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(index = _argIndex, value = _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "profileId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfContactIdOwner: Int = 0
      val _columnIndexOfProfileId: Int = 1
      val _columnIndexOfText: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(index = _itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpContactIdOwner: Long
          _tmpContactIdOwner = _stmt.getLong(index = _columnIndexOfContactIdOwner)
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(index = _columnIndexOfProfileId)
          val _tmpText: String
          _tmpText = _stmt.getText(index = _columnIndexOfText)
          // text is read with getText without a null check, matching the insert adapter's
          // bindText.
          _map.put(_tmpKey, MessageDraftDBO(contactIdOwner = _tmpContactIdOwner, profileId =
              _tmpProfileId, text = _tmpText))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each constant to its own name. The when is exhaustive, so a new ContactRequestStatus
   * constant stops this code from compiling until a branch is added for it.
   */
  private fun __ContactRequestStatus_enumToString(_value: ContactRequestStatus): String = when (_value) {
    ContactRequestStatus.UNSENT -> "UNSENT"
    ContactRequestStatus.SENT -> "SENT"
    ContactRequestStatus.RECEIVED -> "RECEIVED"
    ContactRequestStatus.APPROVE -> "APPROVE"
    ContactRequestStatus.DECLINE -> "DECLINE"
  }

  /**
   * Inverse of __ContactRequestStatus_enumToString. Any text matching no branch, including the
   * same name in different letter case, throws IllegalArgumentException, which fails the read of
   * the whole row.
   */
  private fun __ContactRequestStatus_stringToEnum(_value: String): ContactRequestStatus = when (_value) {
    "UNSENT" -> ContactRequestStatus.UNSENT
    "SENT" -> ContactRequestStatus.SENT
    "RECEIVED" -> ContactRequestStatus.RECEIVED
    "APPROVE" -> ContactRequestStatus.APPROVE
    "DECLINE" -> ContactRequestStatus.DECLINE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Stores each Contact.Type as its own name. The exhaustive when forces a branch to be added for
   * any new constant.
   */
  private fun __Type_enumToString(_value: Contact.Type): String = when (_value) {
    Contact.Type.ANKETA -> "ANKETA"
    Contact.Type.WEB_APP -> "WEB_APP"
    Contact.Type.EMAIL -> "EMAIL"
    Contact.Type.SUPPORT -> "SUPPORT"
  }

  /**
   * Inverse of __Type_enumToString, used by the chat info reads. Text that matches none of the
   * four names throws IllegalArgumentException.
   */
  private fun __Type_stringToEnum(_value: String): Contact.Type = when (_value) {
    "ANKETA" -> Contact.Type.ANKETA
    "WEB_APP" -> Contact.Type.WEB_APP
    "EMAIL" -> Contact.Type.EMAIL
    "SUPPORT" -> Contact.Type.SUPPORT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * getRequiredConverters returns no classes, because the Converters instance used here is created
   * by the class itself.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
