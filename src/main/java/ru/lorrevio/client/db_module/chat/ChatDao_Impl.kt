/*
 * Stores chat messages and their reactions in the `Message` and `Reaction` SQLite tables through
 * Room, and reads them back as MessageWithReactions objects. Writes take one of three routes: the
 * three adapters built in init (insert-or-replace for messages and reactions, delete-by-id for
 * messages), hand-bound UPDATE and DELETE statements, or the base ChatDao bodies that are run
 * inside one transaction. Every message query makes two passes over the same cursor. The first
 * pass collects the distinct message uuids; after a reset, the reaction fetch helper loads all
 * matching Reaction rows with one IN query; the second pass then builds each message and attaches
 * its list. The Flow queries watch both tables, so a change to either re-runs the query, and
 * column names, bind positions and constructor argument order must stay in step in every method.
 */
package ru.lorrevio.client.db_module.chat

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.db_module.Converters

/**
 * Concrete ChatDao backed by the RoomDatabase passed in. Apart from that database it holds one
 * Converters instance and three statement adapters, all set once in init and never reassigned, so
 * the class keeps no per-call state between methods.
 */
@Suppress("UNCHECKED_CAST")
public class ChatDao_Impl(
    __db: RoomDatabase,
) : ChatDao() {
    /**
     * Supplies connections for every method. Each read and write passes it to performSuspending,
     * performInTransactionSuspending or createFlow, so this class never opens or closes a
     * connection itself.
     */
    private val __db: RoomDatabase

    /**
     * One converter instance shared by every bind and read. It turns MessageType, Message.Status
     * and MessageAttachment into the text stored in the type, status, attachment and
     * replied_message_type/attachment columns, and back again.
     */
    private val __converters: Converters = Converters()

    /**
     * Binds one MessageImpl to the 30 placeholders of the message INSERT OR REPLACE. Only save
     * uses it, and it takes a whole list per call.
     */
    private val __insertAdapterOfMessageImpl: EntityInsertAdapter<MessageImpl>

    /**
     * Binds one MessageReactionImpl to the 7 Reaction placeholders. Only saveReactions uses it.
     */
    private val __insertAdapterOfMessageReactionImpl: EntityInsertAdapter<MessageReactionImpl>

    /**
     * Deletes the Message row whose id equals the entity's id. Only remove uses it.
     */
    private val __deleteAdapterOfMessageImpl: EntityDeleteOrUpdateAdapter<MessageImpl>

    /**
     * Assigns the database and builds the three adapters. For each adapter, the column list in
     * createQuery and the positions used in bind must match one for one, because nothing checks
     * them against each other.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfMessageImpl = object : EntityInsertAdapter<MessageImpl>() {
            // With INSERT OR REPLACE, a new row that clashes with an existing one on a primary key
            // or unique constraint makes SQLite delete the old row and insert this one. Saving a
            // message that already exists therefore overwrites all 30 columns instead of failing.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Message` (`id`,`temp_id`,`uuid`,`time_created`,`is_incoming`,`is_unread`,`message`,`type`,`attachment`,`folder_id`,`contact_id`,`recipient_id`,`sender_id`,`readable_message`,`related_recipient_id`,`status`,`removeAllowed`,`removeByRecipient`,`replyAllowed`,`reactionAllowed`,`is_edited`,`replied_photo_id`,`replied_message_id`,`replied_message_uuid`,`replied_message_recipientId`,`replied_message_isIncoming`,`replied_message_senderId`,`replied_message_message`,`replied_message_type`,`replied_message_attachment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Bind positions follow the column list above: 1 id, 2 temp_id, 3 uuid, 4
            // time_created, and so on, up to 23 to 30 for the replied_message_* group. To add a
            // column, add it to the list, add a ? to VALUES and add a bind here at the same
            // position.
            protected override fun bind(statement: SQLiteStatement, entity: MessageImpl) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.tempId)
                // Nullable columns get an explicit NULL in their else branch, so every one of the
                // 30 positions is set for each entity bound in turn.
                val _tmpUuid: String? = entity.uuid
                if (_tmpUuid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpUuid)
                }
                statement.bindLong(4, entity.timeCreated)
                // Booleans are stored as 1 or 0. The readers turn any non-zero value back into
                // true, so the pair is symmetric only for 1 and 0.
                val _tmp: Int = if (entity.isIncoming) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmp_1: Int = if (entity.isUnread) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                val _tmpMessage: String? = entity.message
                if (_tmpMessage == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpMessage)
                }
                // type is always bound as text from the converter, never NULL. The readers call
                // getText on it without a null check, relying on this.
                statement.bindText(8, __converters.fromMessageType(entity.type))
                val _tmp_2: MessageAttachment? = entity.attachment
                // The NULL check is made on the converted text, not on the attachment itself.
                // Whatever fromMessageAttachment returns therefore decides between a stored NULL
                // and stored text.
                val _tmp_3: String? = __converters.fromMessageAttachment(_tmp_2)
                if (_tmp_3 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_3)
                }
                // folder_id, contact_id, recipient_id and sender_id are plain non-null longs bound
                // directly, with no conversion.
                statement.bindLong(10, entity.folderId)
                statement.bindLong(11, entity.contactId)
                statement.bindLong(12, entity.recipientId)
                statement.bindLong(13, entity.senderId)
                val _tmpReadableMessage: String? = entity.readableMessage
                if (_tmpReadableMessage == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpReadableMessage)
                }
                // related_recipient_id is the column every conversation-scoped query and update
                // filters on. A message saved with the wrong value here disappears from its
                // conversation's getMessages stream.
                statement.bindLong(15, entity.relatedRecipientId)
                // status is stored as the converter's text. getMessages(relatedRecipientId,
                // status), setMessagesRead and hasMessageType-style filters compare raw text, so
                // callers must pass this same stored form.
                statement.bindText(16, __converters.fromStatus(entity.status))
                // Property names differ from column names here: couldBeRemoved goes to
                // removeAllowed (17), couldBeRemovedByRecipient to removeByRecipient (18),
                // couldBeReplied to replyAllowed (19) and couldBeReacted to reactionAllowed (20).
                val _tmp_4: Int = if (entity.couldBeRemoved) 1 else 0
                statement.bindLong(17, _tmp_4.toLong())
                val _tmp_5: Int = if (entity.couldBeRemovedByRecipient) 1 else 0
                statement.bindLong(18, _tmp_5.toLong())
                val _tmp_6: Int = if (entity.couldBeReplied) 1 else 0
                statement.bindLong(19, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.couldBeReacted) 1 else 0
                statement.bindLong(20, _tmp_7.toLong())
                val _tmp_8: Int = if (entity.isEdited) 1 else 0
                statement.bindLong(21, _tmp_8.toLong())
                // replied_photo_id sits outside the replied-message group and is bound on its own.
                // It can hold a value while the replied message is null, and the reverse is also
                // possible.
                val _tmpRepliedPhotoId: Long? = entity.repliedPhotoId
                if (_tmpRepliedPhotoId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, _tmpRepliedPhotoId)
                }
                // The replied message is flattened into columns 23 to 30. When it is absent, all
                // eight are bound NULL, which is exactly the state the readers test for when they
                // return a null replied message.
                val _tmpRepliedMessage: ShortMessageImpl? = entity.repliedMessage
                if (_tmpRepliedMessage != null) {
                    // replied_message_id always gets a number when a replied message exists. On
                    // read, a non-NULL value here is enough to make the group count as present.
                    statement.bindLong(23, _tmpRepliedMessage.id)
                    val _tmpUuid_1: String? = _tmpRepliedMessage.uuid
                    if (_tmpUuid_1 == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindText(24, _tmpUuid_1)
                    }
                    statement.bindLong(25, _tmpRepliedMessage.recipientId)
                    val _tmp_9: Int = if (_tmpRepliedMessage.isIncoming) 1 else 0
                    statement.bindLong(26, _tmp_9.toLong())
                    statement.bindLong(27, _tmpRepliedMessage.senderId)
                    val _tmpMessage_1: String? = _tmpRepliedMessage.message
                    if (_tmpMessage_1 == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindText(28, _tmpMessage_1)
                    }
                    // The replied message's type uses the same converter as the outer message's
                    // type, so both columns hold the same text form.
                    statement.bindText(29, __converters.fromMessageType(_tmpRepliedMessage.type))
                    val _tmp_10: MessageAttachment? = _tmpRepliedMessage.attachment
                    val _tmp_11: String? = __converters.fromMessageAttachment(_tmp_10)
                    if (_tmp_11 == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindText(30, _tmp_11)
                    }
                } else {
                    // All eight must be NULL together. If even one held a value, readers would
                    // build a ShortMessageImpl from the group instead of returning null.
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                    statement.bindNull(30)
                }
            }
        }
        this.__insertAdapterOfMessageReactionImpl = object : EntityInsertAdapter<MessageReactionImpl>() {
            // Reaction rows point at their message through uuid, which holds the message's uuid,
            // not its numeric id. clearMessageReactions, getMessageReactions,
            // setMessageReactionsRead and the reaction fetch helper all filter on this column.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Reaction` (`uuid`,`reaction_id`,`value`,`type`,`user_id`,`created_at`,`read_at`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: MessageReactionImpl) {
                statement.bindText(1, entity.messageUuid)
                // The Int reaction id is widened to Long for storage. The readers narrow it back
                // with toInt.
                statement.bindLong(2, entity.id.toLong())
                statement.bindText(3, entity.value)
                // type is written through the enum helper below. Only the names that helper knows,
                // currently SYMBOL, are ever stored.
                statement.bindText(4, __ReactionType_enumToString(entity.type))
                statement.bindLong(5, entity.userId)
                statement.bindLong(6, entity.createdAt)
                statement.bindLong(7, entity.readAt)
            }
        }
        this.__deleteAdapterOfMessageImpl = object : EntityDeleteOrUpdateAdapter<MessageImpl>() {
            // Only id is bound. The rest of a MessageImpl passed to remove has no effect on which
            // row is deleted.
            protected override fun createQuery(): String = "DELETE FROM `Message` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: MessageImpl) {
                statement.bindLong(1, entity.id)
            }
        }
    }

    /**
     * Returns the message with the given id in one conversation, together with its reactions, or
     * null when no row matches. The first true marks the work read-only and the second runs it in
     * a transaction. The message rows and the Reaction rows fetched between the two passes are
     * therefore read from the same database state.
     */
    public override suspend fun getMessage(
        relatedRecipientId: Long,
        messageId: Long,
    ): MessageWithReactions? {
        val _sql: String =
            "SELECT * FROM Message WHERE (related_recipient_id = ? AND id = ?)"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, messageId)
                // Column indexes are looked up by name once, before stepping.
                // getColumnIndexOrThrow fails the call at once if the Message table lacks any of
                // these columns, for example after a schema change that renamed one.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTempId: Int = getColumnIndexOrThrow(_stmt, "temp_id")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
                val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
                val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfAttachment: Int = getColumnIndexOrThrow(_stmt, "attachment")
                val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folder_id")
                val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contact_id")
                val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipient_id")
                val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "sender_id")
                val _columnIndexOfReadableMessage: Int =
                    getColumnIndexOrThrow(_stmt, "readable_message")
                val _columnIndexOfRelatedRecipientId: Int =
                    getColumnIndexOrThrow(_stmt, "related_recipient_id")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCouldBeRemoved: Int =
                    getColumnIndexOrThrow(_stmt, "removeAllowed")
                val _columnIndexOfCouldBeRemovedByRecipient: Int =
                    getColumnIndexOrThrow(_stmt, "removeByRecipient")
                val _columnIndexOfCouldBeReplied: Int =
                    getColumnIndexOrThrow(_stmt, "replyAllowed")
                val _columnIndexOfCouldBeReacted: Int =
                    getColumnIndexOrThrow(_stmt, "reactionAllowed")
                val _columnIndexOfIsEdited: Int =
                    getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfRepliedPhotoId: Int =
                    getColumnIndexOrThrow(_stmt, "replied_photo_id")
                // The _1 indexes belong to the embedded replied message and map the
                // replied_message_* columns to the ShortMessageImpl fields.
                val _columnIndexOfId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_id")
                val _columnIndexOfUuid_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_uuid")
                val _columnIndexOfRecipientId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_recipientId")
                val _columnIndexOfIsIncoming_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_isIncoming")
                val _columnIndexOfSenderId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_senderId")
                val _columnIndexOfMessage_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_message")
                val _columnIndexOfType_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_type")
                val _columnIndexOfAttachment_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_attachment")
                // Maps each distinct message uuid to the list its reactions will be added to. The
                // first pass fills it with empty lists and the fetch helper then populates them.
                val _collectionReactions: ArrayMap<String, MutableList<MessageReactionImpl>> =
                    ArrayMap<String, MutableList<MessageReactionImpl>>()
                // In the first pass only the uuid column is read. A message with a NULL uuid adds
                // no key, and a uuid seen again keeps the list created for its first occurrence.
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfUuid)
                    }
                    if (_tmpKey != null) {
                        if (!_collectionReactions.containsKey(_tmpKey)) {
                            val _tmpValue: MutableList<MessageReactionImpl> = mutableListOf()
                            _collectionReactions.put(_tmpKey, _tmpValue)
                        }
                    }
                }
                // reset rewinds the statement to before the first row and keeps the bound
                // arguments. The step below therefore re-reads the same result from the start.
                _stmt.reset()
                // One extra query loads the reactions of every collected uuid into the map before
                // any message is built. With an empty map the helper returns without preparing a
                // statement.
                __fetchRelationshipReactionAsruMambaClientDbModuleChatMessageReactionImpl(_connection, _collectionReactions)
                val _result: MessageWithReactions?
                if (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpTempId: Long = _stmt.getLong(_columnIndexOfTempId)
                    val _tmpUuid: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    }
                    val _tmpTimeCreated: Long = _stmt.getLong(_columnIndexOfTimeCreated)
                    val _tmpIsIncoming: Boolean
                    // Example: is_incoming 1 gives true and 0 gives false. A stored 2 would also
                    // give true, because the test is != 0.
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
                    _tmpIsIncoming = _tmp != 0
                    val _tmpIsUnread: Boolean
                    val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp_1 != 0
                    val _tmpMessage: String?
                    if (_stmt.isNull(_columnIndexOfMessage)) {
                        _tmpMessage = null
                    } else {
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                    }
                    val _tmpType: MessageType
                    // type is read with getText and no NULL check, which matches the writer, since
                    // it always binds text.
                    val _tmp_2: String = _stmt.getText(_columnIndexOfType)
                    _tmpType = __converters.toMessageType(_tmp_2)
                    val _tmpAttachment: MessageAttachment?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfAttachment)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfAttachment)
                    }
                    // The attachment text, possibly null, goes straight to toMessageAttachment,
                    // the inverse of fromMessageAttachment used in the insert adapter.
                    _tmpAttachment = __converters.toMessageAttachment(_tmp_3)
                    val _tmpFolderId: Long = _stmt.getLong(_columnIndexOfFolderId)
                    val _tmpContactId: Long = _stmt.getLong(_columnIndexOfContactId)
                    val _tmpRecipientId: Long = _stmt.getLong(_columnIndexOfRecipientId)
                    val _tmpSenderId: Long = _stmt.getLong(_columnIndexOfSenderId)
                    val _tmpReadableMessage: String?
                    if (_stmt.isNull(_columnIndexOfReadableMessage)) {
                        _tmpReadableMessage = null
                    } else {
                        _tmpReadableMessage = _stmt.getText(_columnIndexOfReadableMessage)
                    }
                    val _tmpRelatedRecipientId: Long = _stmt.getLong(_columnIndexOfRelatedRecipientId)
                    val _tmpStatus: ru.lorrevio.client.core_module.entities.chat.Message.Status
                    val _tmp_4: String = _stmt.getText(_columnIndexOfStatus)
                    // The status text goes back through toStatus, the inverse of the fromStatus
                    // used when saving.
                    _tmpStatus = __converters.toStatus(_tmp_4)
                    val _tmpCouldBeRemoved: Boolean
                    val _tmp_5: Int = _stmt.getLong(_columnIndexOfCouldBeRemoved).toInt()
                    _tmpCouldBeRemoved = _tmp_5 != 0
                    val _tmpCouldBeRemovedByRecipient: Boolean
                    val _tmp_6: Int = _stmt.getLong(_columnIndexOfCouldBeRemovedByRecipient).toInt()
                    _tmpCouldBeRemovedByRecipient = _tmp_6 != 0
                    val _tmpCouldBeReplied: Boolean
                    val _tmp_7: Int = _stmt.getLong(_columnIndexOfCouldBeReplied).toInt()
                    _tmpCouldBeReplied = _tmp_7 != 0
                    val _tmpCouldBeReacted: Boolean
                    val _tmp_8: Int = _stmt.getLong(_columnIndexOfCouldBeReacted).toInt()
                    _tmpCouldBeReacted = _tmp_8 != 0
                    val _tmpIsEdited: Boolean
                    val _tmp_9: Int = _stmt.getLong(_columnIndexOfIsEdited).toInt()
                    _tmpIsEdited = _tmp_9 != 0
                    val _tmpRepliedPhotoId: Long?
                    if (_stmt.isNull(_columnIndexOfRepliedPhotoId)) {
                        _tmpRepliedPhotoId = null
                    } else {
                        _tmpRepliedPhotoId = _stmt.getLong(_columnIndexOfRepliedPhotoId)
                    }
                    val _tmpRepliedMessage: ShortMessageImpl?
                    if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfUuid_1) && _stmt.isNull(_columnIndexOfRecipientId_1) && _stmt.isNull(_columnIndexOfIsIncoming_1) && _stmt.isNull(_columnIndexOfSenderId_1) && _stmt.isNull(_columnIndexOfMessage_1) && _stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfAttachment_1)) {
                        _tmpRepliedMessage = null
                    } else {
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpUuid_1: String?
                        if (_stmt.isNull(_columnIndexOfUuid_1)) {
                            _tmpUuid_1 = null
                        } else {
                            _tmpUuid_1 = _stmt.getText(_columnIndexOfUuid_1)
                        }
                        val _tmpRecipientId_1: Long
                        _tmpRecipientId_1 = _stmt.getLong(_columnIndexOfRecipientId_1)
                        val _tmpIsIncoming_1: Boolean
                        val _tmp_10: Int = _stmt.getLong(_columnIndexOfIsIncoming_1).toInt()
                        _tmpIsIncoming_1 = _tmp_10 != 0
                        val _tmpSenderId_1: Long
                        _tmpSenderId_1 = _stmt.getLong(_columnIndexOfSenderId_1)
                        val _tmpMessage_1: String?
                        if (_stmt.isNull(_columnIndexOfMessage_1)) {
                            _tmpMessage_1 = null
                        } else {
                            _tmpMessage_1 = _stmt.getText(_columnIndexOfMessage_1)
                        }
                        val _tmpType_1: MessageType
                        val _tmp_11: String
                        _tmp_11 = _stmt.getText(_columnIndexOfType_1)
                        _tmpType_1 = __converters.toMessageType(_tmp_11)
                        val _tmpAttachment_1: MessageAttachment?
                        val _tmp_12: String?
                        if (_stmt.isNull(_columnIndexOfAttachment_1)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _stmt.getText(_columnIndexOfAttachment_1)
                        }
                        _tmpAttachment_1 = __converters.toMessageAttachment(_tmp_12)
                        _tmpRepliedMessage =
                            ShortMessageImpl(_tmpId_1,_tmpUuid_1,_tmpRecipientId_1,_tmpIsIncoming_1,_tmpSenderId_1,_tmpMessage_1,_tmpType_1,_tmpAttachment_1)
                    }
                    // Argument order must match the MessageImpl constructor. It follows the
                    // insert's column order up to replied_photo_id, then passes the replied
                    // message as one object last.
                    val _tmpMessage_2: MessageImpl =
                        MessageImpl(_tmpId,_tmpTempId,_tmpUuid,_tmpTimeCreated,_tmpIsIncoming,_tmpIsUnread,_tmpMessage,_tmpType,_tmpAttachment,_tmpFolderId,_tmpContactId,_tmpRecipientId,_tmpSenderId,_tmpReadableMessage,_tmpRelatedRecipientId,_tmpStatus,_tmpCouldBeRemoved,_tmpCouldBeRemovedByRecipient,_tmpCouldBeReplied,_tmpCouldBeReacted,_tmpIsEdited,_tmpRepliedPhotoId,_tmpRepliedMessage)
                    val _tmpReactionList: MutableList<MessageReactionImpl>?
                    val _tmpKey_1: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfUuid)
                    }
                    // Every non-null uuid was put into the map during the first pass, so getValue
                    // finds a list. A message without a uuid gets a fresh empty list, because
                    // reactions can only be matched by uuid.
                    _tmpReactionList = if (_tmpKey_1 != null) {
                        _collectionReactions.getValue(_tmpKey_1)
                    } else {
                        mutableListOf()
                    }
                    _result = MessageWithReactions(_tmpMessage_2, _tmpReactionList)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Streams one conversation's messages, oldest first by time_created, each with its reactions.
     * createFlow observes both the Reaction and Message tables, so inserting, updating or deleting
     * a row in either re-runs the whole two-pass query and emits a new list. Rows with equal
     * time_created come in an order SQLite does not fix.
     */
    public override fun getMessages(relatedRecipientId: Long): Flow<List<MessageWithReactions>> {
        val _sql: String =
            "SELECT * FROM Message WHERE (related_recipient_id = ?) ORDER BY time_created ASC"
        return createFlow(__db, true, arrayOf("Reaction", "Message")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                // These are the same name lookups as in the single-message queries. All four
                // message readers must change together whenever a Message column is renamed or
                // added.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTempId: Int = getColumnIndexOrThrow(_stmt, "temp_id")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
                val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
                val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfAttachment: Int = getColumnIndexOrThrow(_stmt, "attachment")
                val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folder_id")
                val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contact_id")
                val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipient_id")
                val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "sender_id")
                val _columnIndexOfReadableMessage: Int =
                    getColumnIndexOrThrow(_stmt, "readable_message")
                val _columnIndexOfRelatedRecipientId: Int =
                    getColumnIndexOrThrow(_stmt, "related_recipient_id")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCouldBeRemoved: Int =
                    getColumnIndexOrThrow(_stmt, "removeAllowed")
                val _columnIndexOfCouldBeRemovedByRecipient: Int =
                    getColumnIndexOrThrow(_stmt, "removeByRecipient")
                val _columnIndexOfCouldBeReplied: Int =
                    getColumnIndexOrThrow(_stmt, "replyAllowed")
                val _columnIndexOfCouldBeReacted: Int =
                    getColumnIndexOrThrow(_stmt, "reactionAllowed")
                val _columnIndexOfIsEdited: Int =
                    getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfRepliedPhotoId: Int =
                    getColumnIndexOrThrow(_stmt, "replied_photo_id")
                val _columnIndexOfId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_id")
                val _columnIndexOfUuid_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_uuid")
                val _columnIndexOfRecipientId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_recipientId")
                val _columnIndexOfIsIncoming_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_isIncoming")
                val _columnIndexOfSenderId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_senderId")
                val _columnIndexOfMessage_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_message")
                val _columnIndexOfType_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_type")
                val _columnIndexOfAttachment_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_attachment")
                val _collectionReactions: ArrayMap<String, MutableList<MessageReactionImpl>> =
                    ArrayMap<String, MutableList<MessageReactionImpl>>()
                // First pass over all rows of the conversation. Example: three messages with uuids
                // a, b and NULL leave the map with keys a and b, each holding an empty list.
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfUuid)
                    }
                    if (_tmpKey != null) {
                        if (!_collectionReactions.containsKey(_tmpKey)) {
                            val _tmpValue: MutableList<MessageReactionImpl> = mutableListOf()
                            _collectionReactions.put(_tmpKey, _tmpValue)
                        }
                    }
                }
                // Rewinds for the second pass. Without it, the next step would report no more rows
                // and the emitted list would be empty.
                _stmt.reset()
                // With keys a and b, this runs one SELECT … WHERE uuid IN (?,?) and appends each
                // reaction to the list for its uuid.
                __fetchRelationshipReactionAsruMambaClientDbModuleChatMessageReactionImpl(_connection, _collectionReactions)
                // Created on every run of the query, so each emission is a new list rather than a
                // mutation of the one emitted before.
                val _result: MutableList<MessageWithReactions> = mutableListOf()
                // Second pass: one MessageWithReactions per row, added in the ORDER BY
                // time_created order of the SQL.
                while (_stmt.step()) {
                    val _item: MessageWithReactions
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpTempId: Long = _stmt.getLong(_columnIndexOfTempId)
                    val _tmpUuid: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    }
                    val _tmpTimeCreated: Long = _stmt.getLong(_columnIndexOfTimeCreated)
                    val _tmpIsIncoming: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
                    _tmpIsIncoming = _tmp != 0
                    val _tmpIsUnread: Boolean
                    val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp_1 != 0
                    val _tmpMessage: String?
                    if (_stmt.isNull(_columnIndexOfMessage)) {
                        _tmpMessage = null
                    } else {
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                    }
                    val _tmpType: MessageType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfType)
                    _tmpType = __converters.toMessageType(_tmp_2)
                    val _tmpAttachment: MessageAttachment?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfAttachment)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfAttachment)
                    }
                    // A NULL attachment column passes null into the converter, exactly as in the
                    // first-pass layout used by the insert adapter.
                    _tmpAttachment = __converters.toMessageAttachment(_tmp_3)
                    val _tmpFolderId: Long = _stmt.getLong(_columnIndexOfFolderId)
                    val _tmpContactId: Long = _stmt.getLong(_columnIndexOfContactId)
                    val _tmpRecipientId: Long = _stmt.getLong(_columnIndexOfRecipientId)
                    val _tmpSenderId: Long = _stmt.getLong(_columnIndexOfSenderId)
                    val _tmpReadableMessage: String?
                    if (_stmt.isNull(_columnIndexOfReadableMessage)) {
                        _tmpReadableMessage = null
                    } else {
                        _tmpReadableMessage = _stmt.getText(_columnIndexOfReadableMessage)
                    }
                    val _tmpRelatedRecipientId: Long =
                        _stmt.getLong(_columnIndexOfRelatedRecipientId)
                    val _tmpStatus: ru.lorrevio.client.core_module.entities.chat.Message.Status
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfStatus)
                    // A status text with no matching value in toStatus affects the whole emission,
                    // because the conversion runs row by row inside the query block.
                    _tmpStatus = __converters.toStatus(_tmp_4)
                    val _tmpCouldBeRemoved: Boolean
                    val _tmp_5: Int = _stmt.getLong(_columnIndexOfCouldBeRemoved).toInt()
                    _tmpCouldBeRemoved = _tmp_5 != 0
                    val _tmpCouldBeRemovedByRecipient: Boolean
                    val _tmp_6: Int =
                        _stmt.getLong(_columnIndexOfCouldBeRemovedByRecipient).toInt()
                    _tmpCouldBeRemovedByRecipient = _tmp_6 != 0
                    val _tmpCouldBeReplied: Boolean
                    val _tmp_7: Int = _stmt.getLong(_columnIndexOfCouldBeReplied).toInt()
                    _tmpCouldBeReplied = _tmp_7 != 0
                    val _tmpCouldBeReacted: Boolean
                    val _tmp_8: Int = _stmt.getLong(_columnIndexOfCouldBeReacted).toInt()
                    _tmpCouldBeReacted = _tmp_8 != 0
                    val _tmpIsEdited: Boolean
                    val _tmp_9: Int = _stmt.getLong(_columnIndexOfIsEdited).toInt()
                    _tmpIsEdited = _tmp_9 != 0
                    val _tmpRepliedPhotoId: Long?
                    if (_stmt.isNull(_columnIndexOfRepliedPhotoId)) {
                        _tmpRepliedPhotoId = null
                    } else {
                        _tmpRepliedPhotoId = _stmt.getLong(_columnIndexOfRepliedPhotoId)
                    }
                    // The same all-NULL test as in getMessage. A replied message counts as absent
                    // only if none of its eight columns holds a value.
                    val _tmpRepliedMessage: ShortMessageImpl?
                    if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfUuid_1) && _stmt.isNull(_columnIndexOfRecipientId_1) && _stmt.isNull(_columnIndexOfIsIncoming_1) && _stmt.isNull(_columnIndexOfSenderId_1) && _stmt.isNull(_columnIndexOfMessage_1) && _stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfAttachment_1)) {
                        _tmpRepliedMessage = null
                    } else {
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpUuid_1: String?
                        if (_stmt.isNull(_columnIndexOfUuid_1)) {
                            _tmpUuid_1 = null
                        } else {
                            _tmpUuid_1 = _stmt.getText(_columnIndexOfUuid_1)
                        }
                        val _tmpRecipientId_1: Long
                        _tmpRecipientId_1 = _stmt.getLong(_columnIndexOfRecipientId_1)
                        val _tmpIsIncoming_1: Boolean
                        val _tmp_10: Int = _stmt.getLong(_columnIndexOfIsIncoming_1).toInt()
                        _tmpIsIncoming_1 = _tmp_10 != 0
                        val _tmpSenderId_1: Long
                        _tmpSenderId_1 = _stmt.getLong(_columnIndexOfSenderId_1)
                        val _tmpMessage_1: String?
                        if (_stmt.isNull(_columnIndexOfMessage_1)) {
                            _tmpMessage_1 = null
                        } else {
                            _tmpMessage_1 = _stmt.getText(_columnIndexOfMessage_1)
                        }
                        val _tmpType_1: MessageType
                        val _tmp_11: String
                        _tmp_11 = _stmt.getText(_columnIndexOfType_1)
                        _tmpType_1 = __converters.toMessageType(_tmp_11)
                        val _tmpAttachment_1: MessageAttachment?
                        val _tmp_12: String?
                        if (_stmt.isNull(_columnIndexOfAttachment_1)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _stmt.getText(_columnIndexOfAttachment_1)
                        }
                        _tmpAttachment_1 = __converters.toMessageAttachment(_tmp_12)
                        _tmpRepliedMessage =
                            ShortMessageImpl(_tmpId_1,_tmpUuid_1,_tmpRecipientId_1,_tmpIsIncoming_1,_tmpSenderId_1,_tmpMessage_1,_tmpType_1,_tmpAttachment_1)
                    }
                    val _tmpMessage_2: MessageImpl =
                        MessageImpl(_tmpId,_tmpTempId,_tmpUuid,_tmpTimeCreated,_tmpIsIncoming,_tmpIsUnread,_tmpMessage,_tmpType,_tmpAttachment,_tmpFolderId,_tmpContactId,_tmpRecipientId,_tmpSenderId,_tmpReadableMessage,_tmpRelatedRecipientId,_tmpStatus,_tmpCouldBeRemoved,_tmpCouldBeRemovedByRecipient,_tmpCouldBeReplied,_tmpCouldBeReacted,_tmpIsEdited,_tmpRepliedPhotoId,_tmpRepliedMessage)
                    val _tmpReactionList: MutableList<MessageReactionImpl>?
                    val _tmpKey_1: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfUuid)
                    }
                    // Example: the row with uuid a gets the list the helper filled for a, while
                    // the NULL-uuid row gets an empty list.
                    _tmpReactionList = if (_tmpKey_1 != null) {
                        _collectionReactions.getValue(_tmpKey_1)
                    } else {
                        mutableListOf()
                    }
                    // Pairs the built message with its reaction list; the list object is the one
                    // stored in the map, not a copy made here.
                    _item = MessageWithReactions(_tmpMessage_2, _tmpReactionList)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up a message by uuid across all conversations and returns the first match with its
     * reactions, or null. The filter is on uuid alone, not on related_recipient_id, so the same
     * uuid in two conversations yields whichever row SQLite returns first.
     */
    public override suspend fun getMessage(uuid: String): MessageWithReactions? {
        val _sql: String = "SELECT * FROM Message WHERE uuid = ?"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // bindText takes a non-null String. Since uuid = ? never matches a NULL uuid,
                // messages without a uuid can't be found through this method.
                _stmt.bindText(_argIndex, uuid)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTempId: Int = getColumnIndexOrThrow(_stmt, "temp_id")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
                val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
                val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfAttachment: Int = getColumnIndexOrThrow(_stmt, "attachment")
                val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folder_id")
                val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contact_id")
                val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipient_id")
                val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "sender_id")
                val _columnIndexOfReadableMessage: Int =
                    getColumnIndexOrThrow(_stmt, "readable_message")
                val _columnIndexOfRelatedRecipientId: Int =
                    getColumnIndexOrThrow(_stmt, "related_recipient_id")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCouldBeRemoved: Int =
                    getColumnIndexOrThrow(_stmt, "removeAllowed")
                val _columnIndexOfCouldBeRemovedByRecipient: Int =
                    getColumnIndexOrThrow(_stmt, "removeByRecipient")
                val _columnIndexOfCouldBeReplied: Int =
                    getColumnIndexOrThrow(_stmt, "replyAllowed")
                val _columnIndexOfCouldBeReacted: Int =
                    getColumnIndexOrThrow(_stmt, "reactionAllowed")
                val _columnIndexOfIsEdited: Int =
                    getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfRepliedPhotoId: Int =
                    getColumnIndexOrThrow(_stmt, "replied_photo_id")
                val _columnIndexOfId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_id")
                val _columnIndexOfUuid_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_uuid")
                val _columnIndexOfRecipientId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_recipientId")
                val _columnIndexOfIsIncoming_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_isIncoming")
                val _columnIndexOfSenderId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_senderId")
                val _columnIndexOfMessage_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_message")
                val _columnIndexOfType_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_type")
                val _columnIndexOfAttachment_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_attachment")
                val _collectionReactions: ArrayMap<String, MutableList<MessageReactionImpl>> =
                    ArrayMap<String, MutableList<MessageReactionImpl>>()
                // Because uuid = ? never matches NULL, every row reaching this loop has a key, and
                // the map ends with exactly one entry whenever a row matched.
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfUuid)
                    }
                    if (_tmpKey != null) {
                        if (!_collectionReactions.containsKey(_tmpKey)) {
                            val _tmpValue: MutableList<MessageReactionImpl> = mutableListOf()
                            _collectionReactions.put(_tmpKey, _tmpValue)
                        }
                    }
                }
                _stmt.reset()
                __fetchRelationshipReactionAsruMambaClientDbModuleChatMessageReactionImpl(_connection, _collectionReactions)
                val _result: MessageWithReactions?
                if (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpTempId: Long = _stmt.getLong(_columnIndexOfTempId)
                    val _tmpUuid: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    }
                    val _tmpTimeCreated: Long = _stmt.getLong(_columnIndexOfTimeCreated)
                    val _tmpIsIncoming: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
                    _tmpIsIncoming = _tmp != 0
                    val _tmpIsUnread: Boolean
                    val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp_1 != 0
                    val _tmpMessage: String?
                    if (_stmt.isNull(_columnIndexOfMessage)) {
                        _tmpMessage = null
                    } else {
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                    }
                    val _tmpType: MessageType
                    val _tmp_2: String = _stmt.getText(_columnIndexOfType)
                    _tmpType = __converters.toMessageType(_tmp_2)
                    val _tmpAttachment: MessageAttachment?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfAttachment)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfAttachment)
                    }
                    _tmpAttachment = __converters.toMessageAttachment(_tmp_3)
                    val _tmpFolderId: Long = _stmt.getLong(_columnIndexOfFolderId)
                    val _tmpContactId: Long = _stmt.getLong(_columnIndexOfContactId)
                    val _tmpRecipientId: Long = _stmt.getLong(_columnIndexOfRecipientId)
                    val _tmpSenderId: Long = _stmt.getLong(_columnIndexOfSenderId)
                    val _tmpReadableMessage: String?
                    if (_stmt.isNull(_columnIndexOfReadableMessage)) {
                        _tmpReadableMessage = null
                    } else {
                        _tmpReadableMessage = _stmt.getText(_columnIndexOfReadableMessage)
                    }
                    val _tmpRelatedRecipientId: Long = _stmt.getLong(_columnIndexOfRelatedRecipientId)
                    val _tmpStatus: ru.lorrevio.client.core_module.entities.chat.Message.Status
                    val _tmp_4: String = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = __converters.toStatus(_tmp_4)
                    val _tmpCouldBeRemoved: Boolean
                    val _tmp_5: Int = _stmt.getLong(_columnIndexOfCouldBeRemoved).toInt()
                    _tmpCouldBeRemoved = _tmp_5 != 0
                    val _tmpCouldBeRemovedByRecipient: Boolean
                    val _tmp_6: Int = _stmt.getLong(_columnIndexOfCouldBeRemovedByRecipient).toInt()
                    _tmpCouldBeRemovedByRecipient = _tmp_6 != 0
                    val _tmpCouldBeReplied: Boolean
                    val _tmp_7: Int = _stmt.getLong(_columnIndexOfCouldBeReplied).toInt()
                    _tmpCouldBeReplied = _tmp_7 != 0
                    val _tmpCouldBeReacted: Boolean
                    val _tmp_8: Int = _stmt.getLong(_columnIndexOfCouldBeReacted).toInt()
                    _tmpCouldBeReacted = _tmp_8 != 0
                    val _tmpIsEdited: Boolean
                    val _tmp_9: Int = _stmt.getLong(_columnIndexOfIsEdited).toInt()
                    _tmpIsEdited = _tmp_9 != 0
                    val _tmpRepliedPhotoId: Long?
                    if (_stmt.isNull(_columnIndexOfRepliedPhotoId)) {
                        _tmpRepliedPhotoId = null
                    } else {
                        _tmpRepliedPhotoId = _stmt.getLong(_columnIndexOfRepliedPhotoId)
                    }
                    val _tmpRepliedMessage: ShortMessageImpl?
                    if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfUuid_1) && _stmt.isNull(_columnIndexOfRecipientId_1) && _stmt.isNull(_columnIndexOfIsIncoming_1) && _stmt.isNull(_columnIndexOfSenderId_1) && _stmt.isNull(_columnIndexOfMessage_1) && _stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfAttachment_1)) {
                        _tmpRepliedMessage = null
                    } else {
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpUuid_1: String?
                        if (_stmt.isNull(_columnIndexOfUuid_1)) {
                            _tmpUuid_1 = null
                        } else {
                            _tmpUuid_1 = _stmt.getText(_columnIndexOfUuid_1)
                        }
                        val _tmpRecipientId_1: Long
                        _tmpRecipientId_1 = _stmt.getLong(_columnIndexOfRecipientId_1)
                        val _tmpIsIncoming_1: Boolean
                        val _tmp_10: Int = _stmt.getLong(_columnIndexOfIsIncoming_1).toInt()
                        _tmpIsIncoming_1 = _tmp_10 != 0
                        val _tmpSenderId_1: Long
                        _tmpSenderId_1 = _stmt.getLong(_columnIndexOfSenderId_1)
                        val _tmpMessage_1: String?
                        if (_stmt.isNull(_columnIndexOfMessage_1)) {
                            _tmpMessage_1 = null
                        } else {
                            _tmpMessage_1 = _stmt.getText(_columnIndexOfMessage_1)
                        }
                        val _tmpType_1: MessageType
                        val _tmp_11: String
                        _tmp_11 = _stmt.getText(_columnIndexOfType_1)
                        _tmpType_1 = __converters.toMessageType(_tmp_11)
                        val _tmpAttachment_1: MessageAttachment?
                        val _tmp_12: String?
                        if (_stmt.isNull(_columnIndexOfAttachment_1)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _stmt.getText(_columnIndexOfAttachment_1)
                        }
                        _tmpAttachment_1 = __converters.toMessageAttachment(_tmp_12)
                        _tmpRepliedMessage = ShortMessageImpl(_tmpId_1,_tmpUuid_1,_tmpRecipientId_1,_tmpIsIncoming_1,_tmpSenderId_1,_tmpMessage_1,_tmpType_1,_tmpAttachment_1)
                    }
                    val _tmpMessage_2: MessageImpl =
                        MessageImpl(_tmpId,_tmpTempId,_tmpUuid,_tmpTimeCreated,_tmpIsIncoming,_tmpIsUnread,_tmpMessage,_tmpType,_tmpAttachment,_tmpFolderId,_tmpContactId,_tmpRecipientId,_tmpSenderId,_tmpReadableMessage,_tmpRelatedRecipientId,_tmpStatus,_tmpCouldBeRemoved,_tmpCouldBeRemovedByRecipient,_tmpCouldBeReplied,_tmpCouldBeReacted,_tmpIsEdited,_tmpRepliedPhotoId,_tmpRepliedMessage)
                    val _tmpReactionList: MutableList<MessageReactionImpl>?
                    val _tmpKey_1: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfUuid)
                    }
                    // Rows were selected by a non-null uuid, so this branch takes the list from
                    // the map, filled by the fetch helper.
                    _tmpReactionList = if (_tmpKey_1 != null) {
                        _collectionReactions.getValue(_tmpKey_1)
                    } else {
                        mutableListOf()
                    }
                    _result = MessageWithReactions(_tmpMessage_2, _tmpReactionList)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The same stream as the one-argument getMessages, narrowed to rows whose status text equals
     * status. The comparison is a plain text match, so status must be in the form fromStatus
     * writes. A value in any other form yields an empty list rather than an error.
     */
    public override fun getMessages(
        relatedRecipientId: Long,
        status: String,
    ): Flow<List<MessageWithReactions>> {
        val _sql: String =
            "SELECT * FROM Message WHERE (related_recipient_id = ? AND status = ?) ORDER BY time_created ASC"
        // Both table names are listed, so a change to reactions alone also re-runs this filtered
        // query and re-emits.
        return createFlow(__db, true, arrayOf("Reaction", "Message")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _argIndex = 2
                // Bound as text at position 2, after the conversation id at position 1, in the
                // order of the ? marks in the SQL.
                _stmt.bindText(_argIndex, status)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTempId: Int = getColumnIndexOrThrow(_stmt, "temp_id")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
                val _columnIndexOfIsIncoming: Int = getColumnIndexOrThrow(_stmt, "is_incoming")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
                val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfAttachment: Int = getColumnIndexOrThrow(_stmt, "attachment")
                val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folder_id")
                val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contact_id")
                val _columnIndexOfRecipientId: Int = getColumnIndexOrThrow(_stmt, "recipient_id")
                val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "sender_id")
                val _columnIndexOfReadableMessage: Int =
                    getColumnIndexOrThrow(_stmt, "readable_message")
                val _columnIndexOfRelatedRecipientId: Int =
                    getColumnIndexOrThrow(_stmt, "related_recipient_id")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfCouldBeRemoved: Int =
                    getColumnIndexOrThrow(_stmt, "removeAllowed")
                val _columnIndexOfCouldBeRemovedByRecipient: Int =
                    getColumnIndexOrThrow(_stmt, "removeByRecipient")
                val _columnIndexOfCouldBeReplied: Int =
                    getColumnIndexOrThrow(_stmt, "replyAllowed")
                val _columnIndexOfCouldBeReacted: Int =
                    getColumnIndexOrThrow(_stmt, "reactionAllowed")
                val _columnIndexOfIsEdited: Int =
                    getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfRepliedPhotoId: Int =
                    getColumnIndexOrThrow(_stmt, "replied_photo_id")
                val _columnIndexOfId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_id")
                val _columnIndexOfUuid_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_uuid")
                val _columnIndexOfRecipientId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_recipientId")
                val _columnIndexOfIsIncoming_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_isIncoming")
                val _columnIndexOfSenderId_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_senderId")
                val _columnIndexOfMessage_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_message")
                val _columnIndexOfType_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_type")
                val _columnIndexOfAttachment_1: Int =
                    getColumnIndexOrThrow(_stmt, "replied_message_attachment")
                val _collectionReactions: ArrayMap<String, MutableList<MessageReactionImpl>> =
                    ArrayMap<String, MutableList<MessageReactionImpl>>()
                // First pass, limited to rows with this status. Reactions are fetched only for
                // those messages, not for the whole conversation.
                while (_stmt.step()) {
                    val _tmpKey: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getText(_columnIndexOfUuid)
                    }
                    if (_tmpKey != null) {
                        if (!_collectionReactions.containsKey(_tmpKey)) {
                            val _tmpValue: MutableList<MessageReactionImpl> = mutableListOf()
                            _collectionReactions.put(_tmpKey, _tmpValue)
                        }
                    }
                }
                // Rewinds with both arguments still bound, so the second pass sees the same
                // filtered rows.
                _stmt.reset()
                __fetchRelationshipReactionAsruMambaClientDbModuleChatMessageReactionImpl(_connection, _collectionReactions)
                val _result: MutableList<MessageWithReactions> = mutableListOf()
                // Each row that passed the status filter becomes one list item, kept in
                // time_created order.
                while (_stmt.step()) {
                    val _item: MessageWithReactions
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpTempId: Long = _stmt.getLong(_columnIndexOfTempId)
                    val _tmpUuid: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpUuid = null
                    } else {
                        _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    }
                    val _tmpTimeCreated: Long = _stmt.getLong(_columnIndexOfTimeCreated)
                    val _tmpIsIncoming: Boolean
                    val _tmp: Int = _stmt.getLong(_columnIndexOfIsIncoming).toInt()
                    _tmpIsIncoming = _tmp != 0
                    val _tmpIsUnread: Boolean
                    val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp_1 != 0
                    val _tmpMessage: String?
                    if (_stmt.isNull(_columnIndexOfMessage)) {
                        _tmpMessage = null
                    } else {
                        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                    }
                    val _tmpType: MessageType
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfType)
                    _tmpType = __converters.toMessageType(_tmp_2)
                    val _tmpAttachment: MessageAttachment?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfAttachment)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfAttachment)
                    }
                    _tmpAttachment = __converters.toMessageAttachment(_tmp_3)
                    val _tmpFolderId: Long = _stmt.getLong(_columnIndexOfFolderId)
                    val _tmpContactId: Long = _stmt.getLong(_columnIndexOfContactId)
                    val _tmpRecipientId: Long = _stmt.getLong(_columnIndexOfRecipientId)
                    val _tmpSenderId: Long = _stmt.getLong(_columnIndexOfSenderId)
                    val _tmpReadableMessage: String?
                    if (_stmt.isNull(_columnIndexOfReadableMessage)) {
                        _tmpReadableMessage = null
                    } else {
                        _tmpReadableMessage = _stmt.getText(_columnIndexOfReadableMessage)
                    }
                    val _tmpRelatedRecipientId: Long =
                        _stmt.getLong(_columnIndexOfRelatedRecipientId)
                    val _tmpStatus: ru.lorrevio.client.core_module.entities.chat.Message.Status
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfStatus)
                    _tmpStatus = __converters.toStatus(_tmp_4)
                    val _tmpCouldBeRemoved: Boolean
                    val _tmp_5: Int = _stmt.getLong(_columnIndexOfCouldBeRemoved).toInt()
                    _tmpCouldBeRemoved = _tmp_5 != 0
                    val _tmpCouldBeRemovedByRecipient: Boolean
                    val _tmp_6: Int =
                        _stmt.getLong(_columnIndexOfCouldBeRemovedByRecipient).toInt()
                    _tmpCouldBeRemovedByRecipient = _tmp_6 != 0
                    val _tmpCouldBeReplied: Boolean
                    val _tmp_7: Int = _stmt.getLong(_columnIndexOfCouldBeReplied).toInt()
                    _tmpCouldBeReplied = _tmp_7 != 0
                    val _tmpCouldBeReacted: Boolean
                    val _tmp_8: Int = _stmt.getLong(_columnIndexOfCouldBeReacted).toInt()
                    _tmpCouldBeReacted = _tmp_8 != 0
                    val _tmpIsEdited: Boolean
                    val _tmp_9: Int = _stmt.getLong(_columnIndexOfIsEdited).toInt()
                    _tmpIsEdited = _tmp_9 != 0
                    val _tmpRepliedPhotoId: Long?
                    if (_stmt.isNull(_columnIndexOfRepliedPhotoId)) {
                        _tmpRepliedPhotoId = null
                    } else {
                        _tmpRepliedPhotoId = _stmt.getLong(_columnIndexOfRepliedPhotoId)
                    }
                    val _tmpRepliedMessage: ShortMessageImpl?
                    if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfUuid_1) && _stmt.isNull(_columnIndexOfRecipientId_1) && _stmt.isNull(_columnIndexOfIsIncoming_1) && _stmt.isNull(_columnIndexOfSenderId_1) && _stmt.isNull(_columnIndexOfMessage_1) && _stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfAttachment_1)) {
                        _tmpRepliedMessage = null
                    } else {
                        val _tmpId_1: Long
                        _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                        val _tmpUuid_1: String?
                        if (_stmt.isNull(_columnIndexOfUuid_1)) {
                            _tmpUuid_1 = null
                        } else {
                            _tmpUuid_1 = _stmt.getText(_columnIndexOfUuid_1)
                        }
                        val _tmpRecipientId_1: Long
                        _tmpRecipientId_1 = _stmt.getLong(_columnIndexOfRecipientId_1)
                        val _tmpIsIncoming_1: Boolean
                        val _tmp_10: Int = _stmt.getLong(_columnIndexOfIsIncoming_1).toInt()
                        _tmpIsIncoming_1 = _tmp_10 != 0
                        val _tmpSenderId_1: Long
                        _tmpSenderId_1 = _stmt.getLong(_columnIndexOfSenderId_1)
                        val _tmpMessage_1: String?
                        if (_stmt.isNull(_columnIndexOfMessage_1)) {
                            _tmpMessage_1 = null
                        } else {
                            _tmpMessage_1 = _stmt.getText(_columnIndexOfMessage_1)
                        }
                        val _tmpType_1: MessageType
                        val _tmp_11: String
                        _tmp_11 = _stmt.getText(_columnIndexOfType_1)
                        _tmpType_1 = __converters.toMessageType(_tmp_11)
                        val _tmpAttachment_1: MessageAttachment?
                        val _tmp_12: String?
                        if (_stmt.isNull(_columnIndexOfAttachment_1)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _stmt.getText(_columnIndexOfAttachment_1)
                        }
                        _tmpAttachment_1 = __converters.toMessageAttachment(_tmp_12)
                        _tmpRepliedMessage =
                            ShortMessageImpl(_tmpId_1,_tmpUuid_1,_tmpRecipientId_1,_tmpIsIncoming_1,_tmpSenderId_1,_tmpMessage_1,_tmpType_1,_tmpAttachment_1)
                    }
                    val _tmpMessage_2: MessageImpl =
                        MessageImpl(_tmpId,_tmpTempId,_tmpUuid,_tmpTimeCreated,_tmpIsIncoming,_tmpIsUnread,_tmpMessage,_tmpType,_tmpAttachment,_tmpFolderId,_tmpContactId,_tmpRecipientId,_tmpSenderId,_tmpReadableMessage,_tmpRelatedRecipientId,_tmpStatus,_tmpCouldBeRemoved,_tmpCouldBeRemovedByRecipient,_tmpCouldBeReplied,_tmpCouldBeReacted,_tmpIsEdited,_tmpRepliedPhotoId,_tmpRepliedMessage)
                    val _tmpReactionList: MutableList<MessageReactionImpl>?
                    val _tmpKey_1: String?
                    if (_stmt.isNull(_columnIndexOfUuid)) {
                        _tmpKey_1 = null
                    } else {
                        _tmpKey_1 = _stmt.getText(_columnIndexOfUuid)
                    }
                    _tmpReactionList = if (_tmpKey_1 != null) {
                        _collectionReactions.getValue(_tmpKey_1)
                    } else {
                        mutableListOf()
                    }
                    // Built the same way as in the unfiltered stream, so both streams return equal
                    // objects for the same row.
                    _item = MessageWithReactions(_tmpMessage_2, _tmpReactionList)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the base ChatDao clear inside one transaction. Its statements either all take effect
     * or, if it throws, are all rolled back.
     */
    public override suspend fun clear() {
        performInTransactionSuspending(__db) {
            super@ChatDao_Impl.clear()
        }
    }

    /**
     * Deletes every Reaction row for every message and leaves Message rows untouched. The flags
     * mean a write (not read-only) run in a transaction.
     */
    public override suspend fun clearAllReactions() {
        val _sql: String = "DELETE FROM Reaction"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the base clearAndSave for relatedRecipientId, messages and reactions inside one
     * transaction, so all of its steps commit together or are rolled back together.
     */
    public override suspend fun clearAndSave(
        relatedRecipientId: Long,
        messages: List<MessageImpl>,
        reactions: List<MessageReactionImpl>,
    ) {
        performInTransactionSuspending(__db) {
            super@ChatDao_Impl.clearAndSave(relatedRecipientId, messages, reactions)
        }
    }

    /**
     * Deletes all messages of one conversation. This statement doesn't touch their Reaction rows,
     * which are keyed by uuid.
     */
    public override suspend fun clearConversation(relatedRecipientId: Long) {
        val _sql: String = "DELETE FROM Message WHERE (related_recipient_id = ?)"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every reaction stored for one message uuid. Reactions of other messages are kept.
     */
    public override suspend fun clearMessageReactions(messageUuid: String) {
        val _sql: String = "DELETE FROM Reaction WHERE uuid = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, messageUuid)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every Message row in every conversation. Reactions stay until clearAllReactions or
     * clearMessageReactions removes them.
     */
    public override suspend fun clearMessages() {
        val _sql: String = "DELETE FROM Message"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Counts all rows of one conversation, whatever their id or direction. The flags mean
     * read-only and no transaction, since this is a single SELECT.
     */
    public override suspend fun count(relatedRecipientId: Long): Int {
        val _sql: String = "SELECT COUNT(*) FROM Message WHERE (related_recipient_id = ?)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                val _result: Int
                // COUNT(*) without GROUP BY returns one row even for an empty conversation, so 0
                // comes from that row, not from the fallback. The Long count is narrowed to Int.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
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
     * Counts the messages in one conversation with is_incoming = 1 and an id above zero; rows with
     * id 0 or below are left out. Example: incoming ids 5, 7 and -2 give 2.
     */
    public override suspend fun countIncoming(relatedRecipientId: Long): Int {
        val _sql: String =
            "SELECT COUNT(*) FROM Message WHERE (related_recipient_id = ? AND id > 0 AND is_incoming = 1)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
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
     * Counts messages with id > 0 in either direction. A conversation holding ids 3, 4 and -1
     * gives 2.
     */
    public override suspend fun countNonTemp(relatedRecipientId: Long): Int {
        val _sql: String = "SELECT COUNT(*) FROM Message WHERE (related_recipient_id = ? AND id > 0)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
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
     * Counts messages with id > 0 and is_incoming = 0, the opposite direction to countIncoming.
     * With countIncoming it splits countNonTemp into two parts.
     */
    public override suspend fun countNonTempOutcoming(relatedRecipientId: Long): Int {
        val _sql: String =
            "SELECT COUNT(*) FROM Message WHERE (related_recipient_id = ? AND id > 0 AND is_incoming = 0)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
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
     * Runs the base class editMessage for the given conversation, id and text inside one
     * transaction, so its steps commit or roll back as a whole.
     */
    public override suspend fun editMessage(
        relatedRecipientId: Long,
        messageId: Long,
        newMessageText: String,
    ) {
        performInTransactionSuspending(__db) {
            super@ChatDao_Impl.editMessage(relatedRecipientId, messageId, newMessageText)
        }
    }

    /**
     * Returns the reactions stored for one message uuid, in the order SQLite returns them, or an
     * empty list when there are none. Unlike the relation fetch, it looks columns up by name and
     * runs without a transaction.
     */
    public override suspend fun getMessageReactions(uuid: String): List<MessageReactionImpl> {
        val _sql: String = "SELECT * FROM Reaction WHERE uuid = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, uuid)
                val _columnIndexOfMessageUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                // The property id is stored in reaction_id, while the column named uuid holds the
                // message uuid read into messageUuid.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "reaction_id")
                val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
                val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "read_at")
                val _result: MutableList<MessageReactionImpl> = mutableListOf()
                while (_stmt.step()) {
                    val _item: MessageReactionImpl
                    val _tmpMessageUuid: String
                    _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid)
                    val _tmpId: Int
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfId)
                    // reaction_id is narrowed with toInt, so only values within the Int range come
                    // back exactly as stored.
                    _tmpId = _tmp.toInt()
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpType: ru.lorrevio.client.core_module.entities.chat.Reaction.ReactionType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfType)
                    // Unknown type text makes the helper throw IllegalArgumentException, which
                    // fails the whole call rather than skipping the row.
                    _tmpType = __ReactionType_stringToEnum(_tmp_1)
                    val _tmpUserId: Long
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpReactedAt: Long
                    _tmpReactedAt = _stmt.getLong(_columnIndexOfReadAt)
                    _item =
                        MessageReactionImpl(_tmpMessageUuid,_tmpId,_tmpValue,_tmpType,_tmpUserId,_tmpCreatedAt,_tmpReactedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The SQL yields 1 when at least one message of the given type text exists in the
     * conversation, and 0 otherwise. type must be the stored form written by fromMessageType.
     */
    public override suspend fun hasMessageType(relatedRecipientId: Long, type: String): Boolean {
        val _sql: String =
            "SELECT COUNT(*) > 0 FROM Message WHERE (related_recipient_id = ?) AND (type = ?)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _argIndex = 2
                _stmt.bindText(_argIndex, type)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    // The count comparison returns 0 or 1, and any non-zero value maps to true.
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the newest time_created in one conversation. MAX over no rows still returns one row
     * holding NULL, so an empty conversation gives null through the isNull branch rather than the
     * else branch.
     */
    public override suspend fun lastTimeCreated(relatedRecipientId: Long): Long? {
        val _sql: String =
            "SELECT MAX(time_created) FROM Message WHERE (related_recipient_id = ?)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, relatedRecipientId)
                val _result: Long?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets type to removedType and clears removeAllowed, replyAllowed and reactionAllowed for the
     * listed ids of one conversation. removeByRecipient, the text and the attachment are left as
     * stored. The SQL is built on each call, because the IN list needs one ? per id.
     */
    public override suspend fun markAsDeleted(
        relatedRecipientId: Long,
        messageIds: List<Long>,
        removedType: String,
    ) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE Message SET type = ")
        _stringBuilder.append("?")
        _stringBuilder.append(", removeAllowed = 0, replyAllowed = 0, reactionAllowed = 0 WHERE (related_recipient_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(") AND (id IN (")
        val _inputSize: Int = messageIds.size
        // Example: three ids produce id IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        val _sql: String = _stringBuilder.toString()
        // The flags mean a write inside a transaction, so all listed rows are updated by one
        // statement that commits as a unit.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Bind order follows the ? marks in the built SQL: removedType at 1, the
                // conversation at 2, then the ids from 3. With three ids they take positions 3, 4
                // and 5.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, removedType)
                _argIndex = 2
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _argIndex = 3
                for (_item: Long in messageIds) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes each given message by id through the delete adapter inside one transaction. An
     * entity with no matching row changes nothing and raises no error.
     */
    public override suspend fun remove(messages: List<MessageImpl>) {
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfMessageImpl.handleMultiple(_connection, messages)
        }
    }

    /**
     * Changes a row's id from oldMessageId to newMessageId, matching on id alone across all
     * conversations. The uuid, and with it the link to reactions, stays unchanged.
     */
    public override suspend fun replaceMessageId(oldMessageId: Long, newMessageId: Long) {
        val _sql: String = "UPDATE Message SET id = ? WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The new id binds first because its ? comes first in the SQL (SET id = ?), and
                // the old id is bound second for the WHERE.
                _stmt.bindLong(_argIndex, newMessageId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, oldMessageId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the base replaceMessageIdSafe, which also takes the recipient, inside one transaction,
     * so all its steps commit together or are rolled back together.
     */
    public override suspend fun replaceMessageIdSafe(
        recipientId: Long,
        oldMessageId: Long,
        newMessageId: Long,
    ) {
        performInTransactionSuspending(__db) {
            super@ChatDao_Impl.replaceMessageIdSafe(recipientId, oldMessageId, newMessageId)
        }
    }

    /**
     * Runs the base replaceMessageReactions for one message uuid inside a single transaction, so
     * its steps commit or roll back together.
     */
    public override suspend fun replaceMessageReactions(
        messageUuid: String,
        reactions: List<MessageReactionImpl>,
    ) {
        performInTransactionSuspending(__db) {
            super@ChatDao_Impl.replaceMessageReactions(messageUuid, reactions)
        }
    }

    /**
     * Inserts the messages through the insert adapter inside one transaction. A row that clashes
     * with an existing one replaces it, as INSERT OR REPLACE sets out.
     */
    public override suspend fun save(messages: List<MessageImpl>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMessageImpl.insert(_connection, messages)
        }
    }

    /**
     * Inserts the reactions through their adapter inside one transaction, replacing clashing rows.
     * It doesn't check that a matching Message row exists.
     */
    public override suspend fun saveReactions(reactions: List<MessageReactionImpl>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfMessageReactionImpl.insert(_connection, reactions)
        }
    }

    /**
     * Sets read_at to time for the reactions on the given message uuids that were left by one
     * user; recipientId is compared with user_id. The SQL is built per call for the IN list.
     */
    public override suspend fun setMessageReactionsRead(
        messagesUuids: List<String>,
        recipientId: Long,
        time: Long,
    ) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE Reaction SET read_at = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" WHERE (uuid IN (")
        val _inputSize: Int = messagesUuids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append(" AND user_id = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, time)
                _argIndex = 2
                for (_item: String in messagesUuids) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // Recomputed from the list size rather than taken from the loop counter, though
                // both equal 2 + n. Example: two uuids take positions 2 and 3, so user_id binds at
                // 4.
                _argIndex = 2 + _inputSize
                _stmt.bindLong(_argIndex, recipientId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Clears is_unread and sets status for every message in the conversation, incoming and
     * outgoing alike. status must be in the stored text form.
     */
    public override suspend fun setMessagesRead(relatedRecipientId: Long, status: String) {
        val _sql: String =
            "UPDATE Message SET is_unread = 0, status = ? WHERE (related_recipient_id = ?)"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, status)
                _argIndex = 2
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Replaces one message's text and sets is_edited to 1. readable_message and any quoted copies
     * in replies are not changed by this statement.
     */
    public override suspend fun updateMessageText(
        newMessageText: String,
        relatedRecipientId: Long,
        messageId: Long,
    ) {
        val _sql: String =
            "UPDATE Message SET message = ?, is_edited = 1 WHERE related_recipient_id = ? AND id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, newMessageText)
                _argIndex = 2
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, messageId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Updates the quoted text kept in replied_message_message of every message in the conversation
     * that replies to messageId. Those copies are stored in each reply, not looked up, so they
     * need their own update.
     */
    public override suspend fun updateRepliedMessageText(
        newMessageText: String,
        relatedRecipientId: Long,
        messageId: Long,
    ) {
        val _sql: String =
            "UPDATE Message SET replied_message_message = ? WHERE related_recipient_id = ? AND replied_message_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, newMessageText)
                _argIndex = 2
                _stmt.bindLong(_argIndex, relatedRecipientId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, messageId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fills the lists in the given map with the Reaction rows whose uuid is one of its keys, using
     * one IN query per call. Each message query calls it after its first pass on the same
     * connection, so it runs inside the caller's transaction.
     */
    private fun __fetchRelationshipReactionAsruMambaClientDbModuleChatMessageReactionImpl(_connection: SQLiteConnection,
            _map: ArrayMap<String, MutableList<MessageReactionImpl>>) {
        // An empty map means no message had a uuid. The lists stay as they are and no statement is
        // prepared.
        if (_map.isEmpty()) {
            return
        }
        // SQLite limits the number of bound variables, so large key sets are fetched in chunks
        if (_map.size > 999) {
            // recursiveFetchArrayMap splits the map into smaller maps and passes each back into
            // this helper, which then builds one IN query per part.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipReactionAsruMambaClientDbModuleChatMessageReactionImpl(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The column list is spelled out so that the fixed indexes 0 to 6 below line up with it.
        _stringBuilder.append("SELECT `uuid`,`reaction_id`,`value`,`type`,`user_id`,`created_at`,`read_at` FROM `Reaction` WHERE `uuid` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys bind in the map's iteration order at positions 1 to n. The IN match does not depend
        // on that order.
        for (_item: String in _map.keys) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column is found by name. A result of -1 means there is no uuid column, and
            // the lists are left empty.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "uuid")
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the explicit SELECT list. Reordering that list would
            // swap same-typed fields without any error.
            val _columnIndexOfMessageUuid: Int = 0
            val _columnIndexOfId: Int = 1
            val _columnIndexOfValue: Int = 2
            val _columnIndexOfType: Int = 3
            val _columnIndexOfUserId: Int = 4
            val _columnIndexOfCreatedAt: Int = 5
            val _columnIndexOfReadAt: Int = 6
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Every row's uuid was bound from the map's keys, so the lookup normally finds a
                // list. A null result skips the row.
                val _tmpRelation: MutableList<MessageReactionImpl>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: MessageReactionImpl
                    val _tmpMessageUuid: String
                    _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid)
                    val _tmpId: Int
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfId)
                    _tmpId = _tmp.toInt()
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    val _tmpType: ru.lorrevio.client.core_module.entities.chat.Reaction.ReactionType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfType)
                    _tmpType = __ReactionType_stringToEnum(_tmp_1)
                    val _tmpUserId: Long
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpReactedAt: Long
                    _tmpReactedAt = _stmt.getLong(_columnIndexOfReadAt)
                    _item_1 =
                        MessageReactionImpl(_tmpMessageUuid,_tmpId,_tmpValue,_tmpType,_tmpUserId,_tmpCreatedAt,_tmpReactedAt)
                    // Reactions are appended in the order SQLite returns them, so a message's list
                    // has no fixed order.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps each ReactionType to the name stored in the type column. Because it is a when
     * expression over the enum, it must cover every constant, and adding a constant fails to
     * compile until a case is added here.
     */
    private fun __ReactionType_enumToString(_value: Reaction.ReactionType): String = when (_value) {
        Reaction.ReactionType.SYMBOL -> "SYMBOL"
    }

    /**
     * The inverse of the helper above. SYMBOL maps back to its constant, and any other text,
     * including a case variant such as symbol, throws IllegalArgumentException naming the value.
     */
    private fun __ReactionType_stringToEnum(_value: String): ru.lorrevio.client.core_module.entities.chat.Reaction.ReactionType {
        when (_value) {
            "SYMBOL" -> return Reaction.ReactionType.SYMBOL
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                    _value)
        }
    }

    /**
     * Reports that no converter classes need to be supplied from outside. Converters is created
     * directly in the __converters field.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
