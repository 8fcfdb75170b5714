package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lorrevio.client.core_module.products.showcase.gift.IGift

/**
 * The row of gifts offered on a viewed stream: one image per gift; a tap hands the gift to
 * onGiftClick.
 */
class GiftsAdapter(
    private val onGiftClick: (IGift?) -> Unit
) : RecyclerView.Adapter<GiftsAdapter.GiftHolder>() {

    private val gifts = mutableListOf<IGift>()

    /**
     * Replaces the whole list.
     */
    fun submit(items: List<IGift>) {
        gifts.clear()
        gifts.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = gifts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder {
        val size = (parent.resources.displayMetrics.density * 48).toInt()
        val view = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return GiftHolder(view)
    }

    override fun onBindViewHolder(holder: GiftHolder, position: Int) {
        val gift = gifts[position]
        holder.imageView.setOnClickListener { onGiftClick(gift) }
        Glide.with(holder.imageView.context)
            .load(gift.image.name)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.imageView)
    }

    class GiftHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
