/*
 * Turns the do-not-disturb block of the settings query into a DndSetting made of a mode, a start
 * time and an end time. The DndSetting is built on first read and then cached.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.settings

import ru.lorrevio.client.api.ql.MySettingsQuery
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.graphql.settings.DndSetting
import ru.lorrevio.client.model.api.graphql.settings.IMySettings
import ru.lorrevio.client.model.api.v6.DndTime

class SettingsAdapter(
    private val data: MySettingsQuery.Data
) : IMySettings {
    override val dndSettings: DndSetting by lazy {
        // If the dndSettings block or its mode is missing, safeValueOf receives an empty string.
        // Missing time parts reach DndTime as null hours and minutes.
        DndSetting(
            DndMode.safeValueOf(
                data.my.settings.main.dndSettings?.mode ?: ""
            ),
            DndTime(
                data.my.settings.main.dndSettings?.timeFrom?.hours,
                data.my.settings.main.dndSettings?.timeFrom?.minutes
            ),
            DndTime(
                data.my.settings.main.dndSettings?.timeTo?.hours,
                data.my.settings.main.dndSettings?.timeTo?.minutes
            )
        )
    }

    override fun toString(): String {
        return "SettingsAdapter(dndSettings=$dndSettings)"
    }
}
