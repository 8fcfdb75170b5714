/*
 * States of a contacts page: initial, empty, content, or error.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.contacts

enum class ContactsPageLoadingState {
    INIT,
    EMPTY,
    CONTENT,
    ERROR
}
