/*
 * Exposes one non-null DndSetting, which holds a mode and optional period bounds.
 */
package ru.lorrevio.client.model.api.graphql.settings

interface IMySettings {
    val dndSettings: DndSetting
}
