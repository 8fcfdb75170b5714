package ru.lorrevio.client.db_module.contacts

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.db_module.Converters

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ContactsFiltersJoinPrivateDao_Impl(
    __db: RoomDatabase,
) : ContactsFiltersJoinPrivateDao {
  private val __converters: Converters = Converters()

  private val db: RoomDatabase

  private val __insertAdapterOfContactFilterJoin: EntityInsertAdapter<ContactFilterJoin>

  private val __deleteAdapterOfContactFilterJoin: EntityDeleteOrUpdateAdapter<ContactFilterJoin>
  init {
    this.db = __db
    // INSERT OR REPLACE means saving a pair that already exists overwrites it instead of failing,
    // so save can be repeated with the same joins.
    this.__insertAdapterOfContactFilterJoin = object : EntityInsertAdapter<ContactFilterJoin>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ContactFilterRelation` (`profileId`,`filter`) VALUES (?,?)"

      public override fun bind(statement: SQLiteStatement, entity: ContactFilterJoin) {
        statement.bindLong(1, entity.profileId)
        statement.bindText(2, __converters.fromContactFilter(entity.filter))
      }
    }
    // Deletes match on both profileId and filter, so removing a join leaves the other filters of
    // that profile in place.
    this.__deleteAdapterOfContactFilterJoin = object :
        EntityDeleteOrUpdateAdapter<ContactFilterJoin>() {
      public override fun createQuery(): String =
          "DELETE FROM `ContactFilterRelation` WHERE `profileId` = ? AND `filter` = ?"

      public override fun bind(statement: SQLiteStatement, entity: ContactFilterJoin) {
        statement.bindLong(1, entity.profileId)
        statement.bindText(2, __converters.fromContactFilter(entity.filter))
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so either all joins in the list are stored or none are.
   */
  public override suspend fun save(joins: List<ContactFilterJoin>): Unit = performSuspending(db,
      false, true) { _connection ->
    __insertAdapterOfContactFilterJoin.insert(_connection, joins)
  }

  public override suspend fun remove(join: List<ContactFilterJoin>): Unit = performSuspending(db,
      false, true) { _connection ->
    __deleteAdapterOfContactFilterJoin.handleMultiple(_connection, join)
  }

  /**
   * Returns an empty list when the profile has no filters; the rows come back in no guaranteed
   * order.
   */
  public override suspend fun getContactFilters(profileId: Long): List<ContactFilterJoin> {
    val _sql: String = "SELECT ContactFilterRelation.* FROM ContactFilterRelation WHERE profileId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfFilter: Int = getColumnIndexOrThrow(_stmt, "filter")
        val _result: MutableList<ContactFilterJoin> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactFilterJoin
          val _tmpProfileId: Long
          _tmpProfileId = _stmt.getLong(_columnIndexOfProfileId)
          val _tmpFilter: ContactFilter
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFilter)
          // A stored filter text that the converter cannot turn back into a ContactFilter throws
          // here and fails the whole read rather than being skipped.
          _tmpFilter = __converters.toContactFilter(_tmp) ?: error("Expected NON-NULL 'ru.lorrevio.client.core_module.entities.ContactFilter', but it was NULL.")
          _item = ContactFilterJoin(_tmpProfileId,_tmpFilter)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Drops this filter from every profile at once.
   */
  public override suspend fun removeAllFor(filter: ContactFilter): Unit = performSuspending(db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM ContactFilterRelation WHERE filter=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The filter must be converted with the same converter used on insert, or the text
      // comparison matches no rows.
      val _tmp: String = __converters.fromContactFilter(filter)
      _stmt.bindText(_argIndex, _tmp)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ContactFilterRelation"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds one IN list with a placeholder per id, e.g. three ids give "IN (?,?,?)". Duplicate ids
   * are harmless, and the binding order follows the list.
   */
  public override suspend fun deleteByProfileIds(profileIds: List<Long>): Unit = performSuspending(db,
      false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ContactFilterRelation WHERE profileId IN (")
    val _inputSize: Int = profileIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: Long in profileIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
