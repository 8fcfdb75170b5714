/*
 * Groups the balloon's background image, message text and container for styling.
 */
package edna.chatcenter.ui.visual.uiStyle.viewFabrics.balloonView

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class BalloonView(val background: ImageView, val message: TextView, val layout: ViewGroup)
