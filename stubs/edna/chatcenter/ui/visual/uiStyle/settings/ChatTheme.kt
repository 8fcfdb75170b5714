// Stand-in for the missing part of the edna chat center SDK: a chat theme, made of components; its
// styles are built once on first use.
package edna.chatcenter.ui.visual.uiStyle.settings

import edna.chatcenter.ui.visual.uiStyle.settings.components.ChatComponents
import edna.chatcenter.ui.visual.uiStyle.settings.flows.ChatFlows

class ChatTheme(val components: ChatComponents) {
    val flows: ChatFlows by lazy { components.toFlows() }
}
