package ru.lorrevio.client.v3.ui.common.compose.component.badges

/**
 * Size and dress of the status badges (see Status and StatusIndicator): MICRO and MINI are bare
 * icons, BADGE sits on a filled circle, TEXT adds the labels.
 */
enum class StatusStyle {
    MICRO,
    MINI,
    BADGE,
    TEXT,
}
