package ru.lorrevio.client.v3.ui.account

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.mamba.lite.R

import ru.lorrevio.client.model.api.ICoordinate
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto.PhotoModerationStatus
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.v2.view.hideView
import ru.lorrevio.client.v2.view.showView

import unnamed.CacheStrategy
import unnamed.FaceTransformation
import unnamed.FaceTransforms
import unnamed.PhotoCropper
import unnamed.PhotoUrls
import ru.lorrevio.client.databinding.PhotosBlockBinding

class PhotosBlockView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding by lazy { PhotosBlockBinding.bind(this) }

    private var mainPhoto: IAccountPhoto? = null
    private var secondaryPhoto: IAccountPhoto? = null

    private fun onAddPhotoFirstClick(addPhotoClickListener: () -> Unit, view: View) = addPhotoClickListener.invoke()
    private fun onAddPhotoSecondClick(addPhotoClickListener: () -> Unit, view: View) = addPhotoClickListener.invoke()
    private fun onAddPhotoThirdClick(addPhotoClickListener: () -> Unit, view: View) = addPhotoClickListener.invoke()

    private fun onMainPhotoClick(photoClickListener: () -> Unit, view: View) = photoClickListener.invoke()
    private fun onSecondaryPhotoClick(photoClickListener: () -> Unit, view: View) = photoClickListener.invoke()

    /**
     * Only rejected photos show the ban icon; approved and pending hide it.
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
     * A null photo shows the stub and hides the image and status icon. A non-null photo that
     * matches the current main photo leaves the view untouched.
     */
    private fun setMainPhoto(photo: IAccountPhoto?) {
        photo?.let { accountPhoto ->
            if (isSamePhoto(accountPhoto, mainPhoto).not()) {
                // The large square URL and the extra-huge URL are handed to the cropper with the
                // face coordinates. If the cropper returns no source, the image view is shown but
                // nothing new is loaded into it.
                val photoForCrop = PhotoUrls(accountPhoto.squareLargeUrl, medium = accountPhoto.xHugeUrl).build()
                val optimalPhoto = PhotoCropper.instance.crop(photoForCrop, accountPhoto.faceCoordinates)
                val source = optimalPhoto.source
                val coordinate = optimalPhoto.coordinate

                binding.mainPhotoStub.hideView
                binding.mainPhoto.showView
                if (source != null) {
                    binding.mainPhoto.loadPhoto(source.url, coordinate, accountPhoto.moderationStatus)
                }

                binding.mainButtonStatusIcon.updateStatusIcon(accountPhoto.moderationStatus)
            }
        } ?: run {
            binding.mainPhotoStub.showView
            binding.mainPhoto.hideView
            binding.mainButtonStatusIcon.hideView
        }
    }

    /**
     * Unlike the main photo, this one loads the plain square URL directly, using the square face
     * coordinates when they exist.
     */
    private fun setSecondaryPhoto(photo: IAccountPhoto?) {
        photo?.let { accountPhoto ->
            if (isSamePhoto(accountPhoto, secondaryPhoto).not()) {
                binding.secondaryPhotoStub.hideView
                binding.secondaryPhoto.showView
                binding.secondaryPhoto
                        .loadPhoto(accountPhoto.squareUrl, accountPhoto.faceCoordinates?.squareFaceCoords, accountPhoto.moderationStatus)

                binding.secondButtonStatusIcon.updateStatusIcon(accountPhoto.moderationStatus)
            }
        } ?: run {
            binding.secondaryPhotoStub.showView
            binding.secondaryPhoto.hideView
            binding.secondButtonStatusIcon.hideView
        }
    }

    /**
     * Two nulls count as the same photo. A photo is reloaded only when its id, moderation status
     * or verified flag changes, so a new URL with the same id is not reloaded.
     */
    fun isSamePhoto(photo: IAccountPhoto?, currentPhoto: IAccountPhoto?): Boolean =
            currentPhoto?.id == photo?.id &&
                    currentPhoto?.moderationStatus == photo?.moderationStatus &&
                    currentPhoto?.verified == photo?.verified

    fun ImageView.loadPhoto(photoUrl: String?, faceCoordinate: ICoordinate?, status: PhotoModerationStatus) {
        // Missing face coordinates fall back to the point (0, 0).
        val point = FaceTransforms.Point(faceCoordinate?.x ?: 0, faceCoordinate?.y ?: 0)
        val transform =
                when(status) {
                    PhotoModerationStatus.APPROVED -> FaceTransformation(point)
                    PhotoModerationStatus.PENDING -> FaceTransformation(point)
                    // Rejected photos get a 40% transparent white drawable layered on top by the
                    // transformation. Approved and pending photos use only the face point.
                    PhotoModerationStatus.REJECTED -> {
                        val drawable = FaceTransforms.wrapDrawable(ColorDrawable(context.resources.getColor(R.color.MambaWhiteTransparent40)))
                        FaceTransformation(drawable, point)
                    }
                }
        Glide.with(context)
                .load(photoUrl)
                .diskCacheStrategy(CacheStrategy.diskCache)
                .transform(transform)
                .into(this)
    }

    /**
     * All three add buttons call the same listener, and setting it again replaces the previous one
     * on each button.
     */
    fun setAddPhotoClickListener(addPhotoClickListener: () -> Unit) {
        binding.addFirstPhotoButton.setOnClickListener { view -> onAddPhotoFirstClick(addPhotoClickListener, view) }
        binding.addSecondPhotoButton.setOnClickListener { view -> onAddPhotoSecondClick(addPhotoClickListener, view) }
        binding.addThirdPhotoButton.setOnClickListener { view -> onAddPhotoThirdClick(addPhotoClickListener, view) }
    }

    fun setPhotoClickListener(photoClickListener: () -> Unit) {
        binding.mainPhoto.setOnClickListener { view -> onMainPhotoClick(photoClickListener, view) }
        binding.secondaryPhoto.setOnClickListener { view -> onSecondaryPhotoClick(photoClickListener, view) }
    }

    /**
     * The setters run before the fields are updated, so isSamePhoto compares the incoming photos
     * against the ones shown last time; swapping the order would make every call look unchanged
     * and skip the reload.
     */
    fun setPhotos(photos: IAccountPhotos) {
        setMainPhoto(photos.default)
        setSecondaryPhoto(photos.lastLoaded)
        mainPhoto = photos.default
        secondaryPhoto = photos.lastLoaded
    }
}
