/*
 * Shows one photo page: bindPhoto loads the image with Glide and uses moderation status and
 * account ownership to choose zoom mode or click mode. In zoom mode the shadow is hidden and Zoomy
 * is registered on the image. In click mode the shadow is shown and the root gets a click
 * listener. Touches land on the overlay and always go on to the image. They also reach the swipe
 * listener, but only while zoomed is false, and the zoom listener callbacks set that flag.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter.holder

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.ZoomListener
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference
import ru.lorrevio.client.databinding.PhotoviewPhotoItemBinding
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v2.view.profile.view.SwipeToDismissTouchListener
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.photoviewer.model.ModerationStatus
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerPhoto
import ru.lorrevio.client.v3.ui.photoviewer.adapter.PhotoAdapter

class PhotoViewHolder(
    private val binding: PhotoviewPhotoItemBinding,
    private val selfAccount: Boolean,
    private val activityRef: WeakReference<Activity>,
    private val listener: PhotoAdapter.PhotoListener?,
    private val swipeListener: SwipeToDismissTouchListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Written only through setZoomed; while true, dispatchTouch stops feeding touches to
     * swipeListener.
     */
    private var zoomed = false

    /**
     * Both callbacks return false, so Glide keeps its own handling and still sets the drawable on
     * the image view; the progress bar is hidden only after a successful load.
     */
    private val requestListener = object : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            LogHelper.logWarning(PhotoAdapter.getTAG(), "Photo has been loaded")
            onPhotoLoaded()
            return false
        }
    }

    init {
        binding.overlayLayout.setOnTouchListener(::dispatchTouch)
    }

    /**
     * Returns true, so the overlay consumes every event. When not zoomed, the swipe listener
     * receives the event first, reported against the root view. The event is then always passed to
     * the image, so the image's own handlers still see it.
     */
    private fun dispatchTouch(v: View, event: MotionEvent?): Boolean {
        if (zoomed.not()) {
            swipeListener?.onTouch(binding.root, event)
        }
        binding.photo.dispatchTouchEvent(event)
        return true
    }

    /**
     * A rebound holder can keep listeners from both modes. Each click handler therefore checks the
     * shadow, which is gone only after enableZoom and visible only after setupClick, and reports a
     * click only for its own mode.
     */
    private fun onZoomedOutClick(v: View?) {
        if (binding.shadow.visibility == View.GONE) {
            listener?.onPhotoClick()
        }
    }

    private fun onZoomedInClick(v: View?) {
        if (binding.shadow.visibility == View.VISIBLE) {
            listener?.onPhotoClick()
        }
    }

    private fun onPhotoLoaded() {
        hideProgress()
    }

    /**
     * APPROVED gives zoom mode and any other non-null status gives click mode. With no status, the
     * user's own account gets click mode and any other account gets zoom mode. DATA caching stores
     * the fetched source data, not transformed results.
     */
    fun bindPhoto(photo: PhotoviewerPhoto) {
        Glide.with(itemView.context)
            .load(photo.url)
            .logUploadErrors(UserServiceType.PHOTO_VIEWER)
            .listener(requestListener)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(binding.photo)

        photo.moderationStatus?.run {
            if (this === ModerationStatus.APPROVED) {
                enableZoom()
            } else {
                setupClick()
            }
        } ?: run {
            if (selfAccount) {
                setupClick()
            } else {
                enableZoom()
            }
        }
    }

    fun setZoomed(zoomed: Boolean) {
        this.zoomed = zoomed
    }

    fun hideProgress() {
        binding.pageProgress.progressBar.setGone()
    }

    fun enableZoom() {
        binding.shadow.setGone()
        Zoomy.Builder(activityRef.get())
            .target(binding.photo)
            .interpolator(OvershootInterpolator())
            .e(this::onZoomedOutClick)
            .zoomListener(object : ZoomListener {
                // Clears zoomed so swipe handling resumes, then reports onPhotoLongClick.
                override fun a(view: View) {
                    setZoomed(false)
                    listener?.onPhotoLongClick()
                }

                // Sets zoomed so the swipe listener stops receiving touches, then reports
                // onPhotoDismiss.
                override fun b(view: View) {
                    setZoomed(true)
                    listener?.onPhotoDismiss()
                }
            })
            .b(false)
            .register()
    }

    /**
     * Showing the shadow is what lets onZoomedInClick pass its check.
     */
    fun setupClick() {
        binding.shadow.show()
        binding.root.setOnClickListener(this::onZoomedInClick)
    }
}
