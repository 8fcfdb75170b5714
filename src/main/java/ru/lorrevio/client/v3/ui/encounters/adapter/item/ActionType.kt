/*
 * Plain enum of action constants: seven named actions followed by a NONE entry.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

enum class ActionType {
    ACTION_GOTO_SEARCH,
    ACTION_GOTO_SETTINGS,
    ACTION_ACTIVATE_VIP,
    ACTION_TURN_OFF_INCOGNITO,
    ACTION_FEATURE_PHOTO,
    ACTION_NOT_NOW,
    ACTION_REFRESH_CONNECTION,

    NONE
}
