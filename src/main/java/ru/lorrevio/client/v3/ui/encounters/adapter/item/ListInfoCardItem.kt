/*
 * Defines a fixed set of informational and promo cards for the encounters screen. Each variant
 * supplies its icon, text and button resources, plus the event its primary button sends. Four
 * variants are singleton objects, while VipVotingLimitReached is a class because its title depends
 * on gender. Draggability comes from the constructor flag, which defaults to true, and the
 * background colour is chosen per variant in a composable getter.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import ru.lorrevio.client.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Различные информационные карточки для экрана Знакомств.
 *
 * [NoResults], [DisableIncognito], [FeaturedPhoto] - промо-карточки.
 * [VipVotingLimitReached] - экран "Достигли лимита по лайкам".
 * [NonVipVotingLimitReached] - экран "Активировать vip".
 */
sealed class ListInfoCardItem(
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,
    @StringRes
    val primaryButtonRes: Int,
    @DrawableRes
    val primaryButtonIcon: Int? = null,
    val primaryButtonClickEvent: EncountersEvent,
    @StringRes
    val secondaryButtonRes: Int? = R.string.encounters_tips_action_not_now,
    val buttonsInside: Boolean,
    val shouldBeDraggable: Boolean = true
) : CardItem() {

    /**
     * This can only be read during composition because it reads theme colours. The when covers
     * every variant, so a new variant needs a branch here.
     */
    val backgroundColor
        @Composable
        get() = when (this) {
            // Objects are matched by equality, but VipVotingLimitReached needs an is check because
            // every instance is a new object.
            FeaturedPhoto -> MambaTheme.colors.purpur.default
            DisableIncognito -> MambaTheme.colors.background.surface2
            is VipVotingLimitReached -> MambaTheme.colors.background.surface2
            // Only the non-VIP limit card uses the sunshine colour; three other variants share
            // surface2.
            NonVipVotingLimitReached -> MambaTheme.colors.sunshine.default
            NoResults -> MambaTheme.colors.background.surface2
        }

    /**
     * The flag defaults to true, and FeaturedPhoto is the only variant below that keeps that
     * default.
     */
    override val isDraggable: Boolean
        get() = shouldBeDraggable

    /**
     * The only variant with its buttons inside the card and a primary button icon. Its button
     * opens settings, and it has no secondary button.
     */
    object NoResults : ListInfoCardItem(
        R.drawable.lighthouse_search,
        R.string.encounters_promo_card_no_results_title,
        R.string.encounters_promo_card_no_results_description,
        R.string.encounters_promo_card_change_preferences_button,
        R.drawable.ic_encounters_filters,
        EncountersEvent.SettingsClick,
        secondaryButtonRes = null,
        buttonsInside = true,
        shouldBeDraggable = false
    )

    /**
     * Keeps the default secondary button resource, and its primary button sends
     * DisableIncognitoClick.
     */
    object DisableIncognito : ListInfoCardItem(
        R.drawable.promo_incognito,
        R.string.encounters_tips_title_incognito,
        R.string.encounters_promo_card_disable_incognito_description,
        R.string.encounters_promo_card_turn_off_button,
        primaryButtonClickEvent = EncountersEvent.DisableIncognitoClick,
        buttonsInside = false,
        shouldBeDraggable = false
    )

    /**
     * The only draggable variant. It keeps the default secondary button and sends
     * GuaranteedViewsClick.
     */
    object FeaturedPhoto : ListInfoCardItem(
        R.drawable.promo_guarantee_views,
        R.string.encounters_promo_card_featured_photo_title,
        R.string.encounters_promo_card_featured_photo_description,
        R.string.encounters_promo_card_activate_button,
        primaryButtonClickEvent = EncountersEvent.GuaranteedViewsClick,
        buttonsInside = false
    )

    /**
     * Only Gender.FEMALE gets the female title resource; any other gender gets the generic title.
     */
    class VipVotingLimitReached(gender: Gender) : ListInfoCardItem(
        R.drawable.promo_limit,
        when (gender) {
            Gender.FEMALE -> R.string.encounters_promo_card_vip_voting_limit_title_female
            else -> R.string.encounters_promo_card_vip_voting_limit_title
        },
        R.string.encounters_promo_card_vip_voting_limit_description,
        R.string.encounters_tips_action_goto_search,
        primaryButtonClickEvent = EncountersEvent.OpenSearchClick,
        secondaryButtonRes = null,
        buttonsInside = false,
        shouldBeDraggable = false
    )

    /**
     * A card that cannot be dragged and has no secondary button; its primary button sends
     * BuyVipClick.
     */
    object NonVipVotingLimitReached : ListInfoCardItem(
        R.drawable.promo_vip,
        R.string.encounters_promo_card_nonvip_voting_limit_title,
        R.string.encounters_promo_card_nonvip_voting_limit_description,
        R.string.encounters_promo_card_activate_button,
        primaryButtonClickEvent = EncountersEvent.BuyVipClick,
        secondaryButtonRes = null,
        buttonsInside = false,
        shouldBeDraggable = false
    )
}
