// Stand-in for the missing part of the edna chat center SDK: a row that can show that its file failed.
package edna.chatcenter.ui.visual.holders.interfaces

import edna.chatcenter.core.models.FileDescription

interface ErrorBubbleView {
    fun showErrorLayout(fileDescription: FileDescription)
}
