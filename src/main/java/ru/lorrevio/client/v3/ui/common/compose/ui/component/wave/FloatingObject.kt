/*
 * Pairs a floating drawable with the side it enters from and an observable progress value. An
 * object coming from the start begins at progress 0 and any other object at 2, and each one gets a
 * random UUID.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import java.util.UUID

@Stable
class FloatingObject(
    val drawable: FloatingDrawable,
    val comingFromStart: Boolean
) {
    val progressState = mutableFloatStateOf(
        when (comingFromStart) {
            true -> 0f
            false -> 2f
        }
    )
    var progress
        get() = progressState.floatValue
        set(value) {
            progressState.floatValue = value
        }

    val uuid = UUID.randomUUID()
}
