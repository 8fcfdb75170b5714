// Stand-in for the missing part of the edna chat center SDK: the text of a message bubble, in the
// theme's bubble font.
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.widget.CustomFontTextView

class BubbleMessageTextView : CustomFontTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun fontPath(context: Context): String? =
        getFlows(context).chatFlow.fonts.bubbleMessageFontPath ?: super.fontPath(context)
}
