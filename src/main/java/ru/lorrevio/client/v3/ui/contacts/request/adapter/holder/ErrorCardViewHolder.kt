/*
 * Fills one error card in a card list from an ErrorCardItem. bind ignores any other StackCard,
 * then passes the item's errorType through separate lookups to get the icon, title, description
 * and the two button actions. bindButton turns each ActionType into a labelled, visible button, or
 * hides the button when the action is NONE. Clicks go to actionListener, which the owner assigns.
 * Each lookup is an exhaustive when over the error type, so a new type has to be added to every
 * one of them.
 */
package ru.lorrevio.client.v3.ui.contacts.request.adapter.holder

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.V2EncountersTipsCardBinding
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ActionType
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ErrorCardItem

class ErrorCardViewHolder(
    private val binding: V2EncountersTipsCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read when a click happens, not when bind runs, so it can be assigned or replaced after
     * binding. While it is null, button clicks do nothing.
     */
    var actionListener : ((type: ActionType) -> Unit)? = null

    @StringRes
    fun getActionTextRes(action: ActionType): Int =
        when (action) {
            ActionType.ACTION_GOTO_SEARCH -> R.string.encounters_tips_action_goto_search
            ActionType.ACTION_GOTO_SETTINGS -> R.string.encounters_tips_action_goto_settings
            ActionType.ACTION_ACTIVATE_VIP -> R.string.encounters_tips_action_goto_vip
            ActionType.ACTION_TURN_OFF_INCOGNITO -> R.string.encounters_tips_action_turn_off_incognito
            ActionType.ACTION_FEATURE_PHOTO -> R.string.encounters_tips_action_get_feature_photo
            ActionType.ACTION_REFRESH_CONNECTION -> R.string.network_connection_lost_refresh_button
            ActionType.ACTION_NOT_NOW -> R.string.encounters_tips_action_not_now
            // -1 is not a valid resource id. bindButton checks for NONE before calling this, so -1
            // never reaches setText from that path, and any other caller must make the same check.
            ActionType.NONE -> -1
        }

    @StringRes
    fun getDescriptionRes(tipsType: ErrorCardItem.Type): Int =
        when (tipsType) {
            ErrorCardItem.Type.VIP_LIMIT -> R.string.encounters_tips_description_vip_limit
            ErrorCardItem.Type.NO_VIP_LIMIT -> R.string.encounters_tips_description_no_vip_limit
            ErrorCardItem.Type.NO_RESULTS -> R.string.encounters_tips_description_no_results
            ErrorCardItem.Type.CONNECTION_LOST -> R.string.network_error_text
        }

    /**
     * Example: a CONNECTION_LOST card gets ACTION_REFRESH_CONNECTION, labelled
     * network_connection_lost_refresh_button, and a click passes ACTION_REFRESH_CONNECTION to
     * actionListener.
     */
    fun getActionType(tipsType: ErrorCardItem.Type): ActionType =
        when (tipsType) {
            ErrorCardItem.Type.VIP_LIMIT -> ActionType.ACTION_GOTO_SEARCH
            ErrorCardItem.Type.NO_VIP_LIMIT -> ActionType.ACTION_ACTIVATE_VIP
            ErrorCardItem.Type.NO_RESULTS -> ActionType.ACTION_GOTO_SETTINGS
            ErrorCardItem.Type.CONNECTION_LOST -> ActionType.ACTION_REFRESH_CONNECTION
        }

    @DrawableRes
    fun getIconRes(tipsType: ErrorCardItem.Type): Int =
        when (tipsType) {
            ErrorCardItem.Type.VIP_LIMIT -> R.drawable.tips_limit_vip
            ErrorCardItem.Type.NO_VIP_LIMIT -> R.drawable.tips_limit_no_vip
            ErrorCardItem.Type.CONNECTION_LOST -> R.drawable.universal_ic_no_connection
            // Хардкод на отсутствие результата поиска
            ErrorCardItem.Type.NO_RESULTS -> R.drawable.tips_settings
        }

    // Вторая кнопка пока не показывается ни для одного типа
    fun getSecondActionType(tipsType: ErrorCardItem.Type): ActionType {
        return ActionType.NONE
    }

    @StringRes
    fun getTitleRes(tipsType: ErrorCardItem.Type): Int =
        when (tipsType) {
            ErrorCardItem.Type.VIP_LIMIT -> R.string.encounters_tips_title_vip_limit
            ErrorCardItem.Type.NO_VIP_LIMIT -> R.string.encounters_tips_title_no_vip_limit
            ErrorCardItem.Type.NO_RESULTS -> R.string.encounters_tips_title_no_results
            ErrorCardItem.Type.CONNECTION_LOST -> R.string.network_connection_lost_title
        }


    /**
     * Returns the same button through apply. RecyclerView reuses holders, so every branch sets
     * visibility explicitly; otherwise a button shown for an earlier card could stay visible on
     * this one.
     */
    fun bindButton(
        button: TextView,
        action: ActionType,
        needBackground: Boolean = true
    ) = button.apply {
        if (action != ActionType.NONE) {
            setText(getActionTextRes(action))
            if (needBackground) {
                // Only the VIP activation action gets its own background; every other action uses
                // the shared one.
                setBackgroundResource(if (action == ActionType.ACTION_ACTIVATE_VIP) {
                    R.drawable.encounters_tips_button_background_vip
                } else {
                    R.drawable.encounters_tips_button_background
                })
            } else {
                // Clears any background from the layout or from an earlier bind, so the button
                // renders as bare text.
                background = null
            }
            show()
            // Setting a new listener replaces the one from an earlier bind, so a recycled holder
            // reports this card's action rather than the previous one.
            setOnClickListener {
                actionListener?.invoke(action)
            }
        } else {
            setGone()
        }
    }

    fun bind(cardItem: StackCard) {
        // Any other kind of card returns at once and leaves every view as it was, so this holder
        // only shows correct content at ErrorCardItem positions.
        if (cardItem !is ErrorCardItem) return
        cardItem.run {
            binding.image.setImageResource(getIconRes(errorType))
            binding.title.setText(getTitleRes(errorType))
            binding.description.setText(getDescriptionRes(errorType))
            bindButton(
                binding.firstButton,
                getActionType(errorType)
            )
            // The second button is bound without a background. Because getSecondActionType returns
            // NONE, this call hides it.
            bindButton(
                    button = binding.secondButton,
                    action = getSecondActionType(errorType),
                    needBackground = false
            )
        }

    }
}
