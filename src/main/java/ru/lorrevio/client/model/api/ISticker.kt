/*
 * Sticker data marked immutable for Compose and flagged as deprecated.
 */
package ru.lorrevio.client.model.api

import androidx.compose.runtime.Immutable

@Immutable
@Deprecated("Will be ligacy after redesign stapmshots")
interface ISticker {
    val id: Int
    val name: String?
    val order: Int
    val isNew: Boolean
}
