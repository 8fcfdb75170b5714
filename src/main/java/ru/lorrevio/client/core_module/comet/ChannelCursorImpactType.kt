/*
 * Two cursor impact kinds, NONE or UPDATE, carrying no data.
 */
package ru.lorrevio.client.core_module.comet

enum class ChannelCursorImpactType {
    NONE,
    UPDATE
}
