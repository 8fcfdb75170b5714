/*
 * Carries a push notification's already resolved default title, plus its color and icon resource
 * ids.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.pushes

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class PushesChatStyle(
    val defaultContentTitle: String,
    @ColorRes val backgroundColorResId: Int,
    @ColorRes val textColorResId: Int,
    @DrawableRes val iconResId: Int
)
