/*
 * Cross-fades between two stacked ImageViews. A new image is loaded by Glide into the hidden
 * child, and once the bitmap arrives the switcher shows it with 200 ms fade animations. The init
 * block builds the placeholder, then the two children, then the animations. On the first load,
 * nextView is therefore the second child. LoadListener posts showNext and then calls the caller's
 * onReady. On failure it only calls onFailed, so the displayed image is left in place.
 */
package ru.lorrevio.client.v3.ui.encounters.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.mamba.lite.R
import ru.lorrevio.client.util.glide.transformations.FaceCenterTransformation
import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target

class CrossFader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet)
    : ViewSwitcher(context, attrs) {

    private val placeholder: Drawable?
    private var nextRunnable: Runnable? = null

    init {
        // The placeholder is tinted white (-1 is 0xFFFFFFFF) and used as Glide's error drawable.
        placeholder = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_list_no_photo, null)
        placeholder?.let { DrawableCompat.setTint(it, -1) }
        createImageViews()
        initAnimations()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Only the first child added starts visible and later ones start invisible, so just the
        // displayed slot is seen until showNext swaps them.
        child?.visibility = if (childCount == 1) View.VISIBLE else View.INVISIBLE
    }

    fun createImageViews() {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView)

        val nextImageView = ImageView(context)
        nextImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(nextImageView)
    }

    fun clearImages() {
        // Cancels pending requests and releases bitmaps on both children.
        Glide.with(context).clear(currentView)
        Glide.with(context).clear(nextView)
    }

    fun loadImage(imageUrl: String,
                  faceX: Int?,
                  faceY: Int?,
                  onReady: () -> Unit,
                  onFailed: () -> Unit
    ) {
        // nextView is whichever child is not displayed. A non-ImageView child gets no load and
        // neither callback fires.
        val nextV = nextView
        if (nextV is ImageView) {
            loadIntoView(nextV, imageUrl, faceX, faceY, LoadListener(nextV, onReady, onFailed))
        }
    }

    fun loadIntoView(imageView: ImageView,
                     imageUrl: String,
                     faceX: Int?,
                     faceY: Int?,
                     listener: RequestListener<Bitmap>) {
        // Bitmaps bypass the memory cache while the downloaded data is kept on disk, so
        // FaceCenterTransformation is rerun on each load. Null face coordinates become 0.
        Glide.with(imageView)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(imageUrl)
                .error(placeholder)
                .transform(Bitmap::class.java, FaceCenterTransformation(faceX ?: 0, faceY ?: 0))
                .listener(listener)
                .into(BitmapImageViewTarget(imageView))
    }

    fun initAnimations() {
        // In and out fades share the same 200 ms length, so the old image fades out while the new
        // one fades in.
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply {
            duration = 200
        }
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
            duration = 200
        }
    }

    inner class LoadListener(
            private val imageView: ImageView,
            private val onReady: () -> Unit,
            private val onFailed: () -> Unit) : RequestListener<Bitmap> {

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Posting defers showNext until after this callback. Because it returns false, Glide
            // then hands the bitmap to the target, so the swap reveals a view that already holds
            // the image.
            nextRunnable = Runnable { this@CrossFader.showNext() }
            imageView.post(nextRunnable)
            onReady.invoke()
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            onFailed.invoke()
            // Returning false lets Glide put the error placeholder into the hidden view.
            return false
        }
    }
}
