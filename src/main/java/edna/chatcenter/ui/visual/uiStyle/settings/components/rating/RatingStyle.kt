/*
 * Carries the resolved text styles for the rating prompt, the thanks message, the sent header and
 * the star-count pieces, plus the star image style. Every field is a var, so callers can swap any
 * style after RatingComponent builds it.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.rating

import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

class RatingStyle(
    var askForRateText: TextMessageStyle,
    var thanksForRateText: TextMessageStyle,
    var ratingHeaderText: TextMessageStyle,
    var rateStarsCount: TextMessageStyle,
    var rateFrom: TextMessageStyle,
    var rateTotalStarsCount: TextMessageStyle,
    var rateStarImageStyle: ImagesChatStyle
)
