/*
 * Implements StreamListDao on Room, storing StreamImpl rows in the StreamList table with the
 * embedded author flattened into profileAuthor* columns. Writes go through an INSERT OR REPLACE
 * adapter inside a transaction, and deletes go through a shared prepared statement. clearAndSave
 * runs the parent's logic in one suspending transaction. Reads are either a one-shot suspending
 * count or a LiveData list that re-runs its query whenever StreamList is invalidated, mapping each
 * cursor row back into a StreamImpl and StreamUserImpl.
 */
package ru.lorrevio.client.db_module.stream;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class StreamListDao_Impl extends StreamListDao {
    private final RoomDatabase __db;
    /**
     * Binds all 16 columns in their declared order; a row with a conflicting key is replaced
     * rather than rejected.
     */
    private final EntityInsertionAdapter<StreamImpl> __insertionAdapterOfStreamImpl;
    /**
     * A single compiled DELETE that is reused across calls; each acquire must be paired with a
     * release so it can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StreamListDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfStreamImpl = new EntityInsertionAdapter<StreamImpl>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `StreamList` (`id`,`viewersCount`,`commentsCount`,`createdAt`,`backgroundUrl`,`duration`,`rowId`,`profileAuthoranketaId`,`profileAuthorgender`,`profileAuthorage`,`profileAuthoruserName`,`profileAuthorisVip`,`profileAuthorlocationName`,`profileAuthorisOnline`,`profileAuthorhasVerifiedPhoto`,`profileAuthorthemeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, StreamImpl streamImpl) {
                // Parameter indexes are 1-based and follow the column list: 1 to 7 are the
                // stream's own fields and 8 to 16 are the author's.
                sqlStatement.bindLong(1, streamImpl.getId());
                sqlStatement.bindLong(2, streamImpl.getViewersCount());
                sqlStatement.bindLong(3, streamImpl.getCommentsCount());
                sqlStatement.bindLong(4, streamImpl.getCreatedAt());
                if (streamImpl.getBackgroundUrl() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, streamImpl.getBackgroundUrl());
                }
                sqlStatement.bindLong(6, streamImpl.getDuration());
                // rowId is nullable; a non-null value is stored as its int value.
                if (streamImpl.getRowId() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindLong(7, streamImpl.getRowId().intValue());
                }
                StreamUserImpl profileAuthor = streamImpl.getProfileAuthor();
                // With an author, each of its fields is bound and the method returns early;
                // without one, indexes 8 to 16 are all bound to NULL.
                if (profileAuthor != null) {
                    sqlStatement.bindLong(8, profileAuthor.getAnketaId());
                    if (profileAuthor.getGender() == null) {
                        sqlStatement.bindNull(9);
                    } else {
                        sqlStatement.bindString(9, profileAuthor.getGender());
                    }
                    sqlStatement.bindLong(10, profileAuthor.getAge());
                    if (profileAuthor.getUserName() == null) {
                        sqlStatement.bindNull(11);
                    } else {
                        sqlStatement.bindString(11, profileAuthor.getUserName());
                    }
                    // Booleans are stored as 1 or 0 and read back as true when the stored value is
                    // nonzero.
                    sqlStatement.bindLong(12, profileAuthor.isVip() ? 1L : 0L);
                    if (profileAuthor.getLocationName() == null) {
                        sqlStatement.bindNull(13);
                    } else {
                        sqlStatement.bindString(13, profileAuthor.getLocationName());
                    }
                    sqlStatement.bindLong(14, profileAuthor.isOnline() ? 1L : 0L);
                    sqlStatement.bindLong(15, profileAuthor.getHasVerifiedPhoto() ? 1L : 0L);
                    if (profileAuthor.getThemeId() == null) {
                        sqlStatement.bindNull(16);
                        return;
                    } else {
                        sqlStatement.bindLong(16, profileAuthor.getThemeId().intValue());
                        return;
                    }
                }
                sqlStatement.bindNull(8);
                sqlStatement.bindNull(9);
                sqlStatement.bindNull(10);
                sqlStatement.bindNull(11);
                sqlStatement.bindNull(12);
                sqlStatement.bindNull(13);
                sqlStatement.bindNull(14);
                sqlStatement.bindNull(15);
                sqlStatement.bindNull(16);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM StreamList";
            }
        };
    }

    @Override
    public Object clearAndSave(final List<StreamImpl> list, Continuation<? super Unit> continuation) {
        // Runs the parent's clearAndSave inside a Room transaction, so everything it does commits
        // together or not at all; the lambda receives the transaction's continuation.
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> StreamListDao_Impl.super.clearAndSave(list, transactionContinuation), continuation);
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        // Takes no bind arguments; the statement is released in the finally block after the cursor
        // is closed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM StreamList", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer num = null;
                Cursor cursor = DBUtil.query(StreamListDao_Impl.this.__db, statement, false, null);
                try {
                    // An empty cursor or a NULL value yields null rather than 0.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag marks this as a transactional call, and beginTransaction below opens the
        // explicit transaction around the delete.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = StreamListDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                StreamListDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    StreamListDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    StreamListDao_Impl.this.__db.endTransaction();
                    // The statement is released only after the transaction ends, so it returns to
                    // the shared pool even when the delete throws.
                    StreamListDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<StreamImpl>> getStreams() {
        // Newest rows come first by rowId descending; rows with a NULL rowId sort last, because
        // SQLite orders NULL below every number.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM StreamList ORDER BY rowId DESC", 0);
        // The callable re-runs each time the StreamList table is invalidated; the false flag means
        // the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"StreamList"}, false, new Callable<List<StreamImpl>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<StreamImpl> call() throws Exception {
                Cursor cursor = DBUtil.query(StreamListDao_Impl.this.__db, statement, false, null);
                try {
                    // Indexes are looked up by name once per query, so a missing column throws
                    // instead of reading the wrong field.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfViewersCount = CursorUtil.getColumnIndexOrThrow(cursor, "viewersCount");
                    int indexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "commentsCount");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int indexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundUrl");
                    int indexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int indexOfRowId = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int indexOfAnketaId = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthoranketaId");
                    int indexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthorgender");
                    int indexOfAge = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthorage");
                    int indexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthoruserName");
                    int indexOfIsVip = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthorisVip");
                    int indexOfLocationName = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthorlocationName");
                    int indexOfIsOnline = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthorisOnline");
                    int indexOfHasVerifiedPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthorhasVerifiedPhoto");
                    int indexOfThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "profileAuthorthemeId");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    List<StreamImpl> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(indexOfId);
                        int viewersCount = cursor.getInt(indexOfViewersCount);
                        int commentsCount = cursor.getInt(indexOfCommentsCount);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        String backgroundUrl = cursor.isNull(indexOfBackgroundUrl) ? null : cursor.getString(indexOfBackgroundUrl);
                        int duration = cursor.getInt(indexOfDuration);
                        int anketaId = cursor.getInt(indexOfAnketaId);
                        String gender = cursor.isNull(indexOfGender) ? null : cursor.getString(indexOfGender);
                        int age = cursor.getInt(indexOfAge);
                        String userName = cursor.isNull(indexOfUserName) ? null : cursor.getString(indexOfUserName);
                        boolean isVip = cursor.getInt(indexOfIsVip) != 0;
                        String locationName = cursor.isNull(indexOfLocationName) ? null : cursor.getString(indexOfLocationName);
                        boolean isOnline = cursor.getInt(indexOfIsOnline) != 0;
                        boolean hasVerifiedPhoto = cursor.getInt(indexOfHasVerifiedPhoto) != 0;
                        Integer themeId = cursor.isNull(indexOfThemeId) ? null : Integer.valueOf(cursor.getInt(indexOfThemeId));
                        // createdAt is boxed to match the constructor. An author is always
                        // rebuilt, even for rows saved without one, whose NULL columns read back
                        // as 0, false or null.
                        StreamImpl streamImpl = new StreamImpl(id, viewersCount, commentsCount, Long.valueOf(createdAt), new StreamUserImpl(anketaId, gender, age, userName, isVip, locationName, isOnline, hasVerifiedPhoto, themeId), backgroundUrl, duration);
                        Integer rowId = cursor.isNull(indexOfRowId) ? null : Integer.valueOf(cursor.getInt(indexOfRowId));
                        // rowId is not a constructor argument, so it is set afterwards.
                        streamImpl.setRowId(rowId);
                        list.add(streamImpl);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void save(List<StreamImpl> list) {
        // Room's check throws when a suspending transaction is active but this thread is not part
        // of it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction: either every row is stored or, if an
            // exception occurs, none are.
            this.__insertionAdapterOfStreamImpl.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column is a number, a string or a boolean
        // stored as a number.
        return Collections.emptyList();
    }
}
