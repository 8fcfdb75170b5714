/*
 * Names three states a settings row can take: active, inactive or normal.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

enum class SettingItemState {

    ACTIVE,

    INACTIVE,

    NORMAL;

}
