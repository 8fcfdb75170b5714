// Stand-in for the missing part of the edna chat center SDK: the base of the chat's message rows.
package edna.chatcenter.ui.visual.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric

abstract class BaseHolder(
    protected val parentView: ViewGroup,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    protected val viewFabric: ViewFabric by lazy {
        LocatorContext.locator.resolveInstanceOrNull(ViewFabric::class)?.instance as? ViewFabric
            ?: ViewFabric(itemView.context)
    }

    /** True while the row's message is the highlighted one. */
    var isCurrentMessageHighlighted: Boolean = false
        private set

    /** Whether the row shows a message to the client (operator side). */
    abstract fun isIncomingMessage(): Boolean

    /** Tints the row with the theme's highlight colour, or clears it. */
    fun changeHighlighting(isHighlighted: Boolean) {
        isCurrentMessageHighlighted = isHighlighted
        itemView.setBackgroundColor(
            if (isHighlighted) ContextCompat.getColor(itemView.context, itemView.context.getFlows().chatFlow.highlightingColor) else 0,
        )
    }
}
