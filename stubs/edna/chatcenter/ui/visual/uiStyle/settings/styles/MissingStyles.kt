// Stand-in for the missing part of the edna chat center SDK: styles the chat theme refers to and
// the tree lacks.
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.structures.CornersSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import java.io.Serializable

/** A text of a style and whether it is shown in capitals. */
data class ChatTextStyle(
    var text: String? = null,
    var isCapsEnabled: Boolean? = null,
) : Serializable

/** A button with text: its text style, fill, stroke and corners. */
data class TextButtonChatStyle(
    var chatText: TextMessageStyle? = null,
    @DrawableRes var background: Int? = null,
    @ColorRes var backgroundColor: Int? = null,
    @ColorRes var buttonColor: Int? = null,
    var colorStateList: ColorStateList? = null,
    var cornersRadius: CornersSize? = null,
    @ColorRes var strokeColorResId: Int? = null,
    @DimenRes var strokeWidthDpResId: Int? = null,
) : Serializable, ComponentStyle

/** The rating survey's icons and the colour of an answered survey. */
data class SurveyStyle(
    var binarySurveyLikeSelected: ImagesChatStyle,
    var binarySurveyLikeUnselected: ImagesChatStyle,
    var binarySurveyDislikeSelected: ImagesChatStyle,
    var binarySurveyDislikeUnselected: ImagesChatStyle,
    @ColorRes var surveyFinalColorFilterResId: Int,
) : Serializable

/** The search results list. */
data class SearchResultsStyle(
    @ColorRes var backgroundColor: Int? = null,
    var itemName: TextMessageStyle? = null,
    var itemMessage: TextMessageStyle? = null,
    var itemDate: TextMessageStyle? = null,
) : Serializable
