/*
 * Lists showcase photos with a single selection, the first one selected at start. Each click
 * stores the holder's current position in selectedPosition, passes that photo's id to
 * onPhotoSelected and rebinds all items so only the chosen one shows as selected.
 * PhotoViewHolder.bind loads the image with Glide and hides the progress bar, which is shown from
 * the moment the holder is created, once the load succeeds or fails. Unlike PhotosAdapter, the
 * list and callback come through the constructor, and items keep their layout size.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter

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
import ru.lorrevio.client.databinding.PublishPhotoItemBinding
import ru.lorrevio.client.v2.view.viewHolderContext
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcasePhotoModel

class PublishPhotoAdapter(
    val photos: List<ShowcasePhotoModel>,
    val onPhotoSelected: (Long) -> Unit
) : RecyclerView.Adapter<PublishPhotoAdapter.PhotoViewHolder>() {

    var selectedPosition: Int = 0

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photos[position])
        // Every item is rebound on a selection change, so this check clears the old highlight as
        // well as setting the new one.
        holder.itemView.isSelected = (selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = PublishPhotoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = PhotoViewHolder(binding)
        binding.rootLayout.setOnClickListener { _ ->
            holder.layoutPosition.also {
                selectedPosition = it
                onPhotoSelected.invoke(photos[it].photoId)
                notifyDataSetChanged()
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        return holder
    }

    inner class PhotoViewHolder(val binding: PublishPhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(photo: ShowcasePhotoModel) {
            val requestListener = createRequestListener()
            Glide.with(viewHolderContext)
                .load(photo.photoUrl)
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.photoImage)
        }

        private fun createRequestListener(): RequestListener<Drawable> {
            return object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    // false lets Glide set the drawable on photoImage as usual; the listener only
                    // manages the progress bar.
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
