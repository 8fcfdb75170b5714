package ru.lorrevio.client.v2.network.api.data

/**
 * One stored payment record with optional card info.
 */
interface IPaymentDetails {
    fun getId(): Long
    fun getUserId(): Long
    fun getExternalId(): String
    fun getAggregatorId(): Int
    fun getCreated(): String
    fun getPaymentType(): String
    fun getInfo(): IPaymentInfo?
}
