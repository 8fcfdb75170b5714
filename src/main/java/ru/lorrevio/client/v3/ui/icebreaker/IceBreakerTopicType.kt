package ru.lorrevio.client.v3.ui.icebreaker

/**
 * Tone of the icebreaker messages; the sheet shows one tab per entry, in this order.
 */
enum class IceBreakerTopicType {
    FRIENDLY,
    ROMANTIC,
    PLAYFUL
}
