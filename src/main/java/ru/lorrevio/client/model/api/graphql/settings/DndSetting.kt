/*
 * Pairs a DndMode with optional period bounds that are null when omitted.
 */
package ru.lorrevio.client.model.api.graphql.settings

import ru.lorrevio.client.model.api.v6.DndTime

class DndSetting(val mode: DndMode, val periodFrom: DndTime? = null, val periodTo: DndTime? = null) {
}
