package ru.lorrevio.client.v3.ui.notice

/**
 * How a notice lays out its parts: SEPARATELY centres image, title and text and puts the buttons
 * at the bottom; PACKED_CENTER keeps all of them together in the vertical centre.
 */
enum class PackingStyle {
    SEPARATELY,
    PACKED_CENTER
}
