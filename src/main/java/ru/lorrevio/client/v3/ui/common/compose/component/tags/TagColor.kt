package ru.lorrevio.client.v3.ui.common.compose.component.tags

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

/**
 * Colour of a [Tag]: OUTLINE draws only a border (see Tag), the opacity colours are the pale
 * fills of tags not chosen, and a chosen tag gets one of the full fills picked by its id, so the
 * same tag keeps its colour wherever it shows.
 */
enum class TagColor {
    OUTLINE,
    ROSE_OPACITY,
    PURPUR_OPACITY,
    ROSE,
    PURPUR,
    PEARL;

    @Composable
    fun background(): Color = when (this) {
        OUTLINE -> Color.Transparent
        ROSE_OPACITY -> MambaTheme.colors.rose.opacityDefault
        PURPUR_OPACITY -> MambaTheme.colors.purpur.opacityDefault
        ROSE -> MambaTheme.colors.rose.default
        PURPUR -> MambaTheme.colors.purpur.default
        PEARL -> MambaTheme.colors.pearl.default
    }

    @Composable
    fun content(): Color = when (this) {
        OUTLINE -> MambaTheme.colors.foreground.colorDefault
        ROSE_OPACITY -> MambaTheme.colors.rose.opacityOnRose
        PURPUR_OPACITY -> MambaTheme.colors.purpur.opacityOnPurpur
        ROSE -> MambaTheme.colors.rose.onRose
        PURPUR -> MambaTheme.colors.purpur.onPurpur
        PEARL -> MambaTheme.colors.pearl.onPearl
    }

    companion object {
        private val filled = listOf(ROSE, PURPUR, PEARL)

        fun fromTag(tag: TagItem): TagColor = byId(tag.id)

        fun getByInterest(interest: IInterest): TagColor = byId(interest.id ?: 0L)

        private fun byId(id: Long): TagColor = filled[Math.floorMod(id, filled.size.toLong()).toInt()]
    }
}
