/*
 * Describes a diamonds withdrawal. The two amounts and the request time string may each be null.
 */
package ru.lorrevio.client.model.api

interface IDiamondsWithdraw {
	val diamondsAmount: Int?
	val moneyAmount: Int?
	val requestedAt: String?
}
