package ru.lorrevio.client.db_module.registration

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class RegistrationFiltersDao_Impl(
  __db: RoomDatabase,
) : RegistrationFiltersDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfRegistrationFilterImpl: EntityInsertAdapter<RegistrationFilterImpl>
  init {
    this.__db = __db
    this.__insertAdapterOfRegistrationFilterImpl = object : EntityInsertAdapter<RegistrationFilterImpl>() {
      // Placeholder order must match the bind indices below, which start at 1.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `RegistrationFilters` (`id`,`searchGender`,`profileGender`,`profileGoal`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RegistrationFilterImpl) {
        statement.f(1, entity.id.toLong())
        statement.P0(2, entity.searchGender)
        statement.P0(3, entity.profileGender)
        statement.P0(4, entity.profileGoal)
      }
    }
  }

  /**
   * Runs the base clear() inside a database transaction, so everything it does commits or rolls
   * back together.
   */
  @Suppress("SpreadOperator")
  public override suspend fun clear(): Unit = DBUtil.d(__db, {
    super@RegistrationFiltersDao_Impl.clear()
  })

  /**
   * Blocking call on the caller's thread; the flags mark it as a write inside a transaction.
   */
  public override fun save(accountState: RegistrationFilterImpl): Unit = DBUtil.c(__db, false, true) { _connection ->
    __insertAdapterOfRegistrationFilterImpl.insert(_connection, accountState)
  }

  public override suspend fun delete() {
    // Suspending write; the statement is always closed, even if stepping it throws.
    return DBUtil.e(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM RegistrationFilters"
      val _stmt: SQLiteStatement = _connection.B0(_sql)
      try {
        _stmt.z0()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRegistrationFilters(): RegistrationFilterImpl? {
    val _sql: String = "SELECT * FROM RegistrationFilters LIMIT 1"
    // Read-only, non-transactional access; must not be called on a thread that forbids blocking
    // I/O.
    return DBUtil.c(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.B0(_sql)
      try {
        // Columns are looked up by name, so SELECT * keeps working if column order changes.
        val _columnIndexOfId: Int = SQLiteStatementUtil.d(_stmt, "id")
        val _columnIndexOfSearchGender: Int = SQLiteStatementUtil.d(_stmt, "searchGender")
        val _columnIndexOfProfileGender: Int = SQLiteStatementUtil.d(_stmt, "profileGender")
        val _columnIndexOfProfileGoal: Int = SQLiteStatementUtil.d(_stmt, "profileGoal")
        val _result: RegistrationFilterImpl?
        if (_stmt.z0()) {
          val _tmpId: Int
          // Ids are stored as 64-bit integers and narrowed back to Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSearchGender: String
          _tmpSearchGender = _stmt.F1(_columnIndexOfSearchGender)
          val _tmpProfileGender: String
          _tmpProfileGender = _stmt.F1(_columnIndexOfProfileGender)
          val _tmpProfileGoal: String
          _tmpProfileGoal = _stmt.F1(_columnIndexOfProfileGoal)
          _result = RegistrationFilterImpl(_tmpId,_tmpSearchGender,_tmpProfileGender,_tmpProfileGoal)
        } else {
          _result = null
        }
        // Null here means no saved filters.
        return@c _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The entity has only Int and String fields, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
