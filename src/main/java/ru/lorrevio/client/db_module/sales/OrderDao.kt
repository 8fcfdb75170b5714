/*
 * Stores purchase orders in the orders table under a server-side order id and a store order id, so
 * either id can find the order. These are blocking calls, not suspend functions, so callers must
 * run them off the main thread, as Room requires by default.
 */
package ru.lorrevio.client.db_module.sales

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.lorrevio.client.db_module.ORDERS_TABLE_NAME

/**
 * Sale orders kept until the store confirms them; one row per mamba_order_id.
 */
@Dao
internal interface OrderDao {

    /**
     * REPLACE overwrites a stored order that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(order: OrderImpl)

    /**
     * Matches the row by the entity's primary key, not by the order ids.
     */
    @Delete
    fun delete(order: OrderImpl)

    @Query("DELETE FROM $ORDERS_TABLE_NAME WHERE (mamba_order_id = :mambaOrderId)")
    fun delete(mambaOrderId: String)

    @Query("DELETE FROM $ORDERS_TABLE_NAME")
    fun clear()

    @Query("SELECT COUNT(*) FROM $ORDERS_TABLE_NAME")
    fun count(): Int

    /**
     * Returns null when no order has that id.
     */
    @Query("SELECT * FROM $ORDERS_TABLE_NAME WHERE (mamba_order_id = :mambaOrderId)")
    fun getOrderByMambaId(mambaOrderId: String): OrderImpl?

    @Query("SELECT * FROM $ORDERS_TABLE_NAME WHERE (store_order_id = :storeOrderId)")
    fun getOrderByStoreId(storeOrderId: String): OrderImpl?
}
