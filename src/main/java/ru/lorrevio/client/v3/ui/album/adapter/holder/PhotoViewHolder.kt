/*
 * Binds one album photo to a grid cell. It starts an image load with the progress bar showing, and
 * swaps the bar for a placeholder if loading fails. It then shows the portrait, verified and main
 * badges from the photo's flags and lets the moderation status override them with a status icon.
 * Tapping the image routes, by the same status, to one of the PhotoClickListener callbacks.
 * Spinner, placeholder, badge and status visibility are set again on each bind, because
 * RecyclerView reuses holders for different photos.
 */
package ru.lorrevio.client.v3.ui.album.adapter.holder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ItemV3AlbumPhotoBinding
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v2.domain.album.OmniPhotoModerationStatus
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.support.utility.omniAlbumPhotoUrl
import ru.lorrevio.client.v3.ui.album.adapter.AlbumPhotoAdapter

class PhotoViewHolder(
    private val binding: ItemV3AlbumPhotoBinding,
    private val photoListener: AlbumPhotoAdapter.PhotoClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(photo: IOmniAlbumPhoto) {
        // The spinner is turned on and the placeholder off before loading, so a reused cell does
        // not keep the previous photo's outcome.
        binding.progressBar.show()
        binding.noPhoto.setGone()
        Glide.with(itemView.context)
            .load(photo.omniAlbumPhotoUrl())
            .logUploadErrors(UserServiceType.ACCOUNT)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.setGone()
                    binding.noPhoto.show()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.setGone()
                    binding.noPhoto.setGone()
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(binding.photo)

        if (photo.portrait) {
            binding.portraitPhotoIcon.show()
        } else {
            binding.portraitPhotoIcon.setGone()
        }

        if (photo.verified) {
            binding.verifiedPhotoIcon.show()
        } else {
            binding.verifiedPhotoIcon.setGone()
        }

        if (photo.main) {
            binding.mainPhotoIcon.show()
        } else {
            binding.mainPhotoIcon.setGone()
        }

        // This must run after the badge flags, or the flags would re-show hidden badges. Pending,
        // under-review and rejected photos hide the portrait and verified badges, while the main
        // badge stays as its flag set it. An approved but pending photo shows the clock icon, and
        // only an approved, non-pending photo hides the status icon.
        when (photo.moderationStatus) {
            OmniPhotoModerationStatus.APPROVED -> {
                if (photo.pending) {
                    setStatusIcon(R.drawable.ic_clock_norm)
                    binding.portraitPhotoIcon.setGone()
                    binding.verifiedPhotoIcon.setGone()
                } else {
                    binding.photoStatus.setGone()
                }
            }
            OmniPhotoModerationStatus.PENDING -> {
                setStatusIcon(R.drawable.ic_moderation_norm)
                binding.portraitPhotoIcon.setGone()
                binding.verifiedPhotoIcon.setGone()
            }
            OmniPhotoModerationStatus.REJECTED -> {
                setStatusIcon(R.drawable.ic_ban_normal)
                binding.portraitPhotoIcon.setGone()
                binding.verifiedPhotoIcon.setGone()
            }
        }

        // Set again on each bind so the lambda captures the current photo; with a null listener a
        // tap does nothing. The routing mirrors the status icons: approved but pending goes to
        // onUnderReviewClick, and only approved, non-pending photos open by photoId.
        binding.photo.setOnClickListener { _: View? ->
            when (photo.moderationStatus) {
                OmniPhotoModerationStatus.APPROVED -> {
                    if (photo.pending) {
                        photoListener?.onUnderReviewClick()
                    } else {
                        photoListener?.onPhotoClick(photo.photoId)
                    }
                }
                OmniPhotoModerationStatus.PENDING -> photoListener?.onPendingClick()
                OmniPhotoModerationStatus.REJECTED -> photoListener?.onRejectedClick()
            }
        }
    }

    /**
     * icon is a drawable resource id, and the status view is made visible along with it.
     */
    private fun setStatusIcon(icon: Int) {
        binding.photoStatus.setImageResource(icon)
        binding.photoStatus.show()
    }
}
