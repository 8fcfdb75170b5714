/*
 * Shows a list of photo-feed showcase products and keeps one position highlighted. A tap records
 * the tapped position, reports that product through the callback and rebinds every row, so only
 * the new one is marked selected.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.PhotoX3ProductItemBinding

/**
 * Адаптер товаров витрины фотоленты
 */
class FeaturedPhotoX3Adapter(
    private val products: List<ShowcaseProductPaymentViewModel>,
    private var selectedPos: Int,
    private val productAdapterResources: IProductAdapterResources,
    private val productSelected: (product: ShowcaseProductPaymentViewModel) -> Unit
) : RecyclerView.Adapter<FeaturedPhotoX3ProductViewHolder>() {

    companion object {}

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: FeaturedPhotoX3ProductViewHolder, position: Int) {
        val viewHolder = holder.itemView
        holder.bind(products[position])
        // The highlight comes from the item view's selected state, compared against selectedPos on
        // each bind.
        viewHolder.isSelected = selectedPos == position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedPhotoX3ProductViewHolder {
        val binding = PhotoX3ProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return FeaturedPhotoX3ProductViewHolder(productAdapterResources, binding).also { viewHolder ->
            binding.root.setOnClickListener {
                onItemClick(viewHolder)
            }
        }
    }

    /**
     * A single item layout is used for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    private fun onItemClick(viewHolder: FeaturedPhotoX3ProductViewHolder) {
        // layoutPosition is read at click time because holders are reused for other positions.
        val clickedPosition = viewHolder.layoutPosition
        selectedPos = clickedPosition
        productSelected(products[clickedPosition])
        // A full refresh clears the highlight on the previously selected row.
        notifyDataSetChanged()
    }
}
