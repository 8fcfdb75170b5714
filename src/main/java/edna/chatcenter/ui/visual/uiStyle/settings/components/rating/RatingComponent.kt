/*
 * Builds the style bundle for the chat's rating views from the text and image components it is
 * given. It wraps each component in a selector once, at construction. Every getStyle call then
 * looks up six text styles and one image style by enum key and returns them in a new RatingStyle.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.rating

import android.content.Context
import edna.chatcenter.ui.visual.uiStyle.settings.components.image.ImageComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.image.ImageStyleEnum
import edna.chatcenter.ui.visual.uiStyle.settings.components.image.ImageViewSelector
import edna.chatcenter.ui.visual.uiStyle.settings.components.textChat.TextComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.textChat.TextStyleEnum
import edna.chatcenter.ui.visual.uiStyle.settings.components.textChat.TextViewSelector
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages

class RatingComponent internal constructor(
    internal val context: Context,
    private val colors: ChatColors,
    private val images: ChatImages,
    textComponent: TextComponent,
    imagesComponent: ImageComponent
) {
    private val textViewSelector: TextViewSelector = TextViewSelector(textComponent)
    private var imagesSelector: ImageViewSelector = ImageViewSelector(imagesComponent)

    /**
     * Returns a fresh RatingStyle on each call. The text slots use rating-specific TextStyleEnum
     * keys, and the star image slot uses the selected-star image style.
     */
    fun getStyle() = RatingStyle(
        askForRateText = textViewSelector[TextStyleEnum.ASK_FOR_RATE],
        thanksForRateText = textViewSelector[TextStyleEnum.THANKS_FOR_RATE],
        ratingHeaderText = textViewSelector[TextStyleEnum.RATING_THUMBS_SENT_HEADER],
        rateStarsCount = textViewSelector[TextStyleEnum.RATE_STARS_COUNT],
        rateFrom = textViewSelector[TextStyleEnum.RATE_FROM],
        rateTotalStarsCount = textViewSelector[TextStyleEnum.RATE_TOTAL_STARS_COUNT],
        rateStarImageStyle = imagesSelector[ImageStyleEnum.RATE_STAR_SELECTED]
    )
}
