/*
 * Turns an optional result into a flat row list: position 0 is the title, 1 the compatibility
 * points, and each later position one score. withResult returns a new holder and leaves this one
 * unchanged.
 */
package ru.lorrevio.client.v3.ui.teamo.adapter

import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.model.api.graphql.profile.TeamoScore

// region DataHolder
internal class TeamoResultDataHolder (
    internal val result: ITeamoResult? = null
) {

    fun itemCount(): Int {
        return 2 + (result?.scores?.size ?: 0)
    }

    /**
     * A missing compatibility reads as 0, so callers pair this with isCompatibilityUnknown to tell
     * a real zero from no value.
     */
    fun compatibilityScore(): Int = result?.compatibility ?: 0
    fun scoreAt(position: Int): TeamoScore? = result?.scores?.get(position - 2)

    fun viewTypeAt(position: Int): Int {
        return when (position) {
            0 -> ITEM_TYPE_TITLE
            1 -> ITEM_TYPE_POINTS
            else -> ITEM_TYPE_SCORE
        }
    }
    fun isCompatibilityUnknown(): Boolean = result?.compatibility == null
    fun withResult(result: ITeamoResult) = TeamoResultDataHolder(result)

    companion object
}
// endregion
