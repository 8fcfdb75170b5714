/*
 * Stores contacts in the Room-managed SQLite table named Contact and turns its rows back into
 * ContactImpl objects. The constructor prepares an insertion adapter and four shared write
 * statements. Each write method then runs one statement inside its own transaction through
 * CoroutinesRoom.execute, so the caller suspends until the commit or rollback is done. Each read
 * binds its arguments first, runs the query through DBUtil, and maps all 42 columns into a
 * ContactImpl constructor call, using the one shared Converters instance for enum-like and notice
 * values. The single Flow-returning read keeps one bound query and re-runs it whenever the Contact
 * table changes.
 */
package ru.lorrevio.client.db_module.contacts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.lorrevio.client.core_module.entities.Contact;
import ru.lorrevio.client.core_module.entities.chat.BlockType;
import ru.lorrevio.client.core_module.entities.chat.MessageReaction;
import ru.lorrevio.client.core_module.entities.chat.MessageType;
import ru.lorrevio.client.db_module.Converters;
import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.v2.network.api.data.INotice;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

/**
 * Implements the ContactDao operations against the RoomDatabase given at construction. The
 * per-instance state is the database reference, a converter and the prepared statement wrappers.
 * The shared wrappers are acquired and released around each use, while the list-based methods
 * compile a new statement on every call.
 */
public final class ContactDao_Impl implements ContactDao {
  /**
   * Every statement runs on this database. It also provides the transactions that each write opens
   * and ends, and the table invalidation tracking that the Flow query depends on.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole ContactImpl objects with INSERT OR REPLACE. Both save overloads use it, one for a
   * single entity and one for a list.
   */
  private final EntityInsertionAdapter<ContactImpl> __insertionAdapterOfContactImpl;

  /**
   * One converter instance serves both directions. It turns enum-like and notice values into
   * stored form when binding writes, and turns stored values back into objects in every read. A
   * change to a converter method therefore affects the insert, updateContactReaction and all four
   * readers at once.
   */
  private final Converters __converters = new Converters();

  /**
   * Wraps the fixed DELETE that empties the table. The SQL never changes, so the compiled
   * statement can be reused by later deleteAll calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Fixed two-placeholder UPDATE keyed by profile_id. Only updateContactReaction uses it, binding
   * the reaction first and the profile id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContactReaction;

  /**
   * Fixed one-placeholder UPDATE keyed by the contact id. Only clearUnreadCounter uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUnreadCounter;

  /**
   * Fixed eight-placeholder UPDATE keyed by the contact id. Only updateLastMessageInfo uses it,
   * and it binds the placeholders in the same order as they appear in the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessageInfo;

  /**
   * Creates the insertion adapter and the four shared statements once per DAO instance. Each one
   * supplies only its SQL text, and the adapter also supplies its bind routine, so the later
   * methods only acquire, bind, execute and release.
   */
  public ContactDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfContactImpl = new EntityInsertionAdapter<ContactImpl>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list and the 42 placeholders must keep the same order as the bind indexes
        // below and as the ContactImpl constructor arguments used by every reader. Adding,
        // removing or moving a column means changing all of these together. OR REPLACE deletes any
        // existing row that conflicts on a unique constraint before inserting. Saving a contact
        // that is already stored therefore overwrites every column instead of failing.
        return "INSERT OR REPLACE INTO `Contact` (`id`,`contact_name`,`messages_count`,`unread_count`,`timestamp`,`contact_type`,`auto_delete_date`,`initiated_by_owner`,`muted_by_me`,`last_message_id`,`last_message_text`,`last_message_plain_text`,`last_message_type`,`last_message_is_incoming`,`last_message_is_unread`,`last_reaction`,`profile_id`,`profile_is_deleted`,`profile_square_photo_url`,`profile_is_real`,`profile_is_vip`,`profile_is_online`,`profile_is_in_favorite`,`profile_age`,`profile_last_visit`,`profile_gender`,`profile_is_in_ignored`,`profile_name`,`profile_is_my_contact`,`is_anketa_ignored`,`folder_id`,`is_chat_blocked`,`chat_blocked_reason`,`chat_blocked_key`,`is_stop_chat`,`is_bot`,`url_format`,`is_private_photo_enabled`,`is_private_stream_enabled`,`space_time_location`,`stop_chat_notice`,`private_photo_disabling_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 42 from one entity. A nullable string gets an explicit bindNull,
      // because SQLite statement binding does not take a Java null string. Booleans are written as
      // 1 or 0. Converter results that are strings are checked for null, while numeric converter
      // results are bound directly.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ContactImpl entity) {
        // The id goes into placeholder 1 as a long, and the readers get it back with getInt.
        statement.bindLong(1, entity.getId());
        if (entity.getContactName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContactName());
        }
        // The message and unread counters and the timestamp are plain numbers stored unchanged.
        // The readers use getInt for the counters and getLong for the timestamp.
        statement.bindLong(3, entity.getMessagesCount());
        statement.bindLong(4, entity.getUnreadCount());
        statement.bindLong(5, entity.getTimestamp());
        // Contact type is stored as the number returned by fromContactType, and there is no null
        // branch. The readers decode this column with toContactType, so the two converter methods
        // must stay inverse to each other.
        statement.bindLong(6, __converters.fromContactType(entity.getContactType()));
        if (entity.getAutoDeleteDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAutoDeleteDate());
        }
        final int _tmp;
        // True becomes 1 and false becomes 0. The readers test for nonzero, so only these two
        // stored values round-trip exactly.
        _tmp = entity.getInitiatedByOwner() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isMutedByMe() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // The last message id is bound as a number. updateLastMessageInfo does not touch this
        // column, so after that update it still holds the value from the last full save.
        statement.bindLong(10, entity.getLastMessageId());
        if (entity.getLastMessageText() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastMessageText());
        }
        if (entity.getLastMessagePlainText() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastMessagePlainText());
        }
        final String _tmp_2;
        // The message type is stored in the string form that fromMessageType returns. A null
        // result becomes SQL NULL, and the readers pass that back to toMessageType as a Java null.
        _tmp_2 = __converters.fromMessageType(entity.getLastMessageType());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = entity.getLastMessageIsIncoming() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getLastMessageIsUnread() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        final String _tmp_5;
        // The reaction follows the same string-or-NULL rule. updateContactReaction writes this
        // column through the same converter method, so an insert and a later reaction update store
        // the same representation.
        _tmp_5 = __converters.fromMessageReaction(entity.getLastReaction());
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_5);
        }
        // The profile id is stored separately from the row id. Several methods below select rows
        // by this column instead of by id.
        statement.bindLong(17, entity.getProfileId());
        final int _tmp_6;
        _tmp_6 = entity.getProfileIsDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        if (entity.getProfileSquarePhotoUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getProfileSquarePhotoUrl());
        }
        final int _tmp_7;
        // Column 20 is named profile_is_real, while the entity exposes the value through
        // getProfileHasVerifiedPhoto. Each reader maps profile_is_real back to the same
        // constructor slot, so the column name and the accessor have to stay paired.
        _tmp_7 = entity.getProfileHasVerifiedPhoto() ? 1 : 0;
        statement.bindLong(20, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.getProfileIsVip() ? 1 : 0;
        statement.bindLong(21, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.getProfileIsOnline() ? 1 : 0;
        statement.bindLong(22, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.getProfileIsInFavorite() ? 1 : 0;
        statement.bindLong(23, _tmp_10);
        // Age is a plain number, and the following last-visit value is a nullable string stored as
        // text.
        statement.bindLong(24, entity.getProfileAge());
        if (entity.getProfileLastVisit() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getProfileLastVisit());
        }
        // Gender is stored as the number that fromGender returns, without a null branch, the same
        // way as contact type. The readers decode it with toGender.
        statement.bindLong(26, __converters.fromGender(entity.getProfileGender()));
        final int _tmp_11;
        _tmp_11 = entity.getProfileIsInIgnored() ? 1 : 0;
        statement.bindLong(27, _tmp_11);
        if (entity.getProfileName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getProfileName());
        }
        final int _tmp_12;
        _tmp_12 = entity.getProfileIsMyContact() ? 1 : 0;
        statement.bindLong(29, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.isAnketaIgnored() ? 1 : 0;
        statement.bindLong(30, _tmp_13);
        // Folder id is stored unchanged as a number.
        statement.bindLong(31, entity.getFolderId());
        final int _tmp_14;
        _tmp_14 = entity.isChatBlocked() ? 1 : 0;
        statement.bindLong(32, _tmp_14);
        if (entity.getChatBlockedReason() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getChatBlockedReason());
        }
        final String _tmp_15;
        // The block key has its own converter pair. fromBlockKeyType is used here and
        // toBlockKeyType in the readers, and a null result is stored as NULL.
        _tmp_15 = __converters.fromBlockKeyType(entity.getChatBlockedKey());
        if (_tmp_15 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_15);
        }
        final int _tmp_16;
        _tmp_16 = entity.isStopChat() ? 1 : 0;
        statement.bindLong(35, _tmp_16);
        final int _tmp_17;
        _tmp_17 = entity.isBot() ? 1 : 0;
        statement.bindLong(36, _tmp_17);
        // The URL format and the following space-time location are nullable strings, stored as
        // given or as NULL.
        if (entity.getUrlFormat() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getUrlFormat());
        }
        final int _tmp_18;
        _tmp_18 = entity.isPrivatePhotoEnabled() ? 1 : 0;
        statement.bindLong(38, _tmp_18);
        final int _tmp_19;
        _tmp_19 = entity.isPrivateStreamEnabled() ? 1 : 0;
        statement.bindLong(39, _tmp_19);
        if (entity.getSpaceTimeLocation() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getSpaceTimeLocation());
        }
        final String _tmp_20;
        // Columns 41 and 42 both go through fromNotice. They therefore share one stored format and
        // are both decoded with toNotice in the readers.
        _tmp_20 = __converters.fromNotice(entity.getStopChatNotice());
        if (_tmp_20 == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmp_20);
        }
        final String _tmp_21;
        _tmp_21 = __converters.fromNotice(entity.getPrivatePhotoDisablingReason());
        if (_tmp_21 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_21);
        }
      }
    };
    // The DELETE has no WHERE clause, so it removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Contact";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContactReaction = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by profile_id, not by the contact's own id, so every row that has that
        // profile id gets the new reaction. OR REPLACE only matters if the update would break a
        // uniqueness constraint. In that case the conflicting row is deleted instead of the
        // statement failing.
        final String _query = "UPDATE OR REPLACE Contact SET last_reaction = ? WHERE profile_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUnreadCounter = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The zero is written into the SQL text, so the only placeholder is the id at index 1.
        final String _query = "UPDATE OR REPLACE Contact SET unread_count = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessageInfo = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 7 hold the new values and placeholder 8 is the id in the WHERE clause.
        // Columns not listed here, such as last_message_id, last_reaction and unread_count, keep
        // their stored values.
        final String _query = "UPDATE OR REPLACE Contact SET messages_count = ?, last_message_is_unread = ?, last_message_is_incoming = ?, last_message_text = ?, last_message_plain_text = ?, last_message_type = ?, timestamp = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or overwrites one contact. Passing true to CoroutinesRoom.execute marks the callable
   * as transactional work for Room. The callable also begins its own transaction, so the insert is
   * kept only once setTransactionSuccessful has run.
   */
  @Override
  public Object save(final ContactImpl contact, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped. The finally block then ends
        // the transaction without success, which rolls the insert back before the exception
        // reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactImpl.insert(contact);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Saves the whole list in one transaction. Either every contact is written, or, if any insert
   * throws, none of them are. The adapter inserts the entries in list order, so when two entries
   * conflict on a unique key, the later one replaces the earlier one because of OR REPLACE.
   */
  @Override
  public Object save(final List<ContactImpl> contacts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list inserts nothing and simply commits an empty transaction.
          __insertionAdapterOfContactImpl.insert(contacts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the Contact table inside one transaction, using the shared DELETE statement.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired here and released in the outer finally. It is therefore
        // returned for the next call even when execution or the transaction throws. Because the
        // transaction sits inside that block, the transaction is always ended before the statement
        // is released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes contacts by their row id. The number of placeholders depends on the list size, so the
   * SQL is built and compiled fresh on every call instead of coming from a shared statement.
   */
  @Override
  public Object delete(final List<Integer> contactIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Contact WHERE id IN (");
        final int _inputSize = contactIds.size();
        // appendPlaceholders writes one question mark per element, separated by commas. For
        // contactIds [3, 7] the SQL becomes DELETE FROM Contact WHERE id IN (?,?). An empty list
        // gives IN (), which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Arguments start at index 1 and move forward by one per element, so list element k is
        // bound to placeholder k+1. A null element is bound as NULL, and id IN (NULL) is never
        // true, so that element deletes nothing.
        int _argIndex = 1;
        for (Integer _item : contactIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction begins, and only
        // executeUpdateDelete runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets or clears the favorite flag on every contact whose id is in the list, using one statement
   * and one transaction. Like delete, it compiles new SQL on each call because the placeholder
   * count depends on the list size.
   */
  @Override
  public Object setContactsIsInFavorite(final List<Integer> contactIds, final boolean inFavorite,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE OR REPLACE Contact SET profile_is_in_favorite = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = contactIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholder 1 holds the flag, so the ids start at index 2. For contactIds [5, 9] and
        // inFavorite true, the SQL is UPDATE OR REPLACE Contact SET profile_is_in_favorite = ?
        // WHERE id IN (?,?). The bindings are 1 first, then 5 and 9.
        int _argIndex = 1;
        final int _tmp;
        _tmp = inFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        for (Integer _item : contactIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The update runs inside a transaction. If it throws, the finally block ends the
        // transaction without success and none of the rows keep the new flag.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Has the same shape as setContactsIsInFavorite but writes muted_by_me and matches on
   * profile_id. One profile id can therefore change every contact row that carries it.
   */
  @Override
  public Object changeProfilesMuteStatus(final List<Integer> profileIds, final boolean isMuted,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE OR REPLACE Contact SET muted_by_me = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE profile_id IN (");
        final int _inputSize = profileIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        _tmp = isMuted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The profile ids take placeholders 2 onward, after the mute flag. For profileIds [12] and
        // isMuted false, the bindings are 0 and then 12. An empty list produces IN () and changes
        // no row.
        _argIndex = 2;
        for (Integer _item : profileIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes one reaction to every contact row of the given profile, using the shared
   * two-placeholder statement and a single transaction.
   */
  @Override
  public Object updateContactReaction(final int profileId, final MessageReaction reaction,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContactReaction.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The reaction goes through the same fromMessageReaction call that the insert uses. A null
        // converter result binds NULL and clears the column.
        _tmp = __converters.fromMessageReaction(reaction);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // Index 2 receives the profile id that selects the rows. If no row has that profile id,
        // the update changes nothing and raises no error.
        _stmt.bindLong(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing the statement in this outer finally returns it for later reaction updates,
          // including after a failed execution.
          __preparedStmtOfUpdateContactReaction.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Resets unread_count to zero for the contact with this id. Other fields such as messages_count
   * and last_message_is_unread are left unchanged, so a caller that wants them changed must use
   * updateLastMessageInfo as well.
   */
  @Override
  public Object clearUnreadCounter(final int contactId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUnreadCounter.acquire();
        int _argIndex = 1;
        // The id is the only argument, because the new value zero is part of the SQL itself.
        _stmt.bindLong(_argIndex, contactId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearUnreadCounter.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Overwrites the stored summary of a contact's latest message with the given values, in one
   * transaction. The type arrives already as a string and is bound without the converter. The
   * readers later pass that stored string to toMessageType, so the caller has to supply a form
   * that method can decode.
   */
  @Override
  public Object updateLastMessageInfo(final int contactId, final int messagesCount,
      final boolean unread, final boolean incoming, final String type,
      final String message, final long messageTimestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessageInfo.acquire();
        int _argIndex = 1;
        // Binds the eight placeholders of the shared statement in SQL order: message count, unread
        // flag, incoming flag, text, plain text, type, timestamp and finally the id.
        _stmt.bindLong(_argIndex, messagesCount);
        _argIndex = 2;
        final int _tmp;
        _tmp = unread ? 1 : 0;
        // The two flags are stored as 1 or 0, the same encoding the insert uses, so the readers
        // decode them the same way.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final int _tmp_1;
        _tmp_1 = incoming ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        // The same message fills both the text and the plain text columns.
        _argIndex = 4;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 5;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 6;
        // A null type is stored as NULL, and the readers later hand that NULL to toMessageType as
        // a Java null.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 7;
        // The timestamp is bound as a long, which matches the getLong the readers use for this
        // column.
        _stmt.bindLong(_argIndex, messageTimestamp);
        _argIndex = 8;
        // The id comes last because it belongs to the WHERE clause. A missing id makes the update
        // a no-op and does not insert anything.
        _stmt.bindLong(_argIndex, contactId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastMessageInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads one contact by its id, or returns null when no row matches. The pooled query is acquired
   * and bound on the calling side before CoroutinesRoom.execute schedules the read. False marks
   * the read as non-transactional, and a cancellation signal is created and handed to execute.
   */
  @Override
  public Object getById(final int id, final Continuation<? super ContactImpl> $completion) {
    final String _sql = "SELECT * FROM Contact WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContactImpl>() {
      @Override
      public ContactImpl call() throws Exception {
        // Runs the bound query against the database. The cursor it returns is closed in the
        // finally block below, whatever happens while mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. If a column is
          // missing, getColumnIndexOrThrow throws, and that exception reaches the caller after the
          // finally block has closed the cursor and released the query.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
          final int _cursorIndexOfAutoDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_delete_date");
          final int _cursorIndexOfInitiatedByOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "initiated_by_owner");
          final int _cursorIndexOfIsMutedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "muted_by_me");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessagePlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_plain_text");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type");
          final int _cursorIndexOfLastMessageIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_incoming");
          final int _cursorIndexOfLastMessageIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_unread");
          final int _cursorIndexOfLastReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "last_reaction");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfProfileIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_deleted");
          final int _cursorIndexOfProfileSquarePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_square_photo_url");
          final int _cursorIndexOfProfileHasVerifiedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_real");
          final int _cursorIndexOfProfileIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_vip");
          final int _cursorIndexOfProfileIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_online");
          final int _cursorIndexOfProfileIsInFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_favorite");
          final int _cursorIndexOfProfileAge = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_age");
          final int _cursorIndexOfProfileLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_visit");
          final int _cursorIndexOfProfileGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
          final int _cursorIndexOfProfileIsInIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_ignored");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfProfileIsMyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_my_contact");
          final int _cursorIndexOfIsAnketaIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anketa_ignored");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfIsChatBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_blocked");
          final int _cursorIndexOfChatBlockedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_reason");
          final int _cursorIndexOfChatBlockedKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_key");
          final int _cursorIndexOfIsStopChat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stop_chat");
          final int _cursorIndexOfIsBot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
          final int _cursorIndexOfUrlFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "url_format");
          final int _cursorIndexOfIsPrivatePhotoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_photo_enabled");
          final int _cursorIndexOfIsPrivateStreamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_stream_enabled");
          final int _cursorIndexOfSpaceTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "space_time_location");
          final int _cursorIndexOfStopChatNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_chat_notice");
          final int _cursorIndexOfPrivatePhotoDisablingReason = CursorUtil.getColumnIndexOrThrow(_cursor, "private_photo_disabling_reason");
          final ContactImpl _result;
          // Only the first row is mapped, and any further rows are ignored. An empty cursor makes
          // the method return null instead of throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContactName;
            // Each nullable text column is checked with isNull before getString, so a stored NULL
            // becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final int _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getInt(_cursorIndexOfMessagesCount);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Contact.Type _tmpContactType;
            final int _tmp;
            // Contact type is read as a number and decoded by toContactType, the counterpart of
            // the fromContactType used when binding.
            _tmp = _cursor.getInt(_cursorIndexOfContactType);
            _tmpContactType = __converters.toContactType(_tmp);
            final String _tmpAutoDeleteDate;
            if (_cursor.isNull(_cursorIndexOfAutoDeleteDate)) {
              _tmpAutoDeleteDate = null;
            } else {
              _tmpAutoDeleteDate = _cursor.getString(_cursorIndexOfAutoDeleteDate);
            }
            final boolean _tmpInitiatedByOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInitiatedByOwner);
            // Any nonzero value counts as true. A stored 1 gives true and 0 gives false, which
            // matches how the insert writes booleans.
            _tmpInitiatedByOwner = _tmp_1 != 0;
            final boolean _tmpIsMutedByMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMutedByMe);
            _tmpIsMutedByMe = _tmp_2 != 0;
            final int _tmpLastMessageId;
            _tmpLastMessageId = _cursor.getInt(_cursorIndexOfLastMessageId);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final String _tmpLastMessagePlainText;
            if (_cursor.isNull(_cursorIndexOfLastMessagePlainText)) {
              _tmpLastMessagePlainText = null;
            } else {
              _tmpLastMessagePlainText = _cursor.getString(_cursorIndexOfLastMessagePlainText);
            }
            final MessageType _tmpLastMessageType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            // The type string is handed to toMessageType even when it is null. The converter
            // therefore decides what object, if any, a missing type becomes.
            _tmpLastMessageType = __converters.toMessageType(_tmp_3);
            final boolean _tmpLastMessageIsIncoming;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastMessageIsIncoming);
            _tmpLastMessageIsIncoming = _tmp_4 != 0;
            final boolean _tmpLastMessageIsUnread;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLastMessageIsUnread);
            _tmpLastMessageIsUnread = _tmp_5 != 0;
            final MessageReaction _tmpLastReaction;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastReaction)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLastReaction);
            }
            // The reaction is decoded from its stored string, or from null, by toMessageReaction,
            // the counterpart of fromMessageReaction.
            _tmpLastReaction = __converters.toMessageReaction(_tmp_6);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final boolean _tmpProfileIsDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfProfileIsDeleted);
            _tmpProfileIsDeleted = _tmp_7 != 0;
            final String _tmpProfileSquarePhotoUrl;
            if (_cursor.isNull(_cursorIndexOfProfileSquarePhotoUrl)) {
              _tmpProfileSquarePhotoUrl = null;
            } else {
              _tmpProfileSquarePhotoUrl = _cursor.getString(_cursorIndexOfProfileSquarePhotoUrl);
            }
            final boolean _tmpProfileHasVerifiedPhoto;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfProfileHasVerifiedPhoto);
            // This value comes from the profile_is_real column and fills the constructor slot that
            // the entity exposes as its verified-photo flag.
            _tmpProfileHasVerifiedPhoto = _tmp_8 != 0;
            final boolean _tmpProfileIsVip;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfProfileIsVip);
            _tmpProfileIsVip = _tmp_9 != 0;
            final boolean _tmpProfileIsOnline;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfProfileIsOnline);
            _tmpProfileIsOnline = _tmp_10 != 0;
            final boolean _tmpProfileIsInFavorite;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfProfileIsInFavorite);
            _tmpProfileIsInFavorite = _tmp_11 != 0;
            final int _tmpProfileAge;
            _tmpProfileAge = _cursor.getInt(_cursorIndexOfProfileAge);
            final String _tmpProfileLastVisit;
            if (_cursor.isNull(_cursorIndexOfProfileLastVisit)) {
              _tmpProfileLastVisit = null;
            } else {
              _tmpProfileLastVisit = _cursor.getString(_cursorIndexOfProfileLastVisit);
            }
            final Gender _tmpProfileGender;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfProfileGender);
            // Gender is decoded from its stored number by toGender, the counterpart of fromGender.
            _tmpProfileGender = __converters.toGender(_tmp_12);
            final boolean _tmpProfileIsInIgnored;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfProfileIsInIgnored);
            _tmpProfileIsInIgnored = _tmp_13 != 0;
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final boolean _tmpProfileIsMyContact;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfProfileIsMyContact);
            _tmpProfileIsMyContact = _tmp_14 != 0;
            final boolean _tmpIsAnketaIgnored;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsAnketaIgnored);
            _tmpIsAnketaIgnored = _tmp_15 != 0;
            final int _tmpFolderId;
            _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
            final boolean _tmpIsChatBlocked;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsChatBlocked);
            _tmpIsChatBlocked = _tmp_16 != 0;
            final String _tmpChatBlockedReason;
            if (_cursor.isNull(_cursorIndexOfChatBlockedReason)) {
              _tmpChatBlockedReason = null;
            } else {
              _tmpChatBlockedReason = _cursor.getString(_cursorIndexOfChatBlockedReason);
            }
            final BlockType _tmpChatBlockedKey;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfChatBlockedKey)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfChatBlockedKey);
            }
            // The block key is a nullable string decoded by toBlockKeyType. The two notice columns
            // below are decoded the same way by toNotice.
            _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_17);
            final boolean _tmpIsStopChat;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsStopChat);
            _tmpIsStopChat = _tmp_18 != 0;
            final boolean _tmpIsBot;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsBot);
            _tmpIsBot = _tmp_19 != 0;
            final String _tmpUrlFormat;
            if (_cursor.isNull(_cursorIndexOfUrlFormat)) {
              _tmpUrlFormat = null;
            } else {
              _tmpUrlFormat = _cursor.getString(_cursorIndexOfUrlFormat);
            }
            final boolean _tmpIsPrivatePhotoEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsPrivatePhotoEnabled);
            _tmpIsPrivatePhotoEnabled = _tmp_20 != 0;
            final boolean _tmpIsPrivateStreamEnabled;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsPrivateStreamEnabled);
            _tmpIsPrivateStreamEnabled = _tmp_21 != 0;
            final String _tmpSpaceTimeLocation;
            if (_cursor.isNull(_cursorIndexOfSpaceTimeLocation)) {
              _tmpSpaceTimeLocation = null;
            } else {
              _tmpSpaceTimeLocation = _cursor.getString(_cursorIndexOfSpaceTimeLocation);
            }
            final INotice _tmpStopChatNotice;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfStopChatNotice)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfStopChatNotice);
            }
            _tmpStopChatNotice = __converters.toNotice(_tmp_22);
            final INotice _tmpPrivatePhotoDisablingReason;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPrivatePhotoDisablingReason)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPrivatePhotoDisablingReason);
            }
            _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_23);
            // The arguments follow the table's column order. This call, the 42 reads above and the
            // bind indexes in the insertion adapter must all agree, or values end up in the wrong
            // fields without any error.
            _result = new ContactImpl(_tmpId,_tmpContactName,_tmpMessagesCount,_tmpUnreadCount,_tmpTimestamp,_tmpContactType,_tmpAutoDeleteDate,_tmpInitiatedByOwner,_tmpIsMutedByMe,_tmpLastMessageId,_tmpLastMessageText,_tmpLastMessagePlainText,_tmpLastMessageType,_tmpLastMessageIsIncoming,_tmpLastMessageIsUnread,_tmpLastReaction,_tmpProfileId,_tmpProfileIsDeleted,_tmpProfileSquarePhotoUrl,_tmpProfileHasVerifiedPhoto,_tmpProfileIsVip,_tmpProfileIsOnline,_tmpProfileIsInFavorite,_tmpProfileAge,_tmpProfileLastVisit,_tmpProfileGender,_tmpProfileIsInIgnored,_tmpProfileName,_tmpProfileIsMyContact,_tmpIsAnketaIgnored,_tmpFolderId,_tmpIsChatBlocked,_tmpChatBlockedReason,_tmpChatBlockedKey,_tmpIsStopChat,_tmpIsBot,_tmpUrlFormat,_tmpIsPrivatePhotoEnabled,_tmpIsPrivateStreamEnabled,_tmpSpaceTimeLocation,_tmpStopChatNotice,_tmpPrivatePhotoDisablingReason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen on every path, including
          // exceptions, so the query object can be reused by later calls.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads a contact by profile_id, or returns null when none matches. If several rows share the
   * profile id, only the first row the cursor yields is returned, and the query has no ORDER BY to
   * fix which row that is.
   */
  @Override
  public Object getByProfileId(final int profileId,
      final Continuation<? super ContactImpl> $completion) {
    final String _sql = "SELECT * FROM Contact WHERE profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The profile id is bound on the calling thread, before execute schedules the callable on
    // Room's executor.
    _statement.bindLong(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContactImpl>() {
      @Override
      public ContactImpl call() throws Exception {
        // Maps the columns exactly as getById does, and only the WHERE column differs. Any change
        // to the column mapping has to be repeated in getById, getByIds and
        // getLiveDataByProfileId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
          final int _cursorIndexOfAutoDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_delete_date");
          final int _cursorIndexOfInitiatedByOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "initiated_by_owner");
          final int _cursorIndexOfIsMutedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "muted_by_me");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessagePlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_plain_text");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type");
          final int _cursorIndexOfLastMessageIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_incoming");
          final int _cursorIndexOfLastMessageIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_unread");
          final int _cursorIndexOfLastReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "last_reaction");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfProfileIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_deleted");
          final int _cursorIndexOfProfileSquarePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_square_photo_url");
          final int _cursorIndexOfProfileHasVerifiedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_real");
          final int _cursorIndexOfProfileIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_vip");
          final int _cursorIndexOfProfileIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_online");
          final int _cursorIndexOfProfileIsInFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_favorite");
          final int _cursorIndexOfProfileAge = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_age");
          final int _cursorIndexOfProfileLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_visit");
          final int _cursorIndexOfProfileGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
          final int _cursorIndexOfProfileIsInIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_ignored");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfProfileIsMyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_my_contact");
          final int _cursorIndexOfIsAnketaIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anketa_ignored");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfIsChatBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_blocked");
          final int _cursorIndexOfChatBlockedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_reason");
          final int _cursorIndexOfChatBlockedKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_key");
          final int _cursorIndexOfIsStopChat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stop_chat");
          final int _cursorIndexOfIsBot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
          final int _cursorIndexOfUrlFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "url_format");
          final int _cursorIndexOfIsPrivatePhotoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_photo_enabled");
          final int _cursorIndexOfIsPrivateStreamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_stream_enabled");
          final int _cursorIndexOfSpaceTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "space_time_location");
          final int _cursorIndexOfStopChatNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_chat_notice");
          final int _cursorIndexOfPrivatePhotoDisablingReason = CursorUtil.getColumnIndexOrThrow(_cursor, "private_photo_disabling_reason");
          final ContactImpl _result;
          // An empty cursor skips the mapping and gives null, so a caller cannot tell an unknown
          // profile from a deleted contact.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final int _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getInt(_cursorIndexOfMessagesCount);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Contact.Type _tmpContactType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContactType);
            // The contact type number goes through the same toContactType call as in getById.
            _tmpContactType = __converters.toContactType(_tmp);
            final String _tmpAutoDeleteDate;
            if (_cursor.isNull(_cursorIndexOfAutoDeleteDate)) {
              _tmpAutoDeleteDate = null;
            } else {
              _tmpAutoDeleteDate = _cursor.getString(_cursorIndexOfAutoDeleteDate);
            }
            final boolean _tmpInitiatedByOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInitiatedByOwner);
            _tmpInitiatedByOwner = _tmp_1 != 0;
            final boolean _tmpIsMutedByMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMutedByMe);
            _tmpIsMutedByMe = _tmp_2 != 0;
            final int _tmpLastMessageId;
            _tmpLastMessageId = _cursor.getInt(_cursorIndexOfLastMessageId);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final String _tmpLastMessagePlainText;
            if (_cursor.isNull(_cursorIndexOfLastMessagePlainText)) {
              _tmpLastMessagePlainText = null;
            } else {
              _tmpLastMessagePlainText = _cursor.getString(_cursorIndexOfLastMessagePlainText);
            }
            final MessageType _tmpLastMessageType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            _tmpLastMessageType = __converters.toMessageType(_tmp_3);
            final boolean _tmpLastMessageIsIncoming;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastMessageIsIncoming);
            _tmpLastMessageIsIncoming = _tmp_4 != 0;
            final boolean _tmpLastMessageIsUnread;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLastMessageIsUnread);
            _tmpLastMessageIsUnread = _tmp_5 != 0;
            final MessageReaction _tmpLastReaction;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastReaction)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLastReaction);
            }
            _tmpLastReaction = __converters.toMessageReaction(_tmp_6);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final boolean _tmpProfileIsDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfProfileIsDeleted);
            _tmpProfileIsDeleted = _tmp_7 != 0;
            final String _tmpProfileSquarePhotoUrl;
            if (_cursor.isNull(_cursorIndexOfProfileSquarePhotoUrl)) {
              _tmpProfileSquarePhotoUrl = null;
            } else {
              _tmpProfileSquarePhotoUrl = _cursor.getString(_cursorIndexOfProfileSquarePhotoUrl);
            }
            final boolean _tmpProfileHasVerifiedPhoto;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfProfileHasVerifiedPhoto);
            _tmpProfileHasVerifiedPhoto = _tmp_8 != 0;
            final boolean _tmpProfileIsVip;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfProfileIsVip);
            _tmpProfileIsVip = _tmp_9 != 0;
            final boolean _tmpProfileIsOnline;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfProfileIsOnline);
            _tmpProfileIsOnline = _tmp_10 != 0;
            final boolean _tmpProfileIsInFavorite;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfProfileIsInFavorite);
            _tmpProfileIsInFavorite = _tmp_11 != 0;
            final int _tmpProfileAge;
            _tmpProfileAge = _cursor.getInt(_cursorIndexOfProfileAge);
            final String _tmpProfileLastVisit;
            if (_cursor.isNull(_cursorIndexOfProfileLastVisit)) {
              _tmpProfileLastVisit = null;
            } else {
              _tmpProfileLastVisit = _cursor.getString(_cursorIndexOfProfileLastVisit);
            }
            final Gender _tmpProfileGender;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfProfileGender);
            // Gender is decoded from its number here as well, keeping this reader consistent with
            // the insert's fromGender.
            _tmpProfileGender = __converters.toGender(_tmp_12);
            final boolean _tmpProfileIsInIgnored;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfProfileIsInIgnored);
            _tmpProfileIsInIgnored = _tmp_13 != 0;
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final boolean _tmpProfileIsMyContact;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfProfileIsMyContact);
            _tmpProfileIsMyContact = _tmp_14 != 0;
            final boolean _tmpIsAnketaIgnored;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsAnketaIgnored);
            _tmpIsAnketaIgnored = _tmp_15 != 0;
            final int _tmpFolderId;
            _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
            final boolean _tmpIsChatBlocked;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsChatBlocked);
            _tmpIsChatBlocked = _tmp_16 != 0;
            final String _tmpChatBlockedReason;
            if (_cursor.isNull(_cursorIndexOfChatBlockedReason)) {
              _tmpChatBlockedReason = null;
            } else {
              _tmpChatBlockedReason = _cursor.getString(_cursorIndexOfChatBlockedReason);
            }
            final BlockType _tmpChatBlockedKey;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfChatBlockedKey)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfChatBlockedKey);
            }
            _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_17);
            final boolean _tmpIsStopChat;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsStopChat);
            _tmpIsStopChat = _tmp_18 != 0;
            final boolean _tmpIsBot;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsBot);
            _tmpIsBot = _tmp_19 != 0;
            final String _tmpUrlFormat;
            if (_cursor.isNull(_cursorIndexOfUrlFormat)) {
              _tmpUrlFormat = null;
            } else {
              _tmpUrlFormat = _cursor.getString(_cursorIndexOfUrlFormat);
            }
            final boolean _tmpIsPrivatePhotoEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsPrivatePhotoEnabled);
            _tmpIsPrivatePhotoEnabled = _tmp_20 != 0;
            final boolean _tmpIsPrivateStreamEnabled;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsPrivateStreamEnabled);
            _tmpIsPrivateStreamEnabled = _tmp_21 != 0;
            final String _tmpSpaceTimeLocation;
            if (_cursor.isNull(_cursorIndexOfSpaceTimeLocation)) {
              _tmpSpaceTimeLocation = null;
            } else {
              _tmpSpaceTimeLocation = _cursor.getString(_cursorIndexOfSpaceTimeLocation);
            }
            final INotice _tmpStopChatNotice;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfStopChatNotice)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfStopChatNotice);
            }
            _tmpStopChatNotice = __converters.toNotice(_tmp_22);
            final INotice _tmpPrivatePhotoDisablingReason;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPrivatePhotoDisablingReason)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPrivatePhotoDisablingReason);
            }
            _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_23);
            // The constructor arguments again follow the column order used by the insertion
            // adapter's bind routine.
            _result = new ContactImpl(_tmpId,_tmpContactName,_tmpMessagesCount,_tmpUnreadCount,_tmpTimestamp,_tmpContactType,_tmpAutoDeleteDate,_tmpInitiatedByOwner,_tmpIsMutedByMe,_tmpLastMessageId,_tmpLastMessageText,_tmpLastMessagePlainText,_tmpLastMessageType,_tmpLastMessageIsIncoming,_tmpLastMessageIsUnread,_tmpLastReaction,_tmpProfileId,_tmpProfileIsDeleted,_tmpProfileSquarePhotoUrl,_tmpProfileHasVerifiedPhoto,_tmpProfileIsVip,_tmpProfileIsOnline,_tmpProfileIsInFavorite,_tmpProfileAge,_tmpProfileLastVisit,_tmpProfileGender,_tmpProfileIsInIgnored,_tmpProfileName,_tmpProfileIsMyContact,_tmpIsAnketaIgnored,_tmpFolderId,_tmpIsChatBlocked,_tmpChatBlockedReason,_tmpChatBlockedKey,_tmpIsStopChat,_tmpIsBot,_tmpUrlFormat,_tmpIsPrivatePhotoEnabled,_tmpIsPrivateStreamEnabled,_tmpSpaceTimeLocation,_tmpStopChatNotice,_tmpPrivatePhotoDisablingReason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping throws partway
          // through the row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every contact whose id is in the list, as a list that may be empty but is never null.
   * The SQL and its bindings are prepared before execute, because the placeholder count depends on
   * the list size.
   */
  @Override
  public Object getByIds(final List<Integer> contactIds,
      final Continuation<? super List<ContactImpl>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Contact WHERE id IN (");
    final int _inputSize = contactIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count passed to RoomSQLiteQuery.acquire equals the list size, since this query
    // has no other parameters. For contactIds [4, 8] the count is 2 and the SQL ends in id IN
    // (?,?).
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in list order starting at index 1. A duplicate id is bound twice, but IN
    // still returns each matching row once. Ids with no stored row are simply missing from the
    // result.
    for (Integer _item : contactIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactImpl>>() {
      @Override
      @NonNull
      public List<ContactImpl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
          final int _cursorIndexOfAutoDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_delete_date");
          final int _cursorIndexOfInitiatedByOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "initiated_by_owner");
          final int _cursorIndexOfIsMutedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "muted_by_me");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessagePlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_plain_text");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type");
          final int _cursorIndexOfLastMessageIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_incoming");
          final int _cursorIndexOfLastMessageIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_unread");
          final int _cursorIndexOfLastReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "last_reaction");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfProfileIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_deleted");
          final int _cursorIndexOfProfileSquarePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_square_photo_url");
          final int _cursorIndexOfProfileHasVerifiedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_real");
          final int _cursorIndexOfProfileIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_vip");
          final int _cursorIndexOfProfileIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_online");
          final int _cursorIndexOfProfileIsInFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_favorite");
          final int _cursorIndexOfProfileAge = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_age");
          final int _cursorIndexOfProfileLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_visit");
          final int _cursorIndexOfProfileGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
          final int _cursorIndexOfProfileIsInIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_ignored");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfProfileIsMyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_my_contact");
          final int _cursorIndexOfIsAnketaIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anketa_ignored");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfIsChatBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_blocked");
          final int _cursorIndexOfChatBlockedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_reason");
          final int _cursorIndexOfChatBlockedKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_key");
          final int _cursorIndexOfIsStopChat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stop_chat");
          final int _cursorIndexOfIsBot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
          final int _cursorIndexOfUrlFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "url_format");
          final int _cursorIndexOfIsPrivatePhotoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_photo_enabled");
          final int _cursorIndexOfIsPrivateStreamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_stream_enabled");
          final int _cursorIndexOfSpaceTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "space_time_location");
          final int _cursorIndexOfStopChatNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_chat_notice");
          final int _cursorIndexOfPrivatePhotoDisablingReason = CursorUtil.getColumnIndexOrThrow(_cursor, "private_photo_disabling_reason");
          // The list is sized to the cursor's row count up front. Rows are added in the order the
          // cursor yields them, which need not follow the order of contactIds.
          final List<ContactImpl> _result = new ArrayList<ContactImpl>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row. An empty cursor
          // skips the loop and the method returns the empty list.
          while(_cursor.moveToNext()) {
            final ContactImpl _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final int _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getInt(_cursorIndexOfMessagesCount);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Contact.Type _tmpContactType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContactType);
            // Each row decodes contact type with its own converter call. No converted value is
            // shared between rows.
            _tmpContactType = __converters.toContactType(_tmp);
            final String _tmpAutoDeleteDate;
            if (_cursor.isNull(_cursorIndexOfAutoDeleteDate)) {
              _tmpAutoDeleteDate = null;
            } else {
              _tmpAutoDeleteDate = _cursor.getString(_cursorIndexOfAutoDeleteDate);
            }
            final boolean _tmpInitiatedByOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInitiatedByOwner);
            _tmpInitiatedByOwner = _tmp_1 != 0;
            final boolean _tmpIsMutedByMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMutedByMe);
            _tmpIsMutedByMe = _tmp_2 != 0;
            final int _tmpLastMessageId;
            _tmpLastMessageId = _cursor.getInt(_cursorIndexOfLastMessageId);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final String _tmpLastMessagePlainText;
            if (_cursor.isNull(_cursorIndexOfLastMessagePlainText)) {
              _tmpLastMessagePlainText = null;
            } else {
              _tmpLastMessagePlainText = _cursor.getString(_cursorIndexOfLastMessagePlainText);
            }
            final MessageType _tmpLastMessageType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            // A NULL message type reaches toMessageType as null on every row, the same way as in
            // the single-row readers.
            _tmpLastMessageType = __converters.toMessageType(_tmp_3);
            final boolean _tmpLastMessageIsIncoming;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastMessageIsIncoming);
            _tmpLastMessageIsIncoming = _tmp_4 != 0;
            final boolean _tmpLastMessageIsUnread;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLastMessageIsUnread);
            _tmpLastMessageIsUnread = _tmp_5 != 0;
            final MessageReaction _tmpLastReaction;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastReaction)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLastReaction);
            }
            _tmpLastReaction = __converters.toMessageReaction(_tmp_6);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final boolean _tmpProfileIsDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfProfileIsDeleted);
            _tmpProfileIsDeleted = _tmp_7 != 0;
            final String _tmpProfileSquarePhotoUrl;
            if (_cursor.isNull(_cursorIndexOfProfileSquarePhotoUrl)) {
              _tmpProfileSquarePhotoUrl = null;
            } else {
              _tmpProfileSquarePhotoUrl = _cursor.getString(_cursorIndexOfProfileSquarePhotoUrl);
            }
            final boolean _tmpProfileHasVerifiedPhoto;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfProfileHasVerifiedPhoto);
            _tmpProfileHasVerifiedPhoto = _tmp_8 != 0;
            final boolean _tmpProfileIsVip;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfProfileIsVip);
            _tmpProfileIsVip = _tmp_9 != 0;
            final boolean _tmpProfileIsOnline;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfProfileIsOnline);
            _tmpProfileIsOnline = _tmp_10 != 0;
            final boolean _tmpProfileIsInFavorite;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfProfileIsInFavorite);
            _tmpProfileIsInFavorite = _tmp_11 != 0;
            final int _tmpProfileAge;
            _tmpProfileAge = _cursor.getInt(_cursorIndexOfProfileAge);
            final String _tmpProfileLastVisit;
            if (_cursor.isNull(_cursorIndexOfProfileLastVisit)) {
              _tmpProfileLastVisit = null;
            } else {
              _tmpProfileLastVisit = _cursor.getString(_cursorIndexOfProfileLastVisit);
            }
            final Gender _tmpProfileGender;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfProfileGender);
            // Gender and the other converted columns are decoded independently for each row.
            _tmpProfileGender = __converters.toGender(_tmp_12);
            final boolean _tmpProfileIsInIgnored;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfProfileIsInIgnored);
            _tmpProfileIsInIgnored = _tmp_13 != 0;
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final boolean _tmpProfileIsMyContact;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfProfileIsMyContact);
            _tmpProfileIsMyContact = _tmp_14 != 0;
            final boolean _tmpIsAnketaIgnored;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsAnketaIgnored);
            _tmpIsAnketaIgnored = _tmp_15 != 0;
            final int _tmpFolderId;
            _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
            final boolean _tmpIsChatBlocked;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsChatBlocked);
            _tmpIsChatBlocked = _tmp_16 != 0;
            final String _tmpChatBlockedReason;
            if (_cursor.isNull(_cursorIndexOfChatBlockedReason)) {
              _tmpChatBlockedReason = null;
            } else {
              _tmpChatBlockedReason = _cursor.getString(_cursorIndexOfChatBlockedReason);
            }
            final BlockType _tmpChatBlockedKey;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfChatBlockedKey)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfChatBlockedKey);
            }
            _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_17);
            final boolean _tmpIsStopChat;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsStopChat);
            _tmpIsStopChat = _tmp_18 != 0;
            final boolean _tmpIsBot;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsBot);
            _tmpIsBot = _tmp_19 != 0;
            final String _tmpUrlFormat;
            if (_cursor.isNull(_cursorIndexOfUrlFormat)) {
              _tmpUrlFormat = null;
            } else {
              _tmpUrlFormat = _cursor.getString(_cursorIndexOfUrlFormat);
            }
            final boolean _tmpIsPrivatePhotoEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsPrivatePhotoEnabled);
            _tmpIsPrivatePhotoEnabled = _tmp_20 != 0;
            final boolean _tmpIsPrivateStreamEnabled;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsPrivateStreamEnabled);
            _tmpIsPrivateStreamEnabled = _tmp_21 != 0;
            final String _tmpSpaceTimeLocation;
            if (_cursor.isNull(_cursorIndexOfSpaceTimeLocation)) {
              _tmpSpaceTimeLocation = null;
            } else {
              _tmpSpaceTimeLocation = _cursor.getString(_cursorIndexOfSpaceTimeLocation);
            }
            final INotice _tmpStopChatNotice;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfStopChatNotice)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfStopChatNotice);
            }
            _tmpStopChatNotice = __converters.toNotice(_tmp_22);
            final INotice _tmpPrivatePhotoDisablingReason;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPrivatePhotoDisablingReason)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPrivatePhotoDisablingReason);
            }
            _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_23);
            // A new ContactImpl is built for each row, with arguments in the same column order as
            // the insert.
            _item_1 = new ContactImpl(_tmpId,_tmpContactName,_tmpMessagesCount,_tmpUnreadCount,_tmpTimestamp,_tmpContactType,_tmpAutoDeleteDate,_tmpInitiatedByOwner,_tmpIsMutedByMe,_tmpLastMessageId,_tmpLastMessageText,_tmpLastMessagePlainText,_tmpLastMessageType,_tmpLastMessageIsIncoming,_tmpLastMessageIsUnread,_tmpLastReaction,_tmpProfileId,_tmpProfileIsDeleted,_tmpProfileSquarePhotoUrl,_tmpProfileHasVerifiedPhoto,_tmpProfileIsVip,_tmpProfileIsOnline,_tmpProfileIsInFavorite,_tmpProfileAge,_tmpProfileLastVisit,_tmpProfileGender,_tmpProfileIsInIgnored,_tmpProfileName,_tmpProfileIsMyContact,_tmpIsAnketaIgnored,_tmpFolderId,_tmpIsChatBlocked,_tmpChatBlockedReason,_tmpChatBlockedKey,_tmpIsStopChat,_tmpIsBot,_tmpUrlFormat,_tmpIsPrivatePhotoEnabled,_tmpIsPrivateStreamEnabled,_tmpSpaceTimeLocation,_tmpStopChatNotice,_tmpPrivatePhotoDisablingReason);
            // The row is appended only after all 42 columns have been read, so a row whose mapping
            // throws is never half-added to the list.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released once, after the whole list is built or
          // when an exception ends the loop early.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that emits the contact for this profile id, or null when none matches. It emits
   * once when collection starts and again each time Room reports a change to the Contact table.
   * The query is built and bound once here and shared by every emission.
   */
  @Override
  public Flow<ContactImpl> getLiveDataByProfileId(final int profileId) {
    final String _sql = "SELECT * FROM Contact WHERE profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    // The table-name array tells Room which changes re-run the callable. A write to any Contact
    // row, even one for a different profile, triggers another query and another emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Contact"}, new Callable<ContactImpl>() {
      @Override
      public ContactImpl call() throws Exception {
        // Each run opens a new cursor on the same bound statement, so every emission reflects the
        // table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
          final int _cursorIndexOfAutoDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_delete_date");
          final int _cursorIndexOfInitiatedByOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "initiated_by_owner");
          final int _cursorIndexOfIsMutedByMe = CursorUtil.getColumnIndexOrThrow(_cursor, "muted_by_me");
          final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_id");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessagePlainText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_plain_text");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type");
          final int _cursorIndexOfLastMessageIsIncoming = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_incoming");
          final int _cursorIndexOfLastMessageIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_is_unread");
          final int _cursorIndexOfLastReaction = CursorUtil.getColumnIndexOrThrow(_cursor, "last_reaction");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfProfileIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_deleted");
          final int _cursorIndexOfProfileSquarePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_square_photo_url");
          final int _cursorIndexOfProfileHasVerifiedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_real");
          final int _cursorIndexOfProfileIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_vip");
          final int _cursorIndexOfProfileIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_online");
          final int _cursorIndexOfProfileIsInFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_favorite");
          final int _cursorIndexOfProfileAge = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_age");
          final int _cursorIndexOfProfileLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_last_visit");
          final int _cursorIndexOfProfileGender = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_gender");
          final int _cursorIndexOfProfileIsInIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_in_ignored");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name");
          final int _cursorIndexOfProfileIsMyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_is_my_contact");
          final int _cursorIndexOfIsAnketaIgnored = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anketa_ignored");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfIsChatBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_blocked");
          final int _cursorIndexOfChatBlockedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_reason");
          final int _cursorIndexOfChatBlockedKey = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_blocked_key");
          final int _cursorIndexOfIsStopChat = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stop_chat");
          final int _cursorIndexOfIsBot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bot");
          final int _cursorIndexOfUrlFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "url_format");
          final int _cursorIndexOfIsPrivatePhotoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_photo_enabled");
          final int _cursorIndexOfIsPrivateStreamEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private_stream_enabled");
          final int _cursorIndexOfSpaceTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "space_time_location");
          final int _cursorIndexOfStopChatNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_chat_notice");
          final int _cursorIndexOfPrivatePhotoDisablingReason = CursorUtil.getColumnIndexOrThrow(_cursor, "private_photo_disabling_reason");
          final ContactImpl _result;
          // Only the first row is used. An empty cursor emits null, so collectors receive null,
          // rather than no emission, when the contact is missing or has been removed.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            final int _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getInt(_cursorIndexOfMessagesCount);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Contact.Type _tmpContactType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContactType);
            _tmpContactType = __converters.toContactType(_tmp);
            final String _tmpAutoDeleteDate;
            if (_cursor.isNull(_cursorIndexOfAutoDeleteDate)) {
              _tmpAutoDeleteDate = null;
            } else {
              _tmpAutoDeleteDate = _cursor.getString(_cursorIndexOfAutoDeleteDate);
            }
            final boolean _tmpInitiatedByOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInitiatedByOwner);
            _tmpInitiatedByOwner = _tmp_1 != 0;
            final boolean _tmpIsMutedByMe;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMutedByMe);
            _tmpIsMutedByMe = _tmp_2 != 0;
            final int _tmpLastMessageId;
            _tmpLastMessageId = _cursor.getInt(_cursorIndexOfLastMessageId);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final String _tmpLastMessagePlainText;
            if (_cursor.isNull(_cursorIndexOfLastMessagePlainText)) {
              _tmpLastMessagePlainText = null;
            } else {
              _tmpLastMessagePlainText = _cursor.getString(_cursorIndexOfLastMessagePlainText);
            }
            final MessageType _tmpLastMessageType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            _tmpLastMessageType = __converters.toMessageType(_tmp_3);
            final boolean _tmpLastMessageIsIncoming;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLastMessageIsIncoming);
            _tmpLastMessageIsIncoming = _tmp_4 != 0;
            final boolean _tmpLastMessageIsUnread;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLastMessageIsUnread);
            _tmpLastMessageIsUnread = _tmp_5 != 0;
            final MessageReaction _tmpLastReaction;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastReaction)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLastReaction);
            }
            _tmpLastReaction = __converters.toMessageReaction(_tmp_6);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            final boolean _tmpProfileIsDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfProfileIsDeleted);
            _tmpProfileIsDeleted = _tmp_7 != 0;
            final String _tmpProfileSquarePhotoUrl;
            if (_cursor.isNull(_cursorIndexOfProfileSquarePhotoUrl)) {
              _tmpProfileSquarePhotoUrl = null;
            } else {
              _tmpProfileSquarePhotoUrl = _cursor.getString(_cursorIndexOfProfileSquarePhotoUrl);
            }
            final boolean _tmpProfileHasVerifiedPhoto;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfProfileHasVerifiedPhoto);
            _tmpProfileHasVerifiedPhoto = _tmp_8 != 0;
            final boolean _tmpProfileIsVip;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfProfileIsVip);
            _tmpProfileIsVip = _tmp_9 != 0;
            final boolean _tmpProfileIsOnline;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfProfileIsOnline);
            _tmpProfileIsOnline = _tmp_10 != 0;
            final boolean _tmpProfileIsInFavorite;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfProfileIsInFavorite);
            _tmpProfileIsInFavorite = _tmp_11 != 0;
            final int _tmpProfileAge;
            _tmpProfileAge = _cursor.getInt(_cursorIndexOfProfileAge);
            final String _tmpProfileLastVisit;
            if (_cursor.isNull(_cursorIndexOfProfileLastVisit)) {
              _tmpProfileLastVisit = null;
            } else {
              _tmpProfileLastVisit = _cursor.getString(_cursorIndexOfProfileLastVisit);
            }
            final Gender _tmpProfileGender;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfProfileGender);
            _tmpProfileGender = __converters.toGender(_tmp_12);
            final boolean _tmpProfileIsInIgnored;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfProfileIsInIgnored);
            _tmpProfileIsInIgnored = _tmp_13 != 0;
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final boolean _tmpProfileIsMyContact;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfProfileIsMyContact);
            _tmpProfileIsMyContact = _tmp_14 != 0;
            final boolean _tmpIsAnketaIgnored;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsAnketaIgnored);
            _tmpIsAnketaIgnored = _tmp_15 != 0;
            final int _tmpFolderId;
            _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
            final boolean _tmpIsChatBlocked;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfIsChatBlocked);
            _tmpIsChatBlocked = _tmp_16 != 0;
            final String _tmpChatBlockedReason;
            if (_cursor.isNull(_cursorIndexOfChatBlockedReason)) {
              _tmpChatBlockedReason = null;
            } else {
              _tmpChatBlockedReason = _cursor.getString(_cursorIndexOfChatBlockedReason);
            }
            final BlockType _tmpChatBlockedKey;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfChatBlockedKey)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfChatBlockedKey);
            }
            _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_17);
            final boolean _tmpIsStopChat;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsStopChat);
            _tmpIsStopChat = _tmp_18 != 0;
            final boolean _tmpIsBot;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsBot);
            _tmpIsBot = _tmp_19 != 0;
            final String _tmpUrlFormat;
            if (_cursor.isNull(_cursorIndexOfUrlFormat)) {
              _tmpUrlFormat = null;
            } else {
              _tmpUrlFormat = _cursor.getString(_cursorIndexOfUrlFormat);
            }
            final boolean _tmpIsPrivatePhotoEnabled;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsPrivatePhotoEnabled);
            _tmpIsPrivatePhotoEnabled = _tmp_20 != 0;
            final boolean _tmpIsPrivateStreamEnabled;
            final int _tmp_21;
            _tmp_21 = _cursor.getInt(_cursorIndexOfIsPrivateStreamEnabled);
            _tmpIsPrivateStreamEnabled = _tmp_21 != 0;
            final String _tmpSpaceTimeLocation;
            if (_cursor.isNull(_cursorIndexOfSpaceTimeLocation)) {
              _tmpSpaceTimeLocation = null;
            } else {
              _tmpSpaceTimeLocation = _cursor.getString(_cursorIndexOfSpaceTimeLocation);
            }
            final INotice _tmpStopChatNotice;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfStopChatNotice)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfStopChatNotice);
            }
            _tmpStopChatNotice = __converters.toNotice(_tmp_22);
            final INotice _tmpPrivatePhotoDisablingReason;
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPrivatePhotoDisablingReason)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPrivatePhotoDisablingReason);
            }
            _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_23);
            // The constructor argument order is the same as in the other three readers and the
            // insertion adapter.
            _result = new ContactImpl(_tmpId,_tmpContactName,_tmpMessagesCount,_tmpUnreadCount,_tmpTimestamp,_tmpContactType,_tmpAutoDeleteDate,_tmpInitiatedByOwner,_tmpIsMutedByMe,_tmpLastMessageId,_tmpLastMessageText,_tmpLastMessagePlainText,_tmpLastMessageType,_tmpLastMessageIsIncoming,_tmpLastMessageIsUnread,_tmpLastReaction,_tmpProfileId,_tmpProfileIsDeleted,_tmpProfileSquarePhotoUrl,_tmpProfileHasVerifiedPhoto,_tmpProfileIsVip,_tmpProfileIsOnline,_tmpProfileIsInFavorite,_tmpProfileAge,_tmpProfileLastVisit,_tmpProfileGender,_tmpProfileIsInIgnored,_tmpProfileName,_tmpProfileIsMyContact,_tmpIsAnketaIgnored,_tmpFolderId,_tmpIsChatBlocked,_tmpChatBlockedReason,_tmpChatBlockedKey,_tmpIsStopChat,_tmpIsBot,_tmpUrlFormat,_tmpIsPrivatePhotoEnabled,_tmpIsPrivateStreamEnabled,_tmpSpaceTimeLocation,_tmpStopChatNotice,_tmpPrivatePhotoDisablingReason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays bound and open for the next
          // re-run.
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no converter needs to be supplied from outside. The Converters this class uses is
   * created in its own field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
