/*
 * Shows up to two account photos, a main and a secondary slot, each with a placeholder stub and a
 * moderation status icon, plus three add-photo buttons. setPhotos is the entry point: each slot's
 * setter compares the new photo with the one stored from the previous call. It reloads the image
 * and icon only when the id, moderation status or verification flag changed. The stored photos are
 * updated only after both setters run, and click callbacks are wired separately to caller-supplied
 * lambdas.
 */
package ru.lorrevio.client.v3.ui.account

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.mamba.lite.R

import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto.PhotoModerationStatus
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.v2.view.hideView
import ru.lorrevio.client.v2.view.showView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.util.glide.transformations.RelativeFaceCenterTransformation
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.databinding.PhotosBlockBinding

class PhotosBlockView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Bound lazily on first access, so it must not be read before this layout's child views exist.
     */
    val binding by lazy { PhotosBlockBinding.bind(this) }

    /**
     * Photo from the previous setPhotos call, null before the first call; used only to skip
     * redundant reloads.
     */
    private var mainPhoto: IAccountPhoto? = null
    private var secondaryPhoto: IAccountPhoto? = null

    /**
     * Each add button has its own handler, but all three invoke the same callback and ignore the
     * tapped view.
     */
    private fun onAddPhotoFirstClick(addPhotoClickListener: () -> Unit, view: View) = addPhotoClickListener.invoke()
    private fun onAddPhotoSecondClick(addPhotoClickListener: () -> Unit, view: View) = addPhotoClickListener.invoke()
    private fun onAddPhotoThirdClick(addPhotoClickListener: () -> Unit, view: View) = addPhotoClickListener.invoke()

    private fun onMainPhotoClick(photoClickListener: () -> Unit, view: View) = photoClickListener.invoke()
    private fun onSecondaryPhotoClick(photoClickListener: () -> Unit, view: View) = photoClickListener.invoke()

    /**
     * Only a rejected photo gets a visible ban icon; approved and pending photos call hideView on
     * the icon.
     */
    fun ImageView.updateStatusIcon(status: PhotoModerationStatus) {
        when(status) {
            PhotoModerationStatus.APPROVED -> hideView
            PhotoModerationStatus.PENDING -> hideView
            PhotoModerationStatus.REJECTED -> {
                showView
                setImageResource(R.drawable.ic_ban)
            }
        }
    }
    /**
     * A null photo always resets the slot to the stub. A non-null photo equal to mainPhoto leaves
     * the slot untouched, so no new Glide request starts.
     */
    private fun setMainPhoto(photo: IAccountPhoto?) {
        photo?.let { accountPhoto ->
            if (isSamePhoto(accountPhoto, mainPhoto).not()) {
                binding.mainPhotoStub.hideView
                binding.mainPhoto.showView
                binding.mainPhoto.loadPhoto(accountPhoto.photoWithCenter, accountPhoto.moderationStatus)

                binding.mainButtonStatusIcon.updateStatusIcon(accountPhoto.moderationStatus)
            }
        } ?: run {
            binding.mainPhotoStub.showView
            binding.mainPhoto.hideView
            binding.mainButtonStatusIcon.hideView
        }
    }

    /**
     * Same rules as setMainPhoto, for the secondary views, compared with secondaryPhoto.
     */
    private fun setSecondaryPhoto(photo: IAccountPhoto?) {
        photo?.let { accountPhoto ->
            if (isSamePhoto(accountPhoto, secondaryPhoto).not()) {
                binding.secondaryPhotoStub.hideView
                binding.secondaryPhoto.showView
                binding.secondaryPhoto.loadPhoto(accountPhoto.photoWithCenter, accountPhoto.moderationStatus)

                binding.secondButtonStatusIcon.updateStatusIcon(accountPhoto.moderationStatus)
            }
        } ?: run {
            binding.secondaryPhotoStub.showView
            binding.secondaryPhoto.hideView
            binding.secondButtonStatusIcon.hideView
        }
    }

    /**
     * Nulls compare equal. Example: before the first setPhotos call currentPhoto is null, so its
     * id reads as null, and a photo with a non-null id differs and is loaded. A change in verified
     * alone also counts as different.
     */
    fun isSamePhoto(photo: IAccountPhoto?, currentPhoto: IAccountPhoto?): Boolean =
            currentPhoto?.photoWithCenter?.photoId == photo?.photoWithCenter?.photoId &&
                    currentPhoto?.moderationStatus == photo?.moderationStatus &&
                    currentPhoto?.verified == photo?.verified

    /**
     * The foreground is set before the load starts, so the overlay matches the status while the
     * image is still loading.
     */
    fun ImageView.loadPhoto(photo: PhotoWithCenter, status: PhotoModerationStatus) {
        // Missing face coordinates leave the photo centred.
        val transform = RelativeFaceCenterTransformation(PhotoWithCenterVO(photo))
        // Rejected photos get a 40% transparent white layer on top. Approved and pending photos
        // are shown as they are.
        foreground = when(status) {
            PhotoModerationStatus.APPROVED -> null
            PhotoModerationStatus.PENDING -> null
            PhotoModerationStatus.REJECTED -> ColorDrawable(context.resources.getColor(R.color.MambaWhiteTransparent40))
        }
        Glide.with(context)
                .load(photo.photoUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(transform)
                .into(this)
    }

    fun setAddPhotoClickListener(addPhotoClickListener: () -> Unit) {
        binding.addFirstPhotoButton.setOnClickListener { view -> onAddPhotoFirstClick(addPhotoClickListener, view) }
        binding.addSecondPhotoButton.setOnClickListener { view -> onAddPhotoSecondClick(addPhotoClickListener, view) }
        binding.addThirdPhotoButton.setOnClickListener { view -> onAddPhotoThirdClick(addPhotoClickListener, view) }
    }

    /**
     * Both photo slots invoke the same callback, so it cannot tell which slot was tapped.
     */
    fun setPhotoClickListener(photoClickListener: () -> Unit) {
        binding.mainPhoto.setOnClickListener { view -> onMainPhotoClick(photoClickListener, view) }
        binding.secondaryPhoto.setOnClickListener { view -> onSecondaryPhotoClick(photoClickListener, view) }
    }

    /**
     * Order matters: the setters compare against the previous stored photos, so assigning the
     * fields first would make every photo look unchanged and nothing would load.
     */
    fun setPhotos(photos: IAccountPhotos) {
        setMainPhoto(photos.default)
        setSecondaryPhoto(photos.secondary)
        mainPhoto = photos.default
        secondaryPhoto = photos.secondary
    }
}
