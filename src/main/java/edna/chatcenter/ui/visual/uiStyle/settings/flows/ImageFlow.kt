package edna.chatcenter.ui.visual.uiStyle.settings.flows

import androidx.annotation.DrawableRes
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import java.io.Serializable

/**
 * All fields are nullable and default to null, so an empty ImageFlow() is valid. The class is
 * Serializable, which relies on each held ImagesChatStyle being serializable as well.
 */
data class ImageFlow(

  /**
   * set your own place holder drawable resource reference here
   */
  @DrawableRes var imagePlaceholderResId: Int? = null,

  /**
   * You can set the image style of the consultant's avatar in messages.
   * */
  var consultMessageAvatarImage: ImagesChatStyle? = null,

  /**
   * You can set the style of outgoing images in the chat
   */
  var chatOutgoingImage: ImagesChatStyle? = null,

  /**
   * You can set the style of incoming images in the chat
   */
  var chatIncomingImage: ImagesChatStyle? = null

):Serializable
