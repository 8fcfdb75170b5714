/*
 * Shows showcase photos as square tiles with a single selection. onCreateViewHolder sizes each
 * tile from the parent width. It also wires a click that stores the tapped position in
 * selectedPosition, reports that photo's id through onPhotoSelected and rebinds all items, after
 * which onBindViewHolder marks only that position selected. PhotoViewHolder.bind loads each image
 * with Glide and hides the progress bar on success or failure. photos and onPhotoSelected are
 * lateinit and must be set before the adapter is used, or the first access throws.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.UniversalPhotoItemBinding
import ru.lorrevio.client.v2.view.viewHolderContext
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcasePhotoModel

class PhotosAdapter : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    lateinit var photos: List<ShowcasePhotoModel>
    /**
     * Screen width in pixels from the system resources, used instead of the parent width while the
     * parent is still unmeasured (measuredWidth 0).
     */
    var fallbackWidth = Resources.getSystem().displayMetrics.widthPixels
    lateinit var onPhotoSelected: (Long) -> Unit
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = photos.size

    // Item side so that two and a half photos fit across the parent
    fun calculatePhotoSize(res: Resources, parentWidth: Int): Double {
        val dpSidePadding = res.getDimensionPixelSize(R.dimen.universal_side_padding)
        val dpItemMargin = res.getDimensionPixelSize(R.dimen.universal_photo_item_margin)
        // For example, with parentWidth 1080, a margin of 8 and a padding of 16 the side is (1080
        // - 16 + 16) / 2.5 = 432.0 pixels, which onCreateViewHolder truncates to an Int.
        return (parentWidth - dpItemMargin * 2 + dpSidePadding).toDouble() / 2.5
    }


    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photos[position])
        holder.itemView.isSelected = (selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = UniversalPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val parentWidth = if (parent.measuredWidth == 0) fallbackWidth else parent.measuredWidth
        val itemWidth = calculatePhotoSize(parent.context.resources, parentWidth).toInt()
        // Width and height get the same value, so each tile is square.
        binding.root.layoutParams.width = itemWidth
        binding.root.layoutParams.height = itemWidth
        val holder = PhotoViewHolder(binding)
        binding.container.setOnClickListener { view ->
            val position = holder.layoutPosition
            selectedPosition = position
            onPhotoSelected.invoke(photos[position].photoId)
            // A full refresh rebinds both the previously and the newly selected item, so their
            // isSelected state follows selectedPosition.
            notifyDataSetChanged()
        }
        binding.progressBar.visibility = View.VISIBLE
        return holder
    }

    inner class PhotoViewHolder(val binding: UniversalPhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: ShowcasePhotoModel) {
            val requestListener = createRequestListener()
            Glide.with(viewHolderContext)
                .load(photo.photoUrl)
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.photoImage)
        }


        fun createRequestListener(): RequestListener<Drawable> {
            return object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    // Returning false lets Glide go on and put the drawable into photoImage
                    // itself.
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
}
