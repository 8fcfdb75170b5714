package ru.lorrevio.client.db_module.sharing

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import ru.lorrevio.client.core_module.entities.sharing.SharedContact.Type
import ru.lorrevio.client.db_module.sharing.entity.SharedContactEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SharedContactDao_Impl(
  __db: RoomDatabase,
) : SharedContactDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfSharedContactEntity: EntityInsertAdapter<SharedContactEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSharedContactEntity = object : EntityInsertAdapter<SharedContactEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SharedContact` (`type`,`isEmpty`,`value`,`url`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SharedContactEntity) {
        statement.bindText(1, __Type_enumToString(entity.type))
        val _tmp: Int = if (entity.isEmpty) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpValue)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
      }
    }
  }

  public override suspend fun clearAndSave(contacts: List<SharedContactEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@SharedContactDao_Impl.clearAndSave(contacts)
  }

  public override suspend fun save(contacts: List<SharedContactEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSharedContactEntity.insert(_connection, contacts)
  }

  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM SharedContact")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getSharedContacts(): Flow<List<SharedContactEntity>> {
    val _tables: Array<String> = arrayOf("SharedContact")
    return createFlow(__db, false, _tables) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM SharedContact")
      try {
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsEmpty: Int = getColumnIndexOrThrow(_stmt, "isEmpty")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: MutableList<SharedContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SharedContactEntity
          val _tmpType: Type
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpIsEmpty: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEmpty).toInt()
          _tmpIsEmpty = _tmp != 0
          val _tmpValue: String?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          _item =
              SharedContactEntity(type = _tmpType, isEmpty = _tmpIsEmpty, value = _tmpValue,
              url = _tmpUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSharedContact(type: Type): SharedContactEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM SharedContact WHERE type = ?")
    try {
      var _argIndex: Int = 1
      val _tmp: String = __Type_enumToString(type)
      _stmt.bindText(_argIndex, _tmp)
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfIsEmpty: Int = getColumnIndexOrThrow(_stmt, "isEmpty")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _result: SharedContactEntity?
      if (_stmt.step()) {
        val _tmpType: Type
        _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpIsEmpty: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsEmpty).toInt()
        _tmpIsEmpty = _tmp_1 != 0
        val _tmpValue: String?
        if (_stmt.isNull(_columnIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _stmt.getText(_columnIndexOfValue)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        _result =
            SharedContactEntity(type = _tmpType, isEmpty = _tmpIsEmpty, value = _tmpValue, url =
            _tmpUrl)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  private fun __Type_enumToString(_value: Type): String {
    val _result: String = when (_value) {
      Type.VK -> "VK"
      Type.TELEGRAM -> "TELEGRAM"
      Type.WHATSAPP -> "WHATSAPP"
      Type.VIBER -> "VIBER"
      Type.OK -> "OK"
      Type.PHONE -> "PHONE"
      Type.UNKNOWN -> "UNKNOWN"
    }
    return _result
  }

  private fun __Type_stringToEnum(_value: String): Type {
    val _result: Type = when (_value) {
      "VK" -> Type.VK
      "TELEGRAM" -> Type.TELEGRAM
      "WHATSAPP" -> Type.WHATSAPP
      "VIBER" -> Type.VIBER
      "OK" -> Type.OK
      "PHONE" -> Type.PHONE
      "UNKNOWN" -> Type.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
