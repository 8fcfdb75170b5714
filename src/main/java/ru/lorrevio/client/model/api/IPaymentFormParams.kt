/*
 * Holds the payment form origin, url and phone, each a nullable String.
 */
package ru.lorrevio.client.model.api

interface IPaymentFormParams {
	val origin: String?
	val url: String?
	val phone: String?
}
