/*
 * Feeds a RecyclerView with promos that seem to loop endlessly: a non-empty list is exposed as 500
 * virtual positions, and each position maps onto the real promos by modulo. updatePromos stores
 * the feature photos and gives ListUpdater a new PromoItems. Through ItemsUpdateCallback,
 * ListUpdater reads the current holder, builds a PromosDiffCallback and installs the new holder.
 * View type, binding and the nearest-promo search all resolve positions through the same
 * PromoItems. Two holder kinds share the featurePhotos value.
 */
package ru.lorrevio.client.v2.view.adapters.event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.utils.ListUpdater
import unnamed.ComplimentsViewHolder
import unnamed.FeaturePhotoPromo
import unnamed.FeaturePhotoPromoViewHolder
import unnamed.FeaturePhotos
import ru.lorrevio.client.databinding.ItemComplimentsPromoBinding
import ru.lorrevio.client.databinding.ItemFeaturePhotoPromoBinding
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import unnamed.PromoClickListener
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.core_module.utils.Scopes
import unnamed.emptyList

/**
 * Adapter for promos shown in an endlessly looping list.
 */
internal class AccountEventPromosAdapter(
        context: Context,
        scopes: Scopes,
        private val onPromoClick: PromoClickListener,
        private val isCompactMode: Boolean,
        private val promoRepo: IPromotionRepository,
        onPromosUpdated: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Starts empty, so the count is 0 and no position is requested until updatePromos supplies
     * promos.
     */
    private var items = PromoItems(emptyList())

    private val listUpdater = ListUpdater(scopes, this, ItemsUpdateCallback(), onPromosUpdated)

    /**
     * Set before the list update in updatePromos, so holders bound after that update receive the
     * new value.
     */
    private var featurePhotos: FeaturePhotos? = null

    /**
     * Returns the position of the nearest promo of the given type, or [fromPosition] if none is found.
     *
     * @param fromPosition  Position from which the search will start
     */
    fun findNearestPromoPosition(fromPosition: Int, promoType: PromoType): Int {
        // -1 is handed back unchanged instead of being searched from.
        if (fromPosition == -1) return fromPosition

        // Scans offsets from 0 up to the number of PromoType constants minus one in both
        // directions. With 3 types and fromPosition 10, it checks 10, 9 and 8 upward and 10, 11
        // and 12 downward.
        val searchRadius = PromoType.values().size

        var featurePhotoUpPosition = Int.MIN_VALUE
        var featurePhotoDownPosition = Int.MAX_VALUE

        repeat(searchRadius) { offset ->
            val positionUp = fromPosition - offset
            // The range excludes getCount(), so only positions that exist in the adapter are
            // checked.
            val isValidPosition = positionUp in 0 until items.getCount()
            if (isValidPosition && items.getPromo(positionUp).type == promoType) {
                // Offsets grow outward, so the first match upward is the closest one, and max
                // keeps it over later, farther matches.
                featurePhotoUpPosition = Math.max(featurePhotoUpPosition, positionUp)
            }

            val positionDown = fromPosition + offset
            val isValidDownPosition = positionDown in 0 until items.getCount()
            if (isValidDownPosition && items.getPromo(positionDown).type == promoType) {
                // min likewise keeps the closest match below.
                featurePhotoDownPosition = Math.min(featurePhotoDownPosition, positionDown)
            }
        }

        val distUp = if (featurePhotoUpPosition != Int.MIN_VALUE) fromPosition - featurePhotoUpPosition else -1
        val distDown = if (featurePhotoDownPosition != Int.MAX_VALUE) featurePhotoDownPosition - fromPosition else -1

        return when {
            distUp < 0 && distDown < 0 -> fromPosition // promoType not found (distance = -1 from both sides)
            distUp < 0 -> featurePhotoDownPosition
            distDown < 0 -> featurePhotoUpPosition
            // Equal distances fall to the else branch and pick the lower match. From 10, with
            // matches at 8 and 12, both distances are 2, so the result is 12.
            distUp < distDown -> featurePhotoUpPosition
            else -> featurePhotoDownPosition
        }
    }

    /**
     * Returns the promo at the given adapter position from the current dataset
     */
    fun getPromo(adapterPosition: Int): IPromoAd = items.getPromo(adapterPosition)

    fun findFeaturePhotoPosition(): Int {
        // Starts from the middle of the virtual range, which is 250 for a count of 500, so there
        // are positions on both sides of the result.
        return findNearestPromoPosition(items.getCount() / 2, PromoType.PROMO_TYPE_FEATURE_PHOTO)
    }

    fun updatePromos(newPromos: List<IPromoAd>, newFeaturePhotos: FeaturePhotos?) {
        featurePhotos = newFeaturePhotos
        // An empty newPromos produces a holder with count 0.
        listUpdater.update {
            PromoItems(newPromos)
        }
    }

    override fun getItemCount(): Int {
        return items.getCount()
    }

    /**
     * Every promo that is not a FeaturePhotoPromo uses the compliments layout.
     */
    override fun getItemViewType(position: Int) = when (getPromo(position)) {
        is FeaturePhotoPromo -> VIEW_TYPE_FEATURE_PHOTO_PROMO
        else -> VIEW_TYPE_COMPLIMENTS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ComplimentsViewHolder -> holder.bind(items.getPromo(position), featurePhotos)
            is FeaturePhotoPromoViewHolder -> holder.bind(items.getPromo(position), featurePhotos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than compliments produces a feature photo holder. The repository
        // value is read once, when the holder is created, and that holder keeps it while it is
        // recycled.
        return when (viewType) {
            VIEW_TYPE_COMPLIMENTS -> ComplimentsViewHolder(
                    ItemComplimentsPromoBinding.inflate(inflater, parent, false),
                    isCompactMode,
                    onPromoClick
            )
            else -> FeaturePhotoPromoViewHolder(
                    ItemFeaturePhotoPromoBinding.inflate(inflater, parent, false),
                    isCompactMode,
                    promoRepo.getFeaturePhotoValue(),
                    onPromoClick
            )
        }
    }

    private inner class ItemsUpdateCallback : ListUpdater.Callback<PromoItems> {

        override fun createDiffCallback(oldHolder: PromoItems, newHolder: PromoItems): PromosDiffCallback {
            // PromosDiffCallback takes the new holder first, which is the reverse of this method's
            // parameter order.
            return PromosDiffCallback(newHolder, oldHolder)
        }

        override fun getCurrentHolder(): PromoItems = this@AccountEventPromosAdapter.items

        override fun applyHolder(newHolder: PromoItems) {
            this@AccountEventPromosAdapter.items = newHolder
        }
    }

    internal class PromoItems(val promos: List<IPromoAd>) {
        val isEmpty = promos.isEmpty()

        /**
         * A count of 0 for an empty list keeps the adapter from calling getPromo, which would
         * otherwise take a modulo by zero.
         */
        private val virtualCount = if (isEmpty) 0 else VIRTUAL_COUNT

        fun getCount() = virtualCount

        fun getPromo(adapterPosition: Int): IPromoAd {
            // With 3 promos, position 499 gives 499 % 3 = 1. If this is called directly on an
            // empty list, it throws ArithmeticException.
            return promos[adapterPosition % promos.size]
        }

        companion object {
            private const val VIRTUAL_COUNT = 500
        }
    }

    internal class PromosDiffCallback(
            private val newItems: PromoItems,
            private val oldItems: PromoItems
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldPromo = oldItems.getPromo(oldItemPosition)
            val newPromo = newItems.getPromo(newItemPosition)

            // Only type, description, icon and title are compared, so a change in any other field
            // does not trigger a rebind.
            return oldPromo.type == newPromo.type
                    && oldPromo.description == newPromo.description
                    && oldPromo.icon == newPromo.icon
                    && oldPromo.title == newPromo.title
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldPromo = oldItems.getPromo(oldItemPosition)
            val newPromo = newItems.getPromo(newItemPosition)
            // Items count as the same whenever both positions hold the same PromoType constant.
            // For enum constants, identity and equality agree.
            return oldPromo.type === newPromo.type
        }

        /**
         * Both sizes are virtual, either 500 or 0, so the diff covers every virtual position and
         * not just the real promo count.
         */
        override fun getNewListSize() = newItems.getCount()
        override fun getOldListSize() = oldItems.getCount()
    }

    companion object {

        private const val VIEW_TYPE_COMPLIMENTS = 1
        private const val VIEW_TYPE_FEATURE_PHOTO_PROMO = 2

        const val MAX_RECYCLED_VIEWS = 8
    }
}
