/*
 * Runs the NoticeTimeout queries through Room's connection API. Each method prepares a statement,
 * binds its arguments, steps it and closes it. Reads use a read-only connection and map the single
 * matching row into NoticeTimeoutInfoImpl. Writes run inside a transaction, so each upsert's
 * subquery and replace happen together. The SQL text matches the queries on NoticeTimeoutDao, with
 * each named parameter turned into a positional one in order of appearance.
 */
package ru.lorrevio.client.db_module.notice

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class NoticeTimeoutDao_Impl(
    __db: RoomDatabase
) : NoticeTimeoutDao() {
    /**
     * This is the database that every query below runs against.
     */
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    public override suspend fun getTimeoutInfo(noticeId: String): NoticeTimeoutInfoImpl? {
        val _sql: String = "SELECT * FROM NoticeTimeout WHERE NoticeTimeout.noticeId = ?"
        // Arguments are read-only true and in-transaction false: a plain lookup needs no write
        // lock.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, noticeId)
                // Columns are found by name, so the column order of SELECT * does not matter, and
                // the call throws if a column is missing.
                val _columnIndexOfNoticeId: Int =
                    getColumnIndexOrThrow(_stmt, "noticeId")
                val _columnIndexOfTimeoutSec: Int =
                    getColumnIndexOrThrow(_stmt, "timeoutSec")
                val _columnIndexOfLastShowTimestampMs: Int =
                    getColumnIndexOrThrow(_stmt, "lastShowTimestampMs")
                val _result: NoticeTimeoutInfoImpl?
                if (_stmt.step()) {
                    val _tmpNoticeId: String
                    _tmpNoticeId = _stmt.getText(_columnIndexOfNoticeId)
                    val _tmpTimeoutSec: Long
                    _tmpTimeoutSec = _stmt.getLong(_columnIndexOfTimeoutSec)
                    val _tmpLastShowTimestampMs: Long
                    _tmpLastShowTimestampMs = _stmt.getLong(_columnIndexOfLastShowTimestampMs)
                    _result =
                        NoticeTimeoutInfoImpl(_tmpNoticeId, _tmpTimeoutSec, _tmpLastShowTimestampMs)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun saveTimeout(noticeId: String, timeoutSec: Long) {
        val _sql: String =
            ("INSERT OR REPLACE INTO NoticeTimeout " + "(noticeId, timeoutSec, lastShowTimestampMs) VALUES (?, ?, " + "(SELECT lastShowTimestampMs FROM NoticeTimeout WHERE noticeId = ?))")
        // Writable connection inside a transaction, so the subquery and the replace see the same
        // state.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, noticeId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, timeoutSec)
                _argIndex = 3
                // The same id is bound twice: at 1 as the key to insert, and at 3 for the subquery
                // that fetches the old lastShowTimestampMs.
                _stmt.bindText(_argIndex, noticeId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun saveLastShowTime(noticeId: String, lastShowTimestampMs: Long) {
        val _sql: String =
            ("INSERT OR REPLACE INTO NoticeTimeout " + "(noticeId, timeoutSec, lastShowTimestampMs) VALUES (?, " + "(SELECT timeoutSec FROM NoticeTimeout WHERE noticeId = ?),?)")
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, noticeId)
                _argIndex = 2
                // Here the subquery is the second placeholder, which follows the column order
                // timeoutSec then lastShowTimestampMs, so the timestamp is bound last.
                _stmt.bindText(_argIndex, noticeId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, lastShowTimestampMs)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun clearAll() {
        val _sql: String = "DELETE FROM NoticeTimeout"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the delete; no rows come back.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The list is empty because the queries bind and read only String and Long values, which
         * need no type converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
