/*
 * Pairs an optional drawable with an optional mask resource id; only the mask survives
 * serialization, because the drawable is transient.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import java.io.Serializable

data class ImageChatStyle(
        @Transient
        var drawable : Drawable? = null,
        @DrawableRes
        var mask: Int? = null
): Serializable
