/*
 * One gift format: type, id, URL template, optional width and height.
 */
package ru.lorrevio.client.v2.network.api.data

interface IGiftFormat {
    val type: String

    val formatId: Int

    val urlTemplate: String

    val width: Int?

    val height: Int?
}
