package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lorrevio.client.core_module.products.showcase.IImageFormat
import ru.lorrevio.client.core_module.products.showcase.gift.IGift

/**
 * The row of gifts offered on a viewed stream: one image per gift; a tap hands the gift to
 * onGiftClick.
 */
class GiftsAdapter(
    private val onGiftClick: (IGift?) -> Unit
) : RecyclerView.Adapter<GiftsAdapter.GiftHolder>() {

    private val gifts = mutableListOf<IGift>()

    private var formats: List<IImageFormat> = emptyList()

    /**
     * Replaces the whole list; the showcase's image formats make the gifts' picture URLs.
     */
    fun submit(items: List<IGift>, formats: List<IImageFormat>) {
        gifts.clear()
        gifts.addAll(items)
        this.formats = formats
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
            .load(imageUrl(gift))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.imageView)
    }

    /**
     * The widest of the showcase formats that the gift's image comes in, its template filled with
     * the image name; an empty string when none matches.
     */
    private fun imageUrl(gift: IGift): String {
        val format = formats.filter { it.id in gift.image.formatIds }.maxByOrNull { it.width } ?: return ""
        return String.format(format.template, gift.image.name)
    }

    class GiftHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
