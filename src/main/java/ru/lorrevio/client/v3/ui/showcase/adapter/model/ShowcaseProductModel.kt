/*
 * Open base product record, where subclasses may override type, amount and cost.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.model

open class ShowcaseProductModel(open val productType: ProductType, open val amount: Int, open val cost: Int)
