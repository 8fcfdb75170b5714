// Stand-in for the missing part of the edna chat center SDK: text views that take their font from
// the chat theme. Subclasses pick their own font path in setTypefaceView.
package edna.chatcenter.ui.visual.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.widget.textView.TypefaceCache

open class CustomFontTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setTypefaceView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTypefaceView(context)
    }

    /** The theme's font path for this kind of text; null keeps the system font. */
    protected open fun fontPath(context: Context): String? = getFlows(context).chatFlow.fonts.defaultFontRegularPath

    open fun setTypefaceView(context: Context) {
        val path = fontPath(context)
        if (!path.isNullOrEmpty()) TypefaceCache.get(context, path)?.let { typeface = it }
    }
}

open class BoldCustomFontTextView : CustomFontTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun fontPath(context: Context): String? = getFlows(context).chatFlow.fonts.defaultFontBoldPath
}

open class LightCustomFontTextView : CustomFontTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun fontPath(context: Context): String? = getFlows(context).chatFlow.fonts.defaultFontLightPath
}
