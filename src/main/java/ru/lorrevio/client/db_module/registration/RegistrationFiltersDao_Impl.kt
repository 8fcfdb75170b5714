/*
 * Implements the DAO on Room's connection API. save binds the entity's four fields into a reused
 * INSERT OR REPLACE adapter. delete and the read prepare their SQL on a connection and close the
 * statement in finally. clear runs the base class's delete inside a suspending transaction. save
 * and the read block the calling thread, while clear and delete suspend.
 */
package ru.lorrevio.client.db_module.registration

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class RegistrationFiltersDao_Impl(
  __db: RoomDatabase,
) : RegistrationFiltersDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfRegistrationFilterImpl: EntityInsertAdapter<RegistrationFilterImpl>
  /**
   * The constructor parameter shadows the field, so both are assigned here. The insert adapter is
   * built once and reused by every save.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfRegistrationFilterImpl = object : EntityInsertAdapter<RegistrationFilterImpl>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `RegistrationFilters` (`id`,`searchGender`,`profileGender`,`profileGoal`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RegistrationFilterImpl) {
        // Bind indexes are 1-based and follow the column order in the INSERT text.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.searchGender)
        statement.bindText(3, entity.profileGender)
        statement.bindText(4, entity.profileGoal)
      }
    }
  }

  @Suppress("SpreadOperator")
  public override suspend fun clear(): Unit = performInTransactionSuspending(__db) {
    // Calls the inherited clear, so its delete runs inside the transaction opened above.
    super@RegistrationFiltersDao_Impl.clear()
  }

  /**
   * Blocks the caller until the insert completes.
   */
  public override fun save(accountState: RegistrationFilterImpl): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfRegistrationFilterImpl.insert(_connection, accountState)
  }

  public override suspend fun delete() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM RegistrationFilters"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so the result of step is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRegistrationFilters(): RegistrationFilterImpl? {
    val _sql: String = "SELECT * FROM RegistrationFilters LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name, and a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSearchGender: Int = getColumnIndexOrThrow(_stmt, "searchGender")
        val _columnIndexOfProfileGender: Int = getColumnIndexOrThrow(_stmt, "profileGender")
        val _columnIndexOfProfileGoal: Int = getColumnIndexOrThrow(_stmt, "profileGoal")
        val _result: RegistrationFilterImpl?
        if (_stmt.step()) {
          val _tmpId: Int
          // The id comes back as a 64-bit integer and is narrowed to Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSearchGender: String
          _tmpSearchGender = _stmt.getText(_columnIndexOfSearchGender)
          val _tmpProfileGender: String
          _tmpProfileGender = _stmt.getText(_columnIndexOfProfileGender)
          val _tmpProfileGoal: String
          _tmpProfileGoal = _stmt.getText(_columnIndexOfProfileGoal)
          _result = RegistrationFilterImpl(_tmpId,_tmpSearchGender,_tmpProfileGender,_tmpProfileGoal)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The entity uses no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
