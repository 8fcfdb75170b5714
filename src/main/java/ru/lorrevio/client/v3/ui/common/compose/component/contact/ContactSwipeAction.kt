package ru.lorrevio.client.v3.ui.common.compose.component.contact

/**
 * What swiping a contact row does: add to or remove from favourites, take off the ignore list,
 * or delete the contact.
 */
enum class ContactSwipeAction {
    FAVOURITE,
    UNFAVOURITE,
    UNIGNORE,
    REMOVE,
}
