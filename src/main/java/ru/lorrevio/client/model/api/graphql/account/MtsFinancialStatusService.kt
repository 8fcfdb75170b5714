/*
 * Premium service entry carrying one MtsFinancialStatus value.
 */
package ru.lorrevio.client.model.api.graphql.account

data class MtsFinancialStatusService(
    val status: MtsFinancialStatus
) : PremiumService()
