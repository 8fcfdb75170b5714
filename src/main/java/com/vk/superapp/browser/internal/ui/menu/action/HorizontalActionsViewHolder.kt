/*
 * Renders a menu row that holds a horizontally scrolling list of action buttons. The outer holder
 * gives its inner RecyclerView a layout manager chosen by listener.isRedesign() and a private
 * ActionsAdapter. bind hands the item's actions to that adapter, which creates one
 * BaseActionAppHolder per action. Each inner holder draws its text and icon and forwards clicks to
 * the listener. In the redesign, for the two recommendation actions, it asks the onboarding object
 * to show itself at the button's on-screen rectangle.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.getThemeColor
import com.vk.core.extensions.postDelayedOnLayout
import com.vk.core.extensions.setBottomMargin
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.extensions.setThrottledClick
import com.vk.core.extensions.setTopMargin
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.browser.R
import com.vk.typography.FontFamily

internal class HorizontalActionsViewHolder(
    listener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup,
    horizontalActionsOnboarding: HorizontalActionsOnboarding
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_action_menu_base_actions_item, parent, false)) {

    private val adapter = ActionsAdapter(listener, horizontalActionsOnboarding)

    init {
        with(itemView.findViewById<RecyclerView>(R.id.horizontal_actions_recycler)) {
            layoutManager = if (listener.isRedesign()) {
                DefaultWidthSpreaderLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            }
            adapter = this@HorizontalActionsViewHolder.adapter
        }

        // Redesign styling for the row: a rounded background with 8dp corners, no separator, 12dp
        // bottom padding and a 6dp gap above the inner list.
        if (listener.isRedesign()) {
            itemView.background = BackgroundDrawableFactory.createBackground(
                itemView.context,
                0,
                cornerRadius = Screen.dpFloat(8f)
            )
            itemView.findViewById<View>(R.id.separator).setGone()
            with(itemView) { setPaddingBottom(Screen.dp(12)) }
            with(itemView.findViewById<View>(R.id.horizontal_actions_recycler)) { setTopMargin(Screen.dp(6)) }
        }
    }

    fun bind(item: MenuItem.HorizontalActions) {
        // Lists are compared with equals, so rebinding a row whose actions are unchanged skips the
        // full refresh. Any difference replaces the whole list and redraws every button.
        if (item.actions != adapter.actions) {
            adapter.actions = item.actions
            adapter.notifyDataSetChanged()
        }
    }

    private class ActionsAdapter(
        private val listener: MenuClickListener,
        private val onboarding: HorizontalActionsOnboarding
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts empty, so an unbound adapter shows no buttons. Only the outer bind replaces it,
         * always as a whole list.
         */
        var actions: List<HorizontalAction> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BaseActionAppHolder(listener, inflater, parent, onboarding)
        }

        /**
         * onCreateViewHolder only ever returns BaseActionAppHolder, so this cast always holds.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BaseActionAppHolder).bind(actions[position])
        }

        override fun getItemCount(): Int = actions.size
    }

    private class BaseActionAppHolder(
        private val listener: MenuClickListener,
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val onboarding: HorizontalActionsOnboarding
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_actions_menu_item, parent, false)) {

        private val descriptionView: TextViewEllipsizeEnd = itemView.findViewById(R.id.description)
        private val iconView: ImageView = itemView.findViewById(R.id.icon)
        /**
         * The click handler reads this at click time, so a recycled holder reports the action it
         * now shows. Clicks before the first bind do nothing.
         */
        private var action: HorizontalAction? = null
        /**
         * Set once and never cleared, so each holder schedules the onboarding at most once in its
         * lifetime, whatever later binds or layout passes happen.
         */
        private var clickScheduled = false

        init {
            itemView.setThrottledClick {
                action?.let { listener.onActionClick(it) }
            }

            itemView.background = BackgroundDrawableFactory.createBackground(
                itemView.context,
                0,
                cornerRadius = Screen.dpFloat(8f)
            )
        }

        fun bind(action: HorizontalAction) {
            this.action = action

            descriptionView.setEllipsizedText(itemView.context.getString(action.textRes), null, false)
            iconView.setImageResource(action.iconRes)

            // In the redesign, the two remove actions get the medium outline tint on the icon and
            // the secondary header color on the text. Other redesign actions share one foreground
            // color for text and icon. The old design tints only the icon.
            if (listener.isRedesign() && (action == HorizontalAction.REMOVE_FROM_RECOMMENDATION || action == HorizontalAction.REMOVE_FROM_FAVORITES)) {
                iconView.setColorFilter(getThemeColor(itemView.context, R.attr.vk_icon_outline_medium))
                descriptionView.setTextColor(getThemeColor(itemView.context, R.attr.vk_header_text_secondary))
            } else if (listener.isRedesign()) {
                val themeColor = getThemeColor(itemView.context, R.attr.vk_action_sheet_action_foreground)
                descriptionView.setTextColor(themeColor)
                iconView.setColorFilter(themeColor)
            } else {
                iconView.setColorFilter(getThemeColor(itemView.context, R.attr.vk_action_sheet_action_foreground))
            }

            // Redesign spacing: the icon loses its bottom padding and background and sits 10dp
            // down. The text uses a medium font at size 13, with 2dp above it and 14dp below.
            if (listener.isRedesign()) {
                iconView.setPaddingBottom(0)
                iconView.setTopMargin(Screen.dp(10))
                iconView.background = null
                descriptionView.setFont(FontFamily.MEDIUM, 13f)
                descriptionView.setTopMargin(Screen.dp(2))
                descriptionView.setBottomMargin(Screen.dp(14))

                if (listener.isRedesign() && (action == HorizontalAction.ADD_TO_RECOMMENDATION || action == HorizontalAction.REMOVE_FROM_RECOMMENDATION)) {
                    // Shows the onboarding once, shortly after the item has been laid out
                    itemView.postDelayedOnLayout {
                        if (!clickScheduled) {
                            clickScheduled = true
                            // The extra 400 ms wait comes after layout. The lambda captures the
                            // action passed to this bind call, not whatever the holder shows when
                            // it fires.
                            itemView.postDelayed({
                                reportVisibility(this@BaseActionAppHolder, itemView, action)
                            }, 400L)
                        }
                    }
                }
            }
        }

        /**
         * Takes the view's visible area in global coordinates and hands it, together with the
         * action, to the onboarding so it can be placed against this button.
         */
        private fun reportVisibility(
            holder: BaseActionAppHolder,
            view: View,
            action: HorizontalAction
        ) {
            val location = Rect()
            view.getGlobalVisibleRect(location)
            holder.onboarding.show(action, location)
        }
    }

    companion object
}
