/*
 * Lays out showcase purchase products side by side with a single selection. getItemViewType sends
 * photo-pack and featured-photo products to PhotoPacksViewHolder and diamonds-to-coins products to
 * DiamondsToCoinsViewHolder, and all of them share one item layout. onCreateViewHolder records
 * that layout's own horizontal padding, which onBindViewHolder reapplies to every item except the
 * outer edges in LTR locales. A tap or updateProducts changes selectedPosition and refreshes the
 * whole list.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.lorrevio.client.databinding.UniversalShowcasePurchaseItemBinding
import ru.lorrevio.client.v3.ui.showcase.adapter.holder.DiamondsToCoinsViewHolder
import ru.lorrevio.client.v3.ui.showcase.adapter.holder.PhotoPacksViewHolder
import ru.lorrevio.client.v3.ui.showcase.adapter.holder.ProductsViewHolder
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ProductType
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcaseProductModel

class ProductsAdapter(
    var products: List<ShowcaseProductModel> = emptyList(),
    var selectedPosition: Int = 0,
    val onProductSelected: (ShowcaseProductModel) -> Unit
) : RecyclerView.Adapter<ProductsViewHolder>() {

    companion object {}

    private var itemPaddingLeft = 0
    private var itemPaddingRight = 0

    override fun getItemCount(): Int = products.size

    override fun getItemViewType(position: Int): Int {
        return when (products[position].productType) {
            ProductType.PHOTO_PACK, ProductType.FEATURED_PHOTOS -> 0
            ProductType.DIAMONDS_TO_COINS -> 1
        }
    }

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        val itemView = holder.itemView
        holder.bind(products[position])
        // In LTR layouts the outer edges of the first and last items have no padding
        val firstElementLtr =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR && position == 0
        val lastElementLtr =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR && position == itemCount - 1
        itemView.setPadding(
            if (firstElementLtr) 0 else itemPaddingLeft,
            itemView.paddingTop,
            if (lastElementLtr) 0 else itemPaddingRight,
            itemView.paddingBottom
        )
        itemView.isSelected = (selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val binding = UniversalShowcasePurchaseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each item takes an equal share of the parent; for example a 900 pixel parent with 3
        // products gives 300 pixels per item.
        binding.root.layoutParams.width = parent.width / itemCount
        // Stored before any bind, so onBindViewHolder can restore the padding on recycled views
        // whose sides were zeroed earlier.
        itemPaddingLeft = binding.root.paddingLeft
        itemPaddingRight = binding.root.paddingRight
        val holder = when (viewType) {
            0 -> PhotoPacksViewHolder(binding)
            1 -> DiamondsToCoinsViewHolder(binding)
            else -> ProductsViewHolder(binding)
        }
        binding.container.setOnClickListener {
            holder.layoutPosition.also {
                selectedPosition = it
                onProductSelected.invoke(products[it])
                notifyDataSetChanged()
            }
        }
        // The cast requires purchaseButton to sit in a LinearLayout; full height with weight 1
        // lets it fill the space left there.
        val layoutParams = binding.purchaseButton.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.weight = 1f

        return holder
    }

    fun updateProducts(newProducts: List<ShowcaseProductModel>, newSelectedPos: Int = 0) {
        products = newProducts
        selectedPosition = newSelectedPos
        notifyDataSetChanged()
    }

}
