/*
 * Shows a list of purchasable products in a RecyclerView and keeps one row marked as selected.
 * Each row is inflated from ProductTarifItemBinding and filled by ProductsV2ViewHolder. A tap
 * stores the new selectedPos and passes the tapped product to productSelected. It then rebinds
 * every row, so only the row at selectedPos has isSelected set.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.ProductTarifItemBinding

class ProductsV2Adapter(private val products: List<ShowcaseProductPaymentViewModel>,
                        private var selectedPos: Int = 0,
                        private val productAdapterResources: IProductAdapterResources,
                        private val withPopularProducts: Boolean = false,
                        private val productSelected: (product: ShowcaseProductPaymentViewModel) -> Unit) :
        RecyclerView.Adapter<ProductsV2ViewHolder>() {

    companion object {

        /**
         * Reads the holder's layoutPosition at tap time rather than an index captured at creation,
         * so a recycled holder reports the row it shows now; the full rebind is what clears
         * isSelected on the previously chosen row.
         */
        private fun onItemClick(adapter: ProductsV2Adapter, holder: ProductsV2ViewHolder, view: View) {
            val position = holder.layoutPosition
            adapter.selectedPos = position
            adapter.productSelected(adapter.products[position])
            adapter.notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductsV2ViewHolder, position: Int) {
        with(holder.itemView) {
            holder.bind(products[position])
            this.isSelected = selectedPos == position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsV2ViewHolder {
        val binding = ProductTarifItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ProductsV2ViewHolder(
                productAdapterResources,
                binding,
                withPopularProducts
        )
        // The listener is attached once per created holder; the position is looked up inside
        // onItemClick on each tap.
        binding.root.setOnClickListener { view -> onItemClick(this, holder, view) }
        return holder
    }
}
