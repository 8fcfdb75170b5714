/*
 * Holds the default resource ids for incoming, outgoing and error message bubbles. Colors and
 * images come from the given theme objects, while margins and paddings start from fixed library
 * dimensions. BubbleViewSelector reads these mutable fields each time it builds a style, so a
 * change made before a get call shows up in the style that call returns.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.bubble

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages

internal class BubbleComponent(
    internal val context: Context,
    colors: ChatColors,
    images: ChatImages
) {

    @ColorRes
    var incomingBubbleColor: Int = colors.incomingBubble

    @ColorRes
    var outgoingBubbleColor: Int = colors.outgoingBubble

    /**
     * Error bubbles use this color but reuse the outgoing image, margins and paddings.
     */
    @ColorRes
    var errorBackgroundColor: Int = colors.errorBackground

    @DrawableRes
    var incomingBubbleImage: Int = images.incomingBubbleImage

    @DrawableRes
    var outgoingBubbleImage: Int = images.outgoingBubbleImage

    /**
     * Each SideSize takes four dimension ids in the same argument order as the paddings below,
     * whose names run left, top, right, bottom.
     */
    var incomingBubbleMargins: SideSize =
        SideSize(
            R.dimen.ecc_margin_quarter,
            R.dimen.ecc_margin_quarter,
            R.dimen.ecc_consultant_margin_right,
            R.dimen.ecc_margin_quarter
        )

    var outgoingBubbleMargins: SideSize =
        SideSize(
            R.dimen.ecc_user_margin_left,
            R.dimen.ecc_margin_quarter,
            R.dimen.ecc_user_margin_right,
            R.dimen.ecc_margin_quarter
        )

    var incomingBubblePaddings: SideSize =
        SideSize(
            R.dimen.ecc_consultant_margin_left,
            R.dimen.ecc_bubbleIncomingPaddingTop,
            R.dimen.ecc_bubbleIncomingPaddingRight,
            R.dimen.ecc_bubbleIncomingPaddingBottom
        )

    var outgoingBubblePaddings: SideSize =
        SideSize(
            R.dimen.ecc_bubbleOutgoingPaddingLeft,
            R.dimen.ecc_bubbleOutgoingPaddingTop,
            R.dimen.ecc_bubbleOutgoingPaddingRight,
            R.dimen.ecc_bubbleOutgoingPaddingBottom
        )
}
