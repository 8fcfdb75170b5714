/*
 * Renders the recommendations block of the action menu as a title above a horizontal RecyclerView,
 * whose rows are RecommendationAppHolder instances fed by a nested adapter. The outer bind shows a
 * shimmer until a title arrives. It passes the item's list to the adapter only when that list
 * differs by equality from the one the adapter holds. Each row switches between a Loading
 * placeholder and a loaded icon with a name. Every row passes clicks, with its bound item, to the
 * shared listener's onRecommendationClick.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setThrottledClick
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import unnamed.ActionMenuItem
import unnamed.ActionMenuListener
import unnamed.BackgroundFactory
import unnamed.R
import unnamed.SuperAppApi

internal class RecommendationsViewHolder(
    listener: ActionMenuListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.vk_action_menu_recommendations_item,
        parent,
        false
    )
) {

    private val shimmerLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
    private val titleView = itemView.findViewById<TextView>(R.id.title)

    /**
     * One adapter per outer holder, built with that holder's listener, and its items are replaced
     * only through bind.
     */
    private val adapter: RecommendationsAdapter = RecommendationsAdapter(listener)

    init {
        itemView.findViewById<RecyclerView>(R.id.recommendation_recycler).apply {
            layoutManager = LinearLayoutManager(
                parent.context,
                RecyclerView.HORIZONTAL,
                false
            )
            // The this@ qualifier is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@RecommendationsViewHolder.adapter
        }
        shimmerLayout.b(
            Shimmer.b()
                .k(0f)
                .m(shimmerLayout.context.resolveColor(R.color.vk_im_bubble_incoming))
                .n(shimmerLayout.context.resolveColor(R.color.vk_loader_track_fill))
                .e(1.0f)
                .a()
        )

        // Decided once, when the holder is created: an expanded menu gets a top scrim background
        // on the container and a visible separator.
        if (listener.isExpanded()) {
            itemView.findViewById<ConstraintLayout>(R.id.container)
                .setBackgroundResource(R.drawable.vk_scrim_top)
            itemView.findViewById<View>(R.id.separator).makeVisible()
        }
    }

    fun bind(item: ActionMenuItem.RecommendationsItem) {
        // A null title means the shimmer is shown in place of the title.
        if (item.title == null) {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.d()
        } else {
            shimmerLayout.e()
            shimmerLayout.visibility = View.GONE
            titleView.visibility = View.VISIBLE
            titleView.text = item.title
        }

        // The != check compares with equals. A list holding the same Recommendation entries with
        // equal apps skips the full rebind, and any other difference redraws the whole list
        // through notifyDataSetChanged.
        if (item.recommendations != adapter.items) {
            with(adapter) {
                items = item.recommendations
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Uses a single view type and binds items[position] by index, so items must only be replaced
     * together with a notify call.
     */
    class RecommendationsAdapter(
        private val listener: ActionMenuListener
    ) : RecyclerView.Adapter<RecommendationAppHolder>() {

        var items: List<RecommendationItem> = emptyList()

        override fun onBindViewHolder(holder: RecommendationAppHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecommendationAppHolder {
            val inflater = LayoutInflater.from(parent.context)
            return RecommendationAppHolder(listener, inflater, parent)
        }

        override fun getItemCount(): Int = items.size
    }

    class RecommendationAppHolder(
        private val listener: ActionMenuListener,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.vk_recommendations_menu_item,
            parent,
            false
        )
    ) {

        /**
         * Set on every bind, Loading included, so a click on a placeholder row passes the Loading
         * object to the listener.
         */
        private var boundItem: RecommendationItem? = null

        private val descriptionView = itemView.findViewById<TextViewEllipsizeEnd>(R.id.description)
        private val shimmerLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        private val headerIconContainer =
            itemView.findViewById<VKPlaceholderView>(R.id.header_icon_container)

        private val imageController: VKImageController<View>

        init {
            // The controller's view is placed inside the placeholder container, and later load
            // calls draw icons into it.
            imageController = SuperAppApi.getImageBridge().getControllerFactory().create(headerIconContainer.context)
            headerIconContainer.setContentView(imageController.getView())

            itemView.setThrottledClick {
                boundItem?.let {
                    listener.onRecommendationClick(it)
                }
            }

            shimmerLayout.b(
                Shimmer.b()
                    .k(0f)
                    .m(shimmerLayout.context.resolveColor(R.color.vk_im_bubble_incoming))
                    .n(shimmerLayout.context.resolveColor(R.color.vk_loader_track_fill))
                    .e(1.0f)
                    .a()
            )

            itemView.background = BackgroundFactory.createBackground(itemView.context, 0, cornerRadius = Screen.dpFloat(8f))
        }

        fun bind(recommendation: RecommendationItem) {
            boundItem = recommendation
            // For a loaded app, the shimmer is hidden, the icon is loaded with a corner radius of
            // 16 and the title is set as ellipsized text.
            if (recommendation is RecommendationItem.Recommendation) {
                descriptionView.visibility = View.VISIBLE
                headerIconContainer.visibility = View.VISIBLE
                shimmerLayout.visibility = View.GONE

                imageController.load(
                    recommendation.iconUrl,
                    VKImageController.ImageParams(cornersRadius = 16f)
                )
                descriptionView.setEllipsizedText(recommendation.title, null, false)
                shimmerLayout.e()
            } else if (recommendation is RecommendationItem.Loading) {
                shimmerLayout.visibility = View.VISIBLE
                shimmerLayout.d()
                shimmerLayout.invalidate()
                descriptionView.visibility = View.GONE
                headerIconContainer.visibility = View.GONE
            }
        }
    }
}
