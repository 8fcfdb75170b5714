// Stand-in for the missing part of the edna chat center SDK: the chat's day/night mode; the UI
// module registers it, nothing in the chat asks it yet.
package edna.chatcenter.ui.visual.uiMode

import android.content.Context

class UiModeProvider(@Suppress("unused") private val context: Context)
