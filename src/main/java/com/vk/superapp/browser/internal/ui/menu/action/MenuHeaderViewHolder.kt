/*
 * Shows the menu's header row: an icon loaded through the SuperApp image loader, a title and a
 * "more" label. The redesign flag is read once at construction; it enlarges the icon and hides the
 * separator. bind stores hasMore, which gates the throttled click forwarded to the listener and
 * decides whether the row gets a selectable background.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setHeight
import com.vk.core.extensions.setThrottledClick
import com.vk.core.extensions.setWidth
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.browser.R

internal class MenuHeaderViewHolder(
    menuClickListener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_action_menu_header_item, parent, false)) {

    private val isLarge = menuClickListener.isRedesign()
    private val titleView: TextView = itemView.findViewById(R.id.title_text)
    private val moreButton: TextView = itemView.findViewById(R.id.more)

    /**
     * Assigned inside the with block below. This compiles because with runs its lambda exactly
     * once, in place.
     */
    private val iconController: VKImageController<View>

    private var hasMore = false

    init {

        with(itemView.findViewById<VKPlaceholderView>(R.id.header_icon_container)) {
            if (isLarge) {
                setWidth(Screen.dp(40))
                setHeight(Screen.dp(40))
            }
            val iconController = SuperAppApi.getInstance().imageLoaderFactory.create(context)
            setContent(iconController.view)
            this@MenuHeaderViewHolder.iconController = iconController
        }

        // Set once here, but hasMore is checked at click time, so tapping a header bound without
        // more does nothing.
        itemView.setThrottledClick {
            if (hasMore) {
                menuClickListener.onHeaderClick()
            }
        }

        itemView.background = BackgroundDrawableFactory.createBackground(
            itemView.context,
            0,
            cornerRadius = Screen.dpFloat(8f)
        )

        if (isLarge) {
            itemView.findViewById<View>(R.id.separator).setGone()
        }
    }

    fun bind(item: MenuItem.Header) {
        hasMore = item.hasMore
        iconController.load(
            item.icon,
            VKImageController.ImageParams(
                cornerRadiusDp = if (isLarge) {
                    12f
                } else {
                    10f
                }
            )
        )

        titleView.text = item.title

        // With more, the 8dp rounded background set in init is replaced by the theme's
        // selectableItemBackground resource, which gives touch feedback.
        if (item.hasMore) {
            moreButton.visibility = View.VISIBLE
            val outValue = TypedValue()
            itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            itemView.setBackgroundResource(outValue.resourceId)
            itemView.isClickable = true
        } else {
            moreButton.visibility = View.GONE
        }
    }

}
