/*
 * Exposes the diamond balance as a non-null Int.
 */
package ru.lorrevio.client.model.api

interface IDiamondsBalance {
	val diamonds: Int
}
