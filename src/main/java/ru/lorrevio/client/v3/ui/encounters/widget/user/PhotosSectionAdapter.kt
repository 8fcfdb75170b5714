/*
 * Shows a user's photos as a row of rounded thumbnails, with one of them marked as selected. Each
 * holder's bind loads the small square image through Glide and adds inner padding only at the
 * selected position. Tapping a thumbnail sets selectedIndex, which rebinds every item so the
 * padding moves to the tapped one, and then passes the index to the listener.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.EncountersPhotoSectionItemBinding
import ru.lorrevio.client.model.api.IPhotoUrlsFull
import ru.lorrevio.client.v2.view.adapters.BaseGenericViewHolder
import ru.lorrevio.client.v2.view.viewHolderContext
import ru.lorrevio.client.v2.view.support.utility.ImageTransform

internal class PhotosSectionAdapter(
    context: Context,
    info: UserInfoView.IUserInfo,
) : RecyclerView.Adapter<PhotosSectionAdapter.BasePhotoItemViewHolder>() {

    /**
     * Read once when the adapter is built; getItemCount and onBindViewHolder both index this same
     * list.
     */
    private val photos = info.getPhotoUrls()
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Setting the current value does nothing. A new value calls notifyDataSetChanged so that both
     * the old and the new selected holders rebind with the right padding; for example, going from
     * 0 to 2 redraws every item.
     */
    var selectedIndex = 0
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    var onItemSelectedListener: OnItemSelectedListener? = null

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: BasePhotoItemViewHolder, position: Int) {
        holder.bind(position, photos[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePhotoItemViewHolder {
        val binding = EncountersPhotoSectionItemBinding.inflate(layoutInflater, parent, false)
        return PhotoItemViewHolder(binding)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    abstract class BasePhotoItemViewHolder(itemView: View?) : BaseGenericViewHolder<IPhotoUrlsFull>(itemView)

    inner class PhotoItemViewHolder(private val binding: EncountersPhotoSectionItemBinding) : BasePhotoItemViewHolder(binding.root) {

        override fun bind(position: Int, item: IPhotoUrlsFull?) {
            // Only the selected position gets padding, which shrinks the image inside its frame as
            // the highlight; all other positions reset it to 0 because holders are recycled.
            val padding = if (position == selectedIndex) viewHolderContext.resources.getDimensionPixelSize(R.dimen.encounters_info_block_photo_padding) else 0
            val corners = viewHolderContext.resources.getDimensionPixelSize(R.dimen.encounters_info_block_photo_corners)
            binding.photo.setPadding(padding, padding, padding, padding)
            val request = Glide.with(viewHolderContext)
                .load(item?.squareSmall)
                .transform(ImageTransform.createRoundedCornersTransformation(corners))
            // Cancels any load still pending on this recycled ImageView, so an earlier request
            // cannot finish later and overwrite the new photo.
            Glide.with(viewHolderContext).clear(binding.photo)
            request
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.photo)
            // The listener captures the bound position. Setting selectedIndex first rebinds the
            // items; the listener is then called even when the index did not change.
            binding.photo.setOnClickListener {
                selectedIndex = position
                onItemSelectedListener?.onItemSelected(position)
            }
        }
    }
}
