/*
 * Dating field for the sought age range; maxRangeLength defaults to Int.MAX_VALUE, which sets no
 * real cap.
 */
package ru.lorrevio.client.model.api.graphql.account

import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.model.api.IAgeRange

@Parcelize
data class LookForAgeField(
    val value: IAgeRange?,
    val maxRangeLength: Int = Int.MAX_VALUE,
) : DatingField(DatingFieldType.LOOK_FOR_AGE) {

    override val state: FieldState
        get() = when (value) {
            // Only a null range is EMPTY; maxRangeLength never affects state.
            null -> FieldState.EMPTY
            else -> FieldState.FILLED
        }
}
