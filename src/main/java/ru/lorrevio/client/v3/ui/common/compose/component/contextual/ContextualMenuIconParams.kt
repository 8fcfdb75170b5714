/*
 * Pairs an optional drawable resource id with an optional tint color for one menu icon.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contextual

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class ContextualMenuIconParams(
    @DrawableRes val iconRes: Int?,
    val iconColor: Color? = null,
)
