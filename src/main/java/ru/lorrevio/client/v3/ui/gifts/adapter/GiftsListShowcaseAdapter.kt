/*
 * Shows a gift showcase list that mixes standalone gift tiles with subcategory cards, each card
 * holding its own set of gift tiles. getItemViewType maps each element to a type code,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder passes the element to that
 * holder's bindElement. Subcategory cards inflate a fresh tile per gift and fill it through
 * GiftViewHolder.bindGift, so taps from both kinds of tile reach onGiftClick. Setting elements,
 * size or selectedId rebinds every row, nested tiles included.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.UniversalGiftItemV2Binding
import ru.lorrevio.client.databinding.UniversalGiftSubcategoryItemBinding
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.setInvisible
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftProduct
import ru.lorrevio.client.v3.ui.gifts.adapter.model.list.GiftsListElement
import ru.lorrevio.client.v3.ui.gifts.adapter.model.list.ListElementSize

class GiftsListShowcaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Derived from elements, never set directly; bindGift reads it to choose between INVISIBLE and
     * GONE for hiddenName.
     */
    private var hasSubcategory = false

    /**
     * Compared with each gift's giftId during binding; with the default -1 a tile is marked
     * selected only if its giftId is -1.
     */
    var selectedId = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Its width and height go onto every tile's giftContainer, and its height also sets part of
     * each subcategory card's height.
     */
    var size = ListElementSize()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var elements: List<GiftsListElement> = emptyList()
        set(value) {
            // The flag is computed before the field changes and before notifying, so the rebind
            // that follows already sees it.
            hasSubcategory = value.any { element -> element is GiftsListElement.Subcategory }
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = elements.size

    /**
     * Does nothing until replaced, so taps are dropped if it is never assigned.
     */
    var onGiftClick: (GiftProduct) -> Unit = { /* NOP */ }

    /**
     * These codes must match onCreateViewHolder, which builds a subcategory holder for 1 and a
     * gift holder for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when (elements[position]) {
            is GiftsListElement.Gift -> 0
            is GiftsListElement.Subcategory -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders this adapter creates extend this class, so every bind goes through
        // bindElement.
        if (holder is GiftsListElementViewHolder) {
            holder.bindElement(elements[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> SubcategoryViewHolder(UniversalGiftSubcategoryItemBinding.inflate(inflater, parent, false))
            else -> GiftViewHolder(UniversalGiftItemV2Binding.inflate(inflater, parent, false))
        }
    }

    /**
     * Inner so that holders can read the adapter's size, selectedId, hasSubcategory and
     * onGiftClick.
     */
    abstract inner class GiftsListElementViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bindElement(model: GiftsListElement)
    }

    inner class GiftViewHolder(
        val binding: UniversalGiftItemV2Binding,
    ) : GiftsListElementViewHolder(binding.root) {

        override fun bindElement(model: GiftsListElement) {
            // A mismatched element is skipped, and the view keeps whatever it showed before.
            if (model !is GiftsListElement.Gift) {
                return
            }

            bindGift(model.gift)
        }

        /**
         * isSubcategory is true only when the call comes from SubcategoryViewHolder.bindGifts.
         */
        fun bindGift(gift: GiftProduct, isSubcategory: Boolean = false) {
            fun setupListener() {
                // The lambda captures this call's gift, and rebinding replaces the listener, so a
                // recycled tile never reports the gift it showed before.
                binding.giftContainer.setOnClickListener {
                    onGiftClick(gift)
                }
            }

            setupListener()

            binding.progressBar.visibility = View.VISIBLE

            binding.giftContainer.layoutParams.width = size.width
            binding.giftContainer.layoutParams.height = size.height

            itemView.isSelected = gift.giftId == selectedId

            // The spinner stays visible until glideListener hides it, on success or on failure.
            binding.progressBar.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(gift.imageUrl)
                .logUploadErrors(UserServiceType.GIFTS)
                .listener(glideListener())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.giftImage)

            // Coin prices show the numeric cost with a coin icon at the end. Other prices show the
            // preformatted text and clear the icon, which a recycled tile may still carry.
            if (gift.internalCurrency) {
                binding.price.text = formatPrice(gift.cost)
                binding.price.compoundDrawablePadding = itemView.context.resources.getDimensionPixelSize(R.dimen.universal_gift_coin_padding)
                binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_coin, 0)
            } else {
                binding.price.text = gift.price
                binding.price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // In a list that has subcategories, a standalone tile keeps hiddenName's space as
            // INVISIBLE. Tiles inside a card, and any tile in a list without subcategories,
            // collapse it with GONE.
            with(binding.hiddenName) {
                if (hasSubcategory && !isSubcategory) {
                    setInvisible()
                } else {
                    setGone()
                }
            }
        }

        /**
         * Whole values drop the decimal part: 150.0 becomes "150", while 12.5 stays "12.5".
         */
        private fun formatPrice(costD: Double): String {
            return if (costD % 1.0 == 0.0) {
                costD.toLong()
            } else {
                costD
            }.toString()
        }

        fun glideListener(): RequestListener<Drawable> {
            return object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal handling of the result.
                    binding.progressBar.visibility = View.GONE

                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    return false
                }
            }
        }
    }

    inner class SubcategoryViewHolder(
        val binding: UniversalGiftSubcategoryItemBinding,
    ) : GiftsListElementViewHolder(binding.root) {

        override fun bindElement(model: GiftsListElement) {
            if (model !is GiftsListElement.Subcategory) {
                return
            }

            bindTitle(model.name)
            bindGifts(model.gifts)
            updateBackground()
        }

        fun updateBackground() {
            // The title is measured unconstrained because binding happens before layout, so
            // measuredHeight is its natural text height.
            binding.name.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val height =
                binding.name.measuredHeight + (itemView.resources.getDimensionPixelSize(R.dimen.universal_side_padding) * 2)
            // For example, a 40px title with 16px side padding gives 72, and with size.height 200
            // the card is 272 tall.
            binding.backgroundCard.layoutParams.height = size.height + height

            val colors: TypedArray = itemView.context.resources.obtainTypedArray(R.array.gift_products_colors)

            // Colors cycle by position: with 5 colors, position 7 uses entry 2. product_color_1 is
            // used if the entry has no resource id.
            val colorRes = colors.getResourceId(
                adapterPosition % colors.length(),
                R.color.product_color_1
            )
            // Resources are only read from the TypedArray, and it is recycled before any color is
            // applied.
            colors.recycle()

            val background = binding.backgroundCard.background

            // Only shape, gradient and plain color drawables are tinted; any other background
            // keeps its own color.
            if (background is ShapeDrawable) {
                val color = ContextCompat.getColor(itemView.context, colorRes)
                background.paint.color = color
            } else if (background is GradientDrawable) {
                val color = ContextCompat.getColor(itemView.context, colorRes)
                background.setColor(color)
            } else if (background is ColorDrawable) {
                val color = ContextCompat.getColor(itemView.context, colorRes)
                background.color = color
            }
        }

        fun bindGifts(gifts: List<GiftProduct>) {
            val layoutInflater = binding.giftsContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The container is cleared first so that rebinding a recycled card does not stack
            // tiles.
            binding.giftsContainer.removeAllViews()
            gifts.forEachIndexed { index, gift ->
                val giftBinding = UniversalGiftItemV2Binding.inflate(layoutInflater, binding.giftsContainer, false)
                // This holder only fills the inflated tile and is never attached to the
                // RecyclerView.
                GiftViewHolder(giftBinding).bindGift(gift, true)
                binding.giftsContainer.addView(giftBinding.root)
                // Only the gap between tiles is padded: with 3 gifts, the first two get right
                // padding and the last gets none.
                if (gifts.size > 1) {
                    val padding = itemView.resources.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
                    if (index < gifts.lastIndex) {
                        giftBinding.root.setPadding(
                            giftBinding.root.paddingLeft,
                            giftBinding.root.paddingTop,
                            padding,
                            giftBinding.root.paddingBottom,
                        )
                    }
                }
            }
        }

        fun bindTitle(titleText: String) {
            binding.name.text = titleText
        }
    }

    companion object
}
