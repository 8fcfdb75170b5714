/*
 * Room entity for the SaleOrders table: each row is an order keyed by its mamba order id, with a
 * required payment type and two optional store ids.
 */
package ru.lorrevio.client.db_module.sales

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.lorrevio.client.core_module.entities.sales.Order

@Entity(tableName = "SaleOrders")
data class OrderImpl(
    @PrimaryKey
    @ColumnInfo(name = "mamba_order_id")
    override val mambaOrderId: String,
    @ColumnInfo(name = "payment_type")
    override val paymentType: String,
    @ColumnInfo(name = "store_sku_id")
    val storeSkuId: String?,
    @ColumnInfo(name = "store_order_id")
    val storeOrderId: String?,
) : Order
