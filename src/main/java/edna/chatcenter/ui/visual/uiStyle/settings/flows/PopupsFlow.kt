package edna.chatcenter.ui.visual.uiStyle.settings.flows

import androidx.annotation.ColorRes
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.SpannableTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

/**
 * Unlike the other flows, this class does not implement Serializable. The two alert text styles
 * and backgroundColor have no defaults, so callers must always supply them, while the deprecated
 * menuItem may stay null.
 */
data class PopupsFlow(

  /**
   * You can set the styling for alerts title text
   * */
  var alertsTitleText: TextMessageStyle,

  /**
   * You can set the styling for alerts regular text
   * */
  var alertsRegularText: TextMessageStyle,

  /**
   * You can set the text style of popup menu items
   * */
  @Deprecated("")
  var menuItem: SpannableTextStyle? = null,

  /**
   * Background Color of popups
   */
  @ColorRes var backgroundColor: Int,

  )
