/*
 * Five screen kinds; each constant's ordinal follows its declaration order.
 */
package ru.lorrevio.client.model

enum class ScreenType {
    SEARCH,
    VOTING,
    CONTACTS,
    ACCOUNT,
    EVENTS
}
