package ru.lorrevio.client.v3.ui.settings.adapter

/**
 * UNKNOWN means no reason to explain; rows with it get no tooltip.
 */
enum class SettingDisableReason {

    UNKNOWN,
    NEED_PHOTO_VERIFICATION;

}
