/*
 * Shows one "other action" row in the action menu. The holder inflates its layout once and gives
 * it an 8 dp rounded background, plus 4 dp of top padding when the listener reports an expanded
 * menu. bindAction stores the action and fills in the title, icon and icon tint from the action's
 * resource ids. The throttled click handler reads the stored action, so a row passes a click to
 * the listener only after it has been bound.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setPaddingTop
import com.vk.core.extensions.setThrottledClick
import com.vk.core.util.Screen
import unnamed.ActionMenuItem
import unnamed.ActionMenuListener
import unnamed.BackgroundFactory
import unnamed.MenuOnboarding
import unnamed.R
import unnamed.SuperAppApi

internal class OtherActionViewHolder(
    private val listener: ActionMenuListener,
    private val onboarding: MenuOnboarding,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.vk_action_menu_other_action_item,
        parent,
        false
    )
) {

    companion object

    private val descriptionView = itemView.findViewById<TextView>(R.id.description)
    private val iconView = itemView.findViewById<ImageView>(R.id.icon)

    /**
     * Stays null until the first bindAction call, so the safe call in the click handler ignores
     * any earlier click.
     */
    private var boundAction: OtherAction? = null

    init {
        itemView.setThrottledClick {
            boundAction?.let(listener::onOtherActionClick)
        }
        itemView.background = BackgroundFactory.createBackground(itemView.context, 0, cornerRadius = Screen.dpFloat(8f))

        if (listener.isExpanded()) {
            itemView.setPaddingTop(Screen.dp(4))
        }
    }

    fun bindAction(actions: ActionMenuItem.OtherActionItem) {
        val action = actions.action
        if (actions.needsOnboarding) {
            val showProfileOnboarding = action == OtherAction.ALLOW_BADGES
                    || action == OtherAction.DISALLOW_BADGES
            SuperAppApi.getMenuActionBridge()
            val fromPush = action == OtherAction.ADD_TO_PROFILE || action == OtherAction.REMOVE_FROM_PROFILE
            SuperAppApi.getMenuActionBridge()
        }
        // Stored before the views are updated, so the click handler reports the same action that
        // the row then shows.
        boundAction = action

        descriptionView.setText(action.titleRes)
        iconView.setImageResource(action.iconRes)
        iconView.setColorFilter(itemView.context.resolveColor(action.colorRes))
    }
}
