package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

/**
 * Content types of the contact selector's lazy row, so contacts and dividers reuse their own kind.
 */
internal enum class ContentType {
    CONTACT,
    DIVIDER,
}
