// Stand-in for the missing part of the edna chat center SDK: whether the chat shows its dark theme.
package edna.chatcenter.ui.visual.uiMode

import android.content.Context
import android.content.res.Configuration

class UiModeProvider(private val context: Context) {
    fun isNightMode(): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
