// Stand-in for the missing part of the edna chat center SDK: all styles of a theme, by screen.
package edna.chatcenter.ui.visual.uiStyle.settings.flows

import java.io.Serializable

data class ChatFlows(
    var chatFlow: ChatFlow,
    var imageFlow: ImageFlow,
) : Serializable
