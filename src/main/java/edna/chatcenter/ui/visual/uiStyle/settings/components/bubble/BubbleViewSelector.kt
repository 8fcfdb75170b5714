/*
 * Turns a bubble key into a BubblesChatStyle built from the current values of a BubbleComponent.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.bubble

import edna.chatcenter.ui.visual.uiStyle.settings.styles.BubblesChatStyle

internal class BubbleViewSelector(private val component: BubbleComponent) {

    /**
     * Builds a new style on every call, so it reflects the component's fields at that moment. For
     * example, INCOMING_BUBBLE yields the incoming image, color, margins and paddings.
     */
    fun get(key: BubbleStyleEnum): BubblesChatStyle =
        when (key) {
            BubbleStyleEnum.INCOMING_BUBBLE -> {
                BubblesChatStyle(
                    component.incomingBubbleImage,
                    component.incomingBubbleColor,
                    component.incomingBubbleMargins,
                    component.incomingBubblePaddings
                )
            }

            // Both keys share the outgoing image, margins and paddings, and only the color
            // differs: errorBackgroundColor for ERROR_BUBBLE, outgoingBubbleColor otherwise.
            BubbleStyleEnum.ERROR_BUBBLE, BubbleStyleEnum.OUTGOING_BUBBLE -> {
                BubblesChatStyle(
                    component.outgoingBubbleImage,
                    if (key == BubbleStyleEnum.ERROR_BUBBLE)
                        component.errorBackgroundColor
                    else {
                        component.outgoingBubbleColor
                    },
                    component.outgoingBubbleMargins,
                    component.outgoingBubblePaddings
                )
            }
        }

}
