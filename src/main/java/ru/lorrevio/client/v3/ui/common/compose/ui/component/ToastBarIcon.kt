/*
 * Describes which kind of icon a toast bar shows: a remote avatar, a remote icon with an optional
 * dark variant, or a drawable resource with an optional tint. Each subclass passes a fixed
 * IconSize to the base constructor, from which size and spacing are derived. So Avatar gets 40 dp
 * with spacing48Compact, and both icon kinds get 32 dp with spacing32Compact.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

sealed class ToastBarIcon(
    iconSize: IconSize
) {

    /**
     * The icon's side, as its IconSize names it.
     */
    val size: Dp = when (iconSize) {
        IconSize.S_24 -> 24.dp
        IconSize.M_32 -> 32.dp
        IconSize.L_40 -> 40.dp
    }

    val spacing: Dp = when (iconSize) {
        IconSize.S_24 -> Spacing.spacing24Compact
        IconSize.M_32 -> Spacing.spacing32Compact
        IconSize.L_40 -> Spacing.spacing48Compact
    }

    @Stable
    data class Avatar(
        val avatarUrl: String,
        val isIncognito: Boolean = false
    ) : ToastBarIcon(IconSize.L_40)

    @Stable
    data class IconUrl(
        val iconUrl: String,
        val darkIconUrl: String? = null
    ) : ToastBarIcon(IconSize.M_32)

    @Stable
    data class IconRes(
        @DrawableRes
        val iconRes: Int,
        val tint: Color? = null
    ) : ToastBarIcon(IconSize.M_32)
}
