/*
 * Gives true only for PHOTO_COMMENT; every other MessageType gives false.
 */
package ru.lorrevio.client.core_module.entities.chat

fun MessageType.isPhotoComment() =
    when (this) {
        MessageType.PHOTO_COMMENT -> true
        else -> false
    }
