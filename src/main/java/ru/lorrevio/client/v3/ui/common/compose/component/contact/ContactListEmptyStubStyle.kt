package ru.lorrevio.client.v3.ui.common.compose.component.contact

/**
 * Which empty contact list is shown: no contacts at all, no chats, nothing under the chosen
 * filter, or an empty ignore list.
 */
enum class ContactListEmptyStubStyle {
    FULL_EMPTY,
    NO_CHATS,
    EMPTY_FILTER,
    EMPTY_IGNORED,
}
