/*
 * Payment record: ids, aggregator, creation string, payment type and optional card info.
 */
package ru.lorrevio.client.v2.network.api.data

interface IPaymentDetails {
    val id: Long
    val userId: Long
    val externalId: String
    val aggregatorId: Int
    val created: String
    val paymentType: String
    val info: IPaymentInfo?
}
