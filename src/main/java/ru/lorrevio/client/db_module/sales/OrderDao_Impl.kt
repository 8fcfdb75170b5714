/*
 * Runs the SQL behind order storage on a Room database: it saves, deletes, counts and looks up
 * rows of the SaleOrders table. Each public method wraps its work in performBlocking, which gets a
 * connection from db and blocks the caller until the work is done. Writes pass read-only false and
 * transaction true, and reads pass the opposite. Two adapters, built once in init, prepare the
 * statements for saving or deleting a whole entity, while the other methods prepare, bind and
 * close their own statements. Rows are turned back into OrderImpl column by column, and null
 * columns become null fields.
 */
package ru.lorrevio.client.db_module.sales

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * The database comes in through the constructor, and the three private fields are set once in
 * init, so both adapters exist before any public method can run.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao {
  private val db: RoomDatabase

  private val __insertAdapterOfOrderImpl: EntityInsertAdapter<OrderImpl>

  private val __deleteAdapterOfOrderImpl: EntityDeleteOrUpdateAdapter<OrderImpl>
  init {
    this.db = __db
    // INSERT OR REPLACE makes save an upsert: saving a second order with an existing
    // mamba_order_id overwrites that row's payment type and store ids instead of failing on the
    // primary key.
    this.__insertAdapterOfOrderImpl = object : EntityInsertAdapter<OrderImpl>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SaleOrders` (`mamba_order_id`,`payment_type`,`store_sku_id`,`store_order_id`) VALUES (?,?,?,?)"

      // Parameters are bound in the order of the VALUES list. The two nullable ids get an explicit
      // NULL, so an order with no store sku binds NULL at index 3.
      protected override fun bind(statement: SQLiteStatement, entity: OrderImpl) {
        statement.bindText(1, entity.mambaOrderId)
        statement.bindText(2, entity.paymentType)
        val _tmpStoreSkuId: String? = entity.storeSkuId
        if (_tmpStoreSkuId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStoreSkuId)
        }
        val _tmpStoreOrderId: String? = entity.storeOrderId
        if (_tmpStoreOrderId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpStoreOrderId)
        }
      }
    }
    // The row is matched by primary key alone, so only mambaOrderId of the passed entity matters
    // and its other fields are not compared.
    this.__deleteAdapterOfOrderImpl = object : EntityDeleteOrUpdateAdapter<OrderImpl>() {
      protected override fun createQuery(): String = "DELETE FROM `SaleOrders` WHERE `mamba_order_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OrderImpl) {
        statement.bindText(1, entity.mambaOrderId)
      }
    }
  }

  public override fun save(order: OrderImpl) {
    performBlocking(db, false, true) { _connection ->
      __insertAdapterOfOrderImpl.insert(_connection, order)
    }
  }

  public override fun delete(order: OrderImpl) {
    performBlocking(db, false, true) { _connection ->
      __deleteAdapterOfOrderImpl.handle(_connection, order)
    }
  }

  /**
   * Has the same effect as delete(order) but takes the id directly. An id with no matching row
   * deletes nothing and is not an error.
   */
  public override fun delete(mambaOrderId: String) {
    performBlocking(db, false, true) { _connection ->
      val _sql: String = "DELETE FROM SaleOrders WHERE (mamba_order_id = ?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, mambaOrderId)
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override fun clear() {
    performBlocking(db, false, true) { _connection ->
      val _sql: String = "DELETE FROM SaleOrders"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) always yields one row, so the zero branch is only a fallback. The 64-bit count is
   * narrowed to Int.
   */
  public override fun count(): Int = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM SaleOrders"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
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

  public override fun getOrderByMambaId(mambaOrderId: String): OrderImpl? = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM SaleOrders WHERE (mamba_order_id = ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, mambaOrderId)
      // Column positions are looked up by name on the prepared SELECT *, so a table that lacks one
      // of these columns throws before any row is read.
      val _columnIndexOfMambaOrderId: Int = getColumnIndexOrThrow(_stmt, "mamba_order_id")
      val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
      val _columnIndexOfStoreSkuId: Int = getColumnIndexOrThrow(_stmt, "store_sku_id")
      val _columnIndexOfStoreOrderId: Int = getColumnIndexOrThrow(_stmt, "store_order_id")
      val _result: OrderImpl?
      if (_stmt.step()) {
        val _tmpMambaOrderId: String
        _tmpMambaOrderId = _stmt.getText(_columnIndexOfMambaOrderId)
        val _tmpPaymentType: String
        _tmpPaymentType = _stmt.getText(_columnIndexOfPaymentType)
        val _tmpStoreSkuId: String?
        if (_stmt.isNull(_columnIndexOfStoreSkuId)) {
          _tmpStoreSkuId = null
        } else {
          _tmpStoreSkuId = _stmt.getText(_columnIndexOfStoreSkuId)
        }
        val _tmpStoreOrderId: String?
        if (_stmt.isNull(_columnIndexOfStoreOrderId)) {
          _tmpStoreOrderId = null
        } else {
          _tmpStoreOrderId = _stmt.getText(_columnIndexOfStoreOrderId)
        }
        _result = OrderImpl(_tmpMambaOrderId, _tmpPaymentType, _tmpStoreSkuId, _tmpStoreOrderId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * store_order_id is not a key, so several rows may match. Only the first row the query returns
   * is mapped, and no match gives null.
   */
  public override fun getOrderByStoreId(storeOrderId: String): OrderImpl? = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM SaleOrders WHERE (store_order_id = ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storeOrderId)
      val _columnIndexOfMambaOrderId: Int = getColumnIndexOrThrow(_stmt, "mamba_order_id")
      val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
      val _columnIndexOfStoreSkuId: Int = getColumnIndexOrThrow(_stmt, "store_sku_id")
      val _columnIndexOfStoreOrderId: Int = getColumnIndexOrThrow(_stmt, "store_order_id")
      val _result: OrderImpl?
      if (_stmt.step()) {
        val _tmpMambaOrderId: String
        _tmpMambaOrderId = _stmt.getText(_columnIndexOfMambaOrderId)
        val _tmpPaymentType: String
        _tmpPaymentType = _stmt.getText(_columnIndexOfPaymentType)
        val _tmpStoreSkuId: String?
        if (_stmt.isNull(_columnIndexOfStoreSkuId)) {
          _tmpStoreSkuId = null
        } else {
          _tmpStoreSkuId = _stmt.getText(_columnIndexOfStoreSkuId)
        }
        val _tmpStoreOrderId: String?
        if (_stmt.isNull(_columnIndexOfStoreOrderId)) {
          _tmpStoreOrderId = null
        } else {
          _tmpStoreOrderId = _stmt.getText(_columnIndexOfStoreOrderId)
        }
        _result = OrderImpl(_tmpMambaOrderId, _tmpPaymentType, _tmpStoreSkuId, _tmpStoreOrderId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Lists no type converters, since all four columns map directly to text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
