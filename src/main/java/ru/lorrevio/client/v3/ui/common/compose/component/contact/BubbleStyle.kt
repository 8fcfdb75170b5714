package ru.lorrevio.client.v3.ui.common.compose.component.contact

/**
 * Look of a contact's text badge: DEFAULT, NEW (outlined), MUTE (muted chat) or COLOR.
 */
enum class BubbleStyle {
    DEFAULT,
    NEW,
    MUTE,
    COLOR,
}

/**
 * Look of a contact's heart badge: DEFAULT or MUTE (muted chat).
 */
enum class BubbleEmojiStyle {
    DEFAULT,
    MUTE,
}
