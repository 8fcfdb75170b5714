/*
 * Describes the two badge kinds a banner takes: an icon with text, or an icon with text and a
 * progress value.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info

import androidx.annotation.DrawableRes

sealed class InfoBannerBadge {
    data class Simple(val text: String, @DrawableRes val iconRes: Int) : InfoBannerBadge()
    data class Progress(
        val progress: Float,
        val text: String,
        @DrawableRes val iconRes: Int
    ) : InfoBannerBadge()
}
