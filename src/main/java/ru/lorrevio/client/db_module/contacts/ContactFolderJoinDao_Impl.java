/*
 * Reads and writes the ContactFolderRelation link table, which ties a contact id to a folder id
 * with an onlineOnly flag and a sortIndex, and also bulk-writes Contact rows. Each write method
 * runs one insert, delete or update through CoroutinesRoom.execute as a suspending call, wrapped
 * in a database transaction. The composite operations pass the inherited ContactFolderJoinDao
 * logic to RoomDatabaseKt.withTransaction, so all of its steps commit or roll back together.
 * getFolderContacts returns a Flow that re-runs its query whenever ChatInfo, Contact or
 * ContactFolderRelation change. It pairs each contact with a ChatInfo row fetched in a second,
 * batched query keyed by the contact's profile_id. The two converter fields are shared by every
 * read and write that turns enums and notice objects into column values and back.
 */
package ru.lorrevio.client.db_module.contacts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import ru.lorrevio.client.core_module.contacts.FolderType;
import ru.lorrevio.client.core_module.entities.Contact;
import ru.lorrevio.client.core_module.entities.chat.BlockType;
import ru.lorrevio.client.core_module.entities.chat.MessageReaction;
import ru.lorrevio.client.core_module.entities.chat.MessageType;
import ru.lorrevio.client.db_module.Converters;
import ru.lorrevio.client.db_module.FolderConverters;
import ru.lorrevio.client.db_module.MambaRoomDatabase;
import ru.lorrevio.client.db_module.chat.ChatInfoImpl;
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl;
import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus;
import ru.lorrevio.client.v2.network.api.data.INotice;

/**
 * Every adapter and shared statement is created once in the constructor and reused by every call,
 * so the fields below are all set before any method can run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactFolderJoinDao_Impl extends ContactFolderJoinDao {
  // The database that every query, statement and transaction in this class goes through; the same
  // instance is also handed to the superclass constructor.
  private final RoomDatabase __db;

  // Writes whole Contact rows with INSERT OR REPLACE: a new row that conflicts with an existing
  // one on a unique key makes SQLite delete the old row and store the new values in its place.
  private final EntityInsertionAdapter<ContactImpl> __insertionAdapterOfContactImpl;

  // Relation writer that overwrites a conflicting ContactFolderRelation row with the new folderId,
  // onlineOnly and sortIndex; saveAllRelations uses it.
  private final EntityInsertionAdapter<ContactFolderJoin> __insertionAdapterOfContactFolderJoin;

  // Shared by the Contact insert adapter, the getFolderContacts reader and the ChatInfo fetch, so
  // a value written with one converter method is read back with its matching counterpart.
  private final Converters __converters = new Converters();

  // Relation writer with INSERT OR IGNORE: a row that would conflict with an existing one is
  // skipped, so the existing row keeps its onlineOnly and sortIndex; saveAllRelationsIfNotExist
  // uses it.
  private final EntityInsertionAdapter<ContactFolderJoin> __insertionAdapterOfContactFolderJoin_1;

  // Decodes the integer folder_type column into FolderType when getContactFolders builds
  // FolderImpl objects.
  private final FolderConverters __folderConverters = new FolderConverters();

  // Reusable compiled DELETE for one folder and one onlineOnly value; each use acquires it, binds
  // it and releases it in a finally block so the compiled statement is handed back for the next
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderContactRelations;

  // Reusable statement that empties the whole relation table; rows in Contact and ContactFolder
  // are not touched.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes every relation of one folder, whatever the onlineOnly value.
  private final SharedSQLiteStatement __preparedStmtOfClearFolder;

  // Only builds objects: each adapter and shared statement compiles its SQL when it is first
  // acquired, so constructing the DAO runs no SQL.
  public ContactFolderJoinDao_Impl(@NonNull final MambaRoomDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfContactImpl = new EntityInsertionAdapter<ContactImpl>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 42 listed columns line up one-to-one with the 42 placeholders and with the bind
        // indexes below, so adding or moving a column means changing all three together.
        return "INSERT OR REPLACE INTO `Contact` (`id`,`contact_name`,`messages_count`,`unread_count`,`timestamp`,`contact_type`,`auto_delete_date`,`initiated_by_owner`,`muted_by_me`,`last_message_id`,`last_message_text`,`last_message_plain_text`,`last_message_type`,`last_message_is_incoming`,`last_message_is_unread`,`last_reaction`,`profile_id`,`profile_is_deleted`,`profile_square_photo_url`,`profile_is_real`,`profile_is_vip`,`profile_is_online`,`profile_is_in_favorite`,`profile_age`,`profile_last_visit`,`profile_gender`,`profile_is_in_ignored`,`profile_name`,`profile_is_my_contact`,`is_anketa_ignored`,`folder_id`,`is_chat_blocked`,`chat_blocked_reason`,`chat_blocked_key`,`is_stop_chat`,`is_bot`,`url_format`,`is_private_photo_enabled`,`is_private_stream_enabled`,`space_time_location`,`stop_chat_notice`,`private_photo_disabling_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ContactImpl value) {
        // Booleans are stored as 1 or 0 and nullable strings as SQL NULL; enum and notice fields
        // go through __converters, and a converter result of null is also written as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getContactName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactName());
        }
        stmt.bindLong(3, value.getMessagesCount());
        stmt.bindLong(4, value.getUnreadCount());
        stmt.bindLong(5, value.getTimestamp());
        // Contact type is stored as the integer code returned by the converter, so the reading
        // side must decode it with the matching toContactType.
        final int _tmp = __converters.fromContactType(value.getContactType());
        stmt.bindLong(6, _tmp);
        if (value.getAutoDeleteDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAutoDeleteDate());
        }
        // Each boolean becomes 1 for true and 0 for false; the readers below treat any nonzero
        // value as true.
        final int _tmp_1 = value.getInitiatedByOwner() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isMutedByMe() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getLastMessageId());
        if (value.getLastMessageText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastMessageText());
        }
        if (value.getLastMessagePlainText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastMessagePlainText());
        }
        // Message type, reaction, block key and both notices are stored as strings; each can come
        // back null from its converter and is then bound as NULL rather than as text.
        final String _tmp_3 = __converters.fromMessageType(value.getLastMessageType());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final int _tmp_4 = value.getLastMessageIsIncoming() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final int _tmp_5 = value.getLastMessageIsUnread() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        final String _tmp_6 = __converters.fromMessageReaction(value.getLastReaction());
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        stmt.bindLong(17, value.getProfileId());
        final int _tmp_7 = value.getProfileIsDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        if (value.getProfileSquarePhotoUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProfileSquarePhotoUrl());
        }
        // The verified-photo flag goes into the profile_is_real column, and getFolderContacts
        // reads that same column back into the verified-photo field.
        final int _tmp_8 = value.getProfileHasVerifiedPhoto() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        final int _tmp_9 = value.getProfileIsVip() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        final int _tmp_10 = value.getProfileIsOnline() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        final int _tmp_11 = value.getProfileIsInFavorite() ? 1 : 0;
        stmt.bindLong(23, _tmp_11);
        stmt.bindLong(24, value.getProfileAge());
        if (value.getProfileLastVisit() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProfileLastVisit());
        }
        // Gender, like contact type, is stored as the integer code chosen by the converter, and is
        // read back with toGender.
        final int _tmp_12 = __converters.fromGender(value.getProfileGender());
        stmt.bindLong(26, _tmp_12);
        final int _tmp_13 = value.getProfileIsInIgnored() ? 1 : 0;
        stmt.bindLong(27, _tmp_13);
        if (value.getProfileName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProfileName());
        }
        final int _tmp_14 = value.getProfileIsMyContact() ? 1 : 0;
        stmt.bindLong(29, _tmp_14);
        final int _tmp_15 = value.isAnketaIgnored() ? 1 : 0;
        stmt.bindLong(30, _tmp_15);
        // The folder_id column sits on the Contact row itself; this adapter writes only the
        // Contact table and never creates or changes a ContactFolderRelation row.
        stmt.bindLong(31, value.getFolderId());
        final int _tmp_16 = value.isChatBlocked() ? 1 : 0;
        stmt.bindLong(32, _tmp_16);
        if (value.getChatBlockedReason() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getChatBlockedReason());
        }
        final String _tmp_17 = __converters.fromBlockKeyType(value.getChatBlockedKey());
        if (_tmp_17 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_17);
        }
        final int _tmp_18 = value.isStopChat() ? 1 : 0;
        stmt.bindLong(35, _tmp_18);
        final int _tmp_19 = value.isBot() ? 1 : 0;
        stmt.bindLong(36, _tmp_19);
        if (value.getUrlFormat() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getUrlFormat());
        }
        final int _tmp_20 = value.isPrivatePhotoEnabled() ? 1 : 0;
        stmt.bindLong(38, _tmp_20);
        final int _tmp_21 = value.isPrivateStreamEnabled() ? 1 : 0;
        stmt.bindLong(39, _tmp_21);
        if (value.getSpaceTimeLocation() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSpaceTimeLocation());
        }
        // Both notice columns use the same converter method, so they share one string form and are
        // read back with toNotice.
        final String _tmp_22 = __converters.fromNotice(value.getStopChatNotice());
        if (_tmp_22 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_22);
        }
        final String _tmp_23 = __converters.fromNotice(value.getPrivatePhotoDisablingReason());
        if (_tmp_23 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_23);
        }
      }
    };
    // Same four columns and bind order as the ignore writer below; only the conflict clause
    // differs.
    this.__insertionAdapterOfContactFolderJoin = new EntityInsertionAdapter<ContactFolderJoin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContactFolderRelation` (`contactId`,`folderId`,`onlineOnly`,`sortIndex`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContactFolderJoin value) {
        stmt.bindLong(1, value.getContactId());
        stmt.bindLong(2, value.getFolderId());
        // onlineOnly is stored as 1 or 0, the same encoding every query in this class binds for
        // its online flag.
        final int _tmp = value.getOnlineOnly() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // sortIndex is bound as a long; getFolderContacts sorts ascending on this value after
        // putting unread contacts first.
        stmt.bindLong(4, value.getSortIndex());
      }
    };
    this.__insertionAdapterOfContactFolderJoin_1 = new EntityInsertionAdapter<ContactFolderJoin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ContactFolderRelation` (`contactId`,`folderId`,`onlineOnly`,`sortIndex`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContactFolderJoin value) {
        stmt.bindLong(1, value.getContactId());
        stmt.bindLong(2, value.getFolderId());
        final int _tmp = value.getOnlineOnly() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getSortIndex());
      }
    };
    this.__preparedStmtOfDeleteFolderContactRelations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on both folder and flag, so relations of the same folder with the other
        // onlineOnly value remain.
        final String _query = "DELETE FROM ContactFolderRelation WHERE folderId=? AND onlineOnly=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContactFolderRelation";
        return _query;
      }
    };
    this.__preparedStmtOfClearFolder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContactFolderRelation WHERE folderId = ?";
        return _query;
      }
    };
  }

  // Inserts every contact of the list with the replace adapter in one transaction, so if one
  // insert throws, none of the rows are kept; an empty list commits an empty transaction. Relation
  // rows are not created here.
  @Override
  public Object saveAllContacts(final List<ContactImpl> contacts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter acquires one compiled statement and binds and executes it once per list
          // element before releasing it.
          __insertionAdapterOfContactImpl.insert(contacts);
          // Marking success after the insert matters: endTransaction in the finally block commits
          // only when this line was reached, and otherwise rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes relation rows in one transaction with replace semantics; a row that collides on a
  // unique key takes the new folder, flag and sortIndex values.
  @Override
  public Object saveAllRelations(final List<ContactFolderJoin> contactFolderJoin,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactFolderJoin.insert(contactFolderJoin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds only relation rows that do not conflict with an existing one, so existing rows keep their
  // sortIndex; a thrown error still discards the whole batch.
  @Override
  public Object saveAllRelationsIfNotExist(final List<ContactFolderJoin> contactFolderJoin,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactFolderJoin_1.insert(contactFolderJoin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes relations for several folders at one onlineOnly value. The SQL is built on every call
  // because the IN list needs one placeholder per folder id. Example: ids [3, 7] with onlineOnly
  // true builds "folderId IN (?,?) AND onlineOnly=?" bound as 3, 7, 1.
  @Override
  public Object deleteFolderContactRelations(final List<Integer> foldersIds, final boolean onlineOnly,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ContactFolderRelation WHERE folderId IN (");
        final int _inputSize = foldersIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND onlineOnly=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : foldersIds) {
          // A null id is bound as NULL, and folderId IN (NULL) matches no row, so null entries
          // delete nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The flag's index comes after all folder placeholders: with two folder ids it is
        // parameter 3.
        _argIndex = 1 + _inputSize;
        final int _tmp = onlineOnly ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The statement is compiled and bound before the transaction starts; only the delete
        // itself runs inside it.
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

  // Reads the folders linked to one contact, one FolderImpl per matching relation row. If the
  // contact has relations in the same folder under both onlineOnly values, that folder appears
  // twice in the list.
  @Override
  public Object getContactFolders(final int contactId,
      final Continuation<? super List<FolderImpl>> $completion) {
    // The join matches relation.folderId against the folder's id, and the filter is on contactId,
    // so rows are the folders that hold a relation for that contact.
    final String _sql = "SELECT ContactFolder.* FROM ContactFolder INNER JOIN ContactFolderRelation ON ContactFolderRelation.folderId = ContactFolder.id WHERE ContactFolderRelation.contactId = ?";
    // The pooled query object is acquired and bound here, outside the callable, and returned to
    // the pool in the finally block once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    // Cancelling the calling coroutine signals this object, which lets the running query be
    // aborted.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FolderImpl>>() {
      @Override
      @NonNull
      public List<FolderImpl> call() throws Exception {
        // false makes DBUtil return the cursor as it comes from the database, which is enough
        // because it is walked only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query selects ContactFolder.*; a missing
          // column throws IllegalArgumentException instead of silently reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages");
          final int _cursorIndexOfContactsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts_count");
          final int _cursorIndexOfIsCleanable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cleanable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deletable");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_editable");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_type");
          // The list is sized from the cursor's row count; no matching rows gives an empty list,
          // never null.
          final List<FolderImpl> _result = new ArrayList<FolderImpl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderImpl _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpUnreadMessages;
            _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
            final int _tmpContactsCount;
            _tmpContactsCount = _cursor.getInt(_cursorIndexOfContactsCount);
            final boolean _tmpIsCleanable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCleanable);
            // Any nonzero stored value reads as true, which matches the 1 or 0 written for
            // booleans.
            _tmpIsCleanable = _tmp != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            final boolean _tmpIsEditable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp_2 != 0;
            final FolderType _tmpFolderType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFolderType);
            // The stored integer is decoded by FolderConverters; what an unknown code maps to is
            // decided there.
            _tmpFolderType = __folderConverters.toFolderType(_tmp_3);
            _item = new FolderImpl(_tmpId,_tmpName,_tmpUnreadMessages,_tmpContactsCount,_tmpIsCleanable,_tmpIsDeletable,_tmpIsEditable,_tmpFolderType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both sit in finally, so they happen even if
          // building a FolderImpl throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts relation rows of one folder at one onlineOnly value whose contact has unread_count
  // above zero. Example: three linked contacts with unread counts 3, 0 and 1 give 2. The join
  // counts relation rows, so a contact linked twice under the same folder and flag would be
  // counted twice.
  @Override
  public Object getUnreadContactCountForFolder(final int folderId, final boolean isOnline,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Contact INNER JOIN ContactFolderRelation ON ContactFolderRelation.contactId = Contact.id WHERE ContactFolderRelation.folderId = ? AND ContactFolderRelation.onlineOnly = ? AND Contact.unread_count > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0 so that it compares equal to the stored onlineOnly column.
    final int _tmp = isOnline ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, so the result is the count, and 0 when nothing
          // matches; the null branches cover only a cursor with no row or a NULL cell.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts Contact rows whose id appears among the folder's relations at the given flag. The IN
  // subquery counts each contact once even if several relation rows match it, and a relation that
  // points at a contact id missing from Contact adds nothing.
  @Override
  public Object getFolderContactsCount(final int folderId, final boolean isOnlineOnly,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Contact WHERE id IN (SELECT contactId FROM ContactFolderRelation WHERE ContactFolderRelation.folderId=? AND ContactFolderRelation.onlineOnly=? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    final int _tmp = isOnlineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same effect as the list overload for a single folder, but it reuses the shared prepared
  // statement instead of compiling new SQL on each call.
  @Override
  public Object deleteFolderContactRelations(final int folderId, final boolean onlineOnly,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. It is released in the
        // outer finally, so it goes back even if the delete or endTransaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderContactRelations.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, folderId);
        _argIndex = 2;
        final int _tmp = onlineOnly ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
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
          __preparedStmtOfDeleteFolderContactRelations.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of the contacts linked to one folder at one onlineOnly value, each paired with
  // its ChatInfo. The list is rebuilt whenever the Flow re-runs.
  @Override
  public Flow<List<ContactAndChatInfo>> getFolderContacts(final int folderId, final boolean isOnline) {
    // Rows with unread messages sort first (the CASE gives them 0 and the others 1), then by
    // ascending sortIndex, then by newest timestamp. Example: A (unread 2, sortIndex 5), B (unread
    // 0, sortIndex 1, timestamp 100) and C (unread 0, sortIndex 1, timestamp 200) come out as A,
    // C, B.
    final String _sql = "SELECT Contact.* FROM Contact INNER JOIN ContactFolderRelation ON ContactFolderRelation.contactId = Contact.id WHERE ContactFolderRelation.onlineOnly=? AND ContactFolderRelation.folderId = ? ORDER BY CASE Contact.unread_count WHEN 0 THEN 1 ELSE 0 END, ContactFolderRelation.sortIndex ASC, Contact.timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Parameter 1 is the online flag and parameter 2 the folder, in the order the placeholders
    // appear in the SQL, which is the reverse of the method's argument order.
    int _argIndex = 1;
    final int _tmp = isOnline ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    // Room re-runs the callable and emits a new list whenever any of the three named tables
    // changes, so a change to ChatInfo alone also refreshes the list. The statement bound above is
    // reused for every re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ChatInfo","Contact","ContactFolderRelation"}, new Callable<List<ContactAndChatInfo>>() {
      @Override
      @NonNull
      public List<ContactAndChatInfo> call() throws Exception {
        // true lets DBUtil return an in-memory copy of the cursor; this callable walks it twice,
        // once to collect keys and once to build items.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
          // The profile_is_real column is the source of the verified-photo field, mirroring how
          // the insert adapter writes it.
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
          // First pass: each row's profile_id becomes a key with a null value. Duplicate profile
          // ids collapse into one key, so the ChatInfo query binds each id once.
          final LongSparseArray<ChatInfoImpl> _collectionChatInfo = new LongSparseArray<ChatInfoImpl>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfProfileId);
            _collectionChatInfo.put(_tmpKey, null);
          }
          // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0.
          _cursor.moveToPosition(-1);
          // Fills the map values from the ChatInfo table; keys with no ChatInfo row keep their
          // null value.
          __fetchRelationshipChatInfoAsruMambaClientDbModuleChatChatInfoImpl(_collectionChatInfo);
          final List<ContactAndChatInfo> _result = new ArrayList<ContactAndChatInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactAndChatInfo _item;
            final ContactImpl _tmpContact;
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
            // The integer is decoded with the converter method paired with the one the insert
            // adapter used to encode it.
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
            // A NULL column reaches the converter as null; the resulting MessageType is whatever
            // Converters returns for null.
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
            // profile_id is read here as an int for the contact, and again as a long below to look
            // up the ChatInfo.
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
            // The contact's own block key column is decoded here, separately from the block key
            // held in the paired ChatInfo.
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
            // The arguments follow the ContactImpl constructor and are in the same order as the
            // columns of the insert adapter, so the two change together.
            _tmpContact = new ContactImpl(_tmpId,_tmpContactName,_tmpMessagesCount,_tmpUnreadCount,_tmpTimestamp,_tmpContactType,_tmpAutoDeleteDate,_tmpInitiatedByOwner,_tmpIsMutedByMe,_tmpLastMessageId,_tmpLastMessageText,_tmpLastMessagePlainText,_tmpLastMessageType,_tmpLastMessageIsIncoming,_tmpLastMessageIsUnread,_tmpLastReaction,_tmpProfileId,_tmpProfileIsDeleted,_tmpProfileSquarePhotoUrl,_tmpProfileHasVerifiedPhoto,_tmpProfileIsVip,_tmpProfileIsOnline,_tmpProfileIsInFavorite,_tmpProfileAge,_tmpProfileLastVisit,_tmpProfileGender,_tmpProfileIsInIgnored,_tmpProfileName,_tmpProfileIsMyContact,_tmpIsAnketaIgnored,_tmpFolderId,_tmpIsChatBlocked,_tmpChatBlockedReason,_tmpChatBlockedKey,_tmpIsStopChat,_tmpIsBot,_tmpUrlFormat,_tmpIsPrivatePhotoEnabled,_tmpIsPrivateStreamEnabled,_tmpSpaceTimeLocation,_tmpStopChatNotice,_tmpPrivatePhotoDisablingReason);
            final ChatInfoImpl _tmpChatInfo;
            final long _tmpKey_1;
            // The ChatInfo is looked up by the contact's profile_id, not by its Contact id; with
            // no ChatInfo row of that id, the pair carries null.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfProfileId);
            _tmpChatInfo = _collectionChatInfo.get(_tmpKey_1);
            _item = new ContactAndChatInfo(_tmpContact,_tmpChatInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays bound so that the next re-run
          // of the Flow can use it again.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is finalized, because every emission
      // of the Flow reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every relation of the folder, for both onlineOnly values, in one transaction; the
  // contacts stay in the Contact table and in their other folders.
  @Override
  public Object clearFolder(final int folderId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction starts, and the release in the outer finally
        // hands the shared statement back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFolder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, folderId);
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
          __preparedStmtOfClearFolder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties ContactFolderRelation in one transaction; Contact and ContactFolder rows are kept, so
  // every folder is left with no members.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  // Removes every relation of the listed contacts across all folders and both flag values.
  // Example: ids [11, 12] build "contactId IN (?,?)" bound as 11, 12.
  @Override
  public Object deleteContactsRelations(final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ContactFolderRelation WHERE contactId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : contactIds) {
          // A null id is bound as NULL, which matches no row, so it removes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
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

  // Removes the listed contacts from one folder only. The WHERE has no onlineOnly term, so rows
  // with either flag value are deleted.
  @Override
  public Object deleteFromFolder(final int folderId, final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ContactFolderRelation WHERE folderId=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND contactId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // The folder is parameter 1, and the contact ids follow from parameter 2, in list order.
        _stmt.bindLong(1, folderId);
        int _argIndex = 2;
        for (Integer _item : contactIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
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

  // Re-points the listed contacts' relations from oldFolderId to destFolderId at one onlineOnly
  // value and gives every moved row the same newSortIndex. Relations in other folders, or with the
  // other flag value, are left alone.
  @Override
  public Object moveContactsTo(final int oldFolderId, final int destFolderId, final boolean onlineOnly,
      final List<Integer> contactIds, final int newSortIndex,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // With OR REPLACE, if a moved row would collide with a row already in the target under a
        // uniqueness constraint, SQLite deletes the existing row and the moved row takes its
        // place.
        _stringBuilder.append("UPDATE OR REPLACE ContactFolderRelation SET folderId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", sortIndex = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE onlineOnly=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND folderId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND contactId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // The fixed parameters are bound first, in SQL order. Example: dest 4, sortIndex 10,
        // onlineOnly false, old 2, ids [11, 12] bind 4, 10, 0, 2, 11, 12.
        _stmt.bindLong(1, destFolderId);
        _stmt.bindLong(2, newSortIndex);
        final int _tmp = onlineOnly ? 1 : 0;
        _stmt.bindLong(3, _tmp);
        _stmt.bindLong(4, oldFolderId);
        // Contact ids start at parameter 5, after the four fixed ones.
        int _argIndex = 5;
        for (Integer _item : contactIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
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

  // Moves every relation row of the listed contacts to destFolderId, whatever their current folder
  // or flag; sortIndex and onlineOnly are kept as they are.
  @Override
  public Object moveContactsTo(final int destFolderId, final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE OR REPLACE ContactFolderRelation SET folderId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE contactId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, contactIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // The destination is parameter 1, and contact ids follow from parameter 2; the same OR
        // REPLACE rule as the five-argument overload decides collisions.
        _stmt.bindLong(1, destFolderId);
        int _argIndex = 2;
        for (Integer _item : contactIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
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

  // Runs the inherited addToFolder inside RoomDatabaseKt.withTransaction, so all of its writes
  // commit together, or all roll back if it throws.
  @Override
  public Object addToFolder(final int folderId, final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    // Suspending calls made inside the block run in the transaction's coroutine context. The begin
    // and end pairs of the methods above then nest inside this outer transaction instead of
    // committing on their own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.addToFolder(folderId, contactIds, __cont), $completion);
  }

  // Runs the inherited clearAndSaveAll as one transaction. Observers of getFolderContacts are
  // refreshed when the outer transaction ends, not after each inner write.
  @Override
  public Object clearAndSaveAll(final int folderId, final boolean onlineOnly,
      final List<ContactImpl> contacts, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.clearAndSaveAll(folderId, onlineOnly, contacts, __cont), $completion);
  }

  // The inherited deleteFolder runs inside one transaction; any exception it raises rolls back
  // every write made so far and reaches the caller.
  @Override
  public Object deleteFolder(final int folderId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.deleteFolder(folderId, __cont), $completion);
  }

  // Wraps the inherited deleteFoldersAndSave in a transaction; the folders list is passed through
  // unchanged.
  @Override
  public Object deleteFoldersAndSave(final List<FolderImpl> folders,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.deleteFoldersAndSave(folders, __cont), $completion);
  }

  // This overload has no onlineOnly or sortIndex arguments and does not run the five-argument
  // UPDATE directly; it delegates to the inherited version inside a transaction.
  @Override
  public Object moveContactsTo(final int oldFolderId, final int destFolderId,
      final List<Integer> contactIds, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.moveContactsTo(oldFolderId, destFolderId, contactIds, __cont), $completion);
  }

  // The inherited moveToCommon runs in a transaction with the contact ids passed through as given.
  @Override
  public Object moveToCommon(final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.moveToCommon(contactIds, __cont), $completion);
  }

  // Delegates to the inherited moveToCommonFromNew inside one transaction, so a failure part way
  // leaves the relation table as it was.
  @Override
  public Object moveToCommonFromNew(final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.moveToCommonFromNew(contactIds, __cont), $completion);
  }

  // Takes a single contact id rather than a list; the inherited logic runs in a transaction.
  @Override
  public Object moveToCommonIfNew(final int contactId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.moveToCommonIfNew(contactId, __cont), $completion);
  }

  // The inherited moveToFavoritesFolder runs with all of its writes in one transaction.
  @Override
  public Object moveToFavoritesFolder(final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.moveToFavoritesFolder(contactIds, __cont), $completion);
  }

  // Delegates to the inherited removeFromAllAddToIgnore inside a transaction, so any removals and
  // additions it makes are committed together.
  @Override
  public Object removeFromAllAddToIgnore(final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.removeFromAllAddToIgnore(contactIds, __cont), $completion);
  }

  // The inherited removeFromIgnoreAddToCommon runs as one transaction over the given ids.
  @Override
  public Object removeFromIgnoreAddToCommon(final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.removeFromIgnoreAddToCommon(contactIds, __cont), $completion);
  }

  // Source and destination folder ids and the contact list go unchanged to the inherited version,
  // which runs in one transaction.
  @Override
  public Object removeFromSourceAddToDest(final int sourceFolderId, final int destFolderId,
      final List<Integer> contactIds, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.removeFromSourceAddToDest(sourceFolderId, destFolderId, contactIds, __cont), $completion);
  }

  // Same arguments as removeFromSourceAddToDest, passed to its own inherited version inside a
  // transaction.
  @Override
  public Object removeFromSourceAddToDestAddToCommon(final int sourceFolderId,
      final int destFolderId, final List<Integer> contactIds,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.removeFromSourceAddToDestAddToCommon(sourceFolderId, destFolderId, contactIds, __cont), $completion);
  }

  // Single-contact save with a long sortIndex; the inherited logic runs in a transaction, and the
  // relation adapters store sortIndex with bindLong.
  @Override
  public Object save(final int folderId, final boolean onlineOnly, final ContactImpl contact,
      final long sortIndex, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.save(folderId, onlineOnly, contact, sortIndex, __cont), $completion);
  }

  // List save taking an int start index for sortIndex; the inherited saveAll runs as one
  // transaction.
  @Override
  public Object saveAll(final int folderId, final boolean onlineOnly,
      final List<ContactImpl> contacts, final int startSortIndex,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactFolderJoinDao_Impl.super.saveAll(folderId, onlineOnly, contacts, startSortIndex, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class creates its Converters and FolderConverters as its own fields
    // rather than receiving them from the database.
    return Collections.emptyList();
  }

  // Replaces the null values in _map with ChatInfo rows whose id equals each key; keys without a
  // row keep null. getFolderContacts calls it with the profile_id keys it has collected.
  private void __fetchRelationshipChatInfoAsruMambaClientDbModuleChatChatInfoImpl(
      @NonNull final LongSparseArray<ChatInfoImpl> _map) {
    // With no keys, no query is run, which also avoids building an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The helper hands smaller sub-maps back to this method and copies their filled values into
      // _map, so each chunk's query stays within the bind-parameter limit.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipChatInfoAsruMambaClientDbModuleChatChatInfoImpl(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`is_chat_blocked`,`chat_blocked_reason`,`chat_blocked_key`,`url_format`,`is_private_photo_enabled`,`is_private_stream_enabled`,`stop_chat_notice`,`private_photo_disabling_reason`,`draft_message`,`call_available`,`request_status`,`photo_restriction` FROM `ChatInfo` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, and nothing else is bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray key order, which is ascending; order makes no difference
    // to an IN match.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the calling thread inside the getFolderContacts callable, with no cancellation
    // signal of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, the map is left unchanged, and every contact in the list
      // gets null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed indexes follow the column order of the SELECT built above, so changing that list
      // means changing these too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIsChatBlocked = 1;
      final int _cursorIndexOfChatBlockedReason = 2;
      final int _cursorIndexOfChatBlockedKey = 3;
      final int _cursorIndexOfUrlFormat = 4;
      final int _cursorIndexOfIsPrivatePhotoEnabled = 5;
      final int _cursorIndexOfIsPrivateStreamEnabled = 6;
      final int _cursorIndexOfStopChatNotice = 7;
      final int _cursorIndexOfPrivatePhotoDisablingReason = 8;
      final int _cursorIndexOfDraftMessage = 9;
      final int _cursorIndexOfCallAvailable = 10;
      final int _cursorIndexOfRequestStatus = 11;
      final int _cursorIndexOfPhotoRestriction = 12;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose id was not requested are skipped.
        if (_map.containsKey(_tmpKey)) {
          final ChatInfoImpl _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final boolean _tmpIsChatBlocked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsChatBlocked);
          _tmpIsChatBlocked = _tmp != 0;
          final String _tmpChatBlockedReason;
          if (_cursor.isNull(_cursorIndexOfChatBlockedReason)) {
            _tmpChatBlockedReason = null;
          } else {
            _tmpChatBlockedReason = _cursor.getString(_cursorIndexOfChatBlockedReason);
          }
          final BlockType _tmpChatBlockedKey;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfChatBlockedKey)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfChatBlockedKey);
          }
          _tmpChatBlockedKey = __converters.toBlockKeyType(_tmp_1);
          final String _tmpUrlFormat;
          if (_cursor.isNull(_cursorIndexOfUrlFormat)) {
            _tmpUrlFormat = null;
          } else {
            _tmpUrlFormat = _cursor.getString(_cursorIndexOfUrlFormat);
          }
          final boolean _tmpIsPrivatePhotoEnabled;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrivatePhotoEnabled);
          _tmpIsPrivatePhotoEnabled = _tmp_2 != 0;
          final boolean _tmpIsPrivateStreamEnabled;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrivateStreamEnabled);
          _tmpIsPrivateStreamEnabled = _tmp_3 != 0;
          final INotice _tmpStopChatNotice;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfStopChatNotice)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfStopChatNotice);
          }
          _tmpStopChatNotice = __converters.toNotice(_tmp_4);
          final INotice _tmpPrivatePhotoDisablingReason;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPrivatePhotoDisablingReason)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPrivatePhotoDisablingReason);
          }
          _tmpPrivatePhotoDisablingReason = __converters.toNotice(_tmp_5);
          final String _tmpDraftMessage;
          if (_cursor.isNull(_cursorIndexOfDraftMessage)) {
            _tmpDraftMessage = null;
          } else {
            _tmpDraftMessage = _cursor.getString(_cursorIndexOfDraftMessage);
          }
          final boolean _tmpCallAvailable;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCallAvailable);
          _tmpCallAvailable = _tmp_6 != 0;
          final ContactRequestStatus _tmpRequestStatus;
          if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
            _tmpRequestStatus = null;
          } else {
            // request_status is stored as the enum name; an unknown name throws, which fails this
            // fetch and the whole list emission in getFolderContacts.
            _tmpRequestStatus = __ContactRequestStatus_stringToEnum(_cursor.getString(_cursorIndexOfRequestStatus));
          }
          final PhotoRestrictionImpl _tmpPhotoRestriction;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPhotoRestriction)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfPhotoRestriction);
          }
          // photo_restriction is stored as a string and decoded by Converters; a NULL column
          // reaches the converter as null.
          _tmpPhotoRestriction = __converters.toPhotoRestriction(_tmp_8);
          _item_1 = new ChatInfoImpl(_tmpId,_tmpIsChatBlocked,_tmpChatBlockedReason,_tmpChatBlockedKey,_tmpUrlFormat,_tmpIsPrivatePhotoEnabled,_tmpIsPrivateStreamEnabled,_tmpStopChatNotice,_tmpPrivatePhotoDisablingReason,_tmpDraftMessage,_tmpCallAvailable,_tmpRequestStatus,_tmpPhotoRestriction);
          // Overwrites the null placeholder for this key; if several rows shared an id, the last
          // one read would be kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps the five stored names to ContactRequestStatus by exact, case-sensitive match; any other
  // string throws IllegalArgumentException. It receives only non-null values, because the caller
  // checks isNull first.
  private ContactRequestStatus __ContactRequestStatus_stringToEnum(@NonNull final String _value) {
    switch(_value) {
      case "SENT": return ContactRequestStatus.SENT;
      case "RECEIVED": return ContactRequestStatus.RECEIVED;
      case "UNSENT": return ContactRequestStatus.UNSENT;
      case "APPROVE": return ContactRequestStatus.APPROVE;
      case "DECLINE": return ContactRequestStatus.DECLINE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
