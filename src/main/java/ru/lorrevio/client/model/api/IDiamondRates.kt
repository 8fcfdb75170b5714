/*
 * Holds diamond conversion rates and a withdrawal threshold, each a nullable Int.
 */
package ru.lorrevio.client.model.api

interface IDiamondRates {
	val diamondToCoinDepositRate: Int?
	val diamondToCoinWithdrawalRate: Int?
	val lowerMoneyWithdrawThreshold: Int?
	val diamondToCashWithdrawalRate: Int?
}
