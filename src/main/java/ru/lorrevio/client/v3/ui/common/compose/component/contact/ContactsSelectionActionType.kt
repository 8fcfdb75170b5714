package ru.lorrevio.client.v3.ui.common.compose.component.contact

/**
 * What the accent and secondary buttons of the contact list's selection mode do.
 */
enum class ContactsSelectionActionType {
    READ_SELECTED,
    READ_ALL,
    REMOVE
}
