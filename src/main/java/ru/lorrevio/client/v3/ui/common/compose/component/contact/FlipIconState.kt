/*
 * Steps through a fixed list of icon and optional tint pairs, exposing the shown and upcoming icon
 * as Compose state so that both can be drawn during a flip.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.google.common.collect.ImmutableList

class FlipIconState(private val iconResources: ImmutableList<Pair<Int, Color?>>) {
    private var currentIndex = 0
    private val currentIcon: MutableState<Pair<Int, Color?>?> = mutableStateOf(null)
    private val nextIcon: MutableState<Pair<Int, Color?>?> = mutableStateOf(null)

    private val hasMultiple = iconResources.size > 1
    private val hasAny = iconResources.isNotEmpty()

    /**
     * Both states start at the first icon, and with an empty list both stay null.
     */
    init {
        if (iconResources.isNotEmpty()) {
            currentIcon.value = iconResources[0]
            nextIcon.value = iconResources[0]
        }
    }

    /**
     * With three icons, successive flips give current/next of 0/1, 1/2, then 2/0, because current
     * takes the previous next; with zero or one icon nothing changes.
     */
    fun flip() {
        if (iconResources.size > 1) {
            currentIndex = (currentIndex + 1) % iconResources.size
            currentIcon.value = nextIcon.value
            nextIcon.value = iconResources[currentIndex]
        }
    }

    fun getNextIcon() = nextIcon

    fun getCurrentIcon() = currentIcon

    fun hasMultipleIcons(): Boolean = hasMultiple

    fun hasIcons(): Boolean = hasAny
}
