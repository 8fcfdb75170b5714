/*
 * Holds an optional typeface and font size; the typeface is transient, so serialization drops it.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import android.graphics.Typeface

import java.io.Serializable

data class ChatFontStyle(
    @Transient var fontPath: Typeface? = null,
    var fontSize: Int? = null,
) : Serializable
