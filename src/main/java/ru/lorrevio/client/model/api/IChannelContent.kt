/*
 * Tags channel content with an integer content type and a cursor. TYPE_UNKNOWN is -1.
 */
package ru.lorrevio.client.model.api

interface IChannelContent {

	val contentType: Int

	val cursor: Long

	companion object {
		const val TYPE_UNKNOWN = -1
	}
}
