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
import com.bumptech.glide.load.engine.DiskCacheStrategy as c23
import androidx.core.content.res.ResourcesCompat as g38
import unnamed.h18
import unnamed.i36
import unnamed.l63
import unnamed.m36
import unnamed.sf9

class CrossFader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet)
    : ViewSwitcher(context, attrs) {

    private val placeholder: Drawable?
    private var nextRunnable: Runnable? = null

    init {
        placeholder = g38.e(context.resources, R.drawable.ic_list_no_photo, null)
        placeholder?.let { l63.n(it, -1) }
        createImageViews()
        initAnimations()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // The first child added stays visible and any later one starts hidden, so only one image
        // shows until the switcher flips.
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
        com.bumptech.glide.a.t(context).m(currentView)
        com.bumptech.glide.a.t(context).m(nextView)
    }

    fun loadImage(imageUrl: String,
                  faceX: Int?,
                  faceY: Int?,
                  onReady: () -> Unit,
                  onFailed: () -> Unit
    ) {
        // The image always loads into the hidden view, and the cross-fade runs only after it is
        // ready, so the visible image never goes blank.
        val nextV = nextView
        if (nextV is ImageView) {
            loadIntoView(nextV, imageUrl, faceX, faceY, LoadListener(nextV, onReady, onFailed))
        }
    }

    fun loadIntoView(imageView: ImageView,
                     imageUrl: String,
                     faceX: Int?,
                     faceY: Int?,
                     listener: h18<i36>) {
        com.bumptech.glide.a.u(imageView)
                .a(i36::class.java)
                .m0(true)
                .diskCacheStrategy(c23.DATA)
                .O0(imageUrl)
                .j(placeholder)
                .r0(i36::class.java, FaceCenterTransformation(faceX ?: 0, faceY ?: 0))
                .K0(listener)
                .F0(m36(imageView))
    }

    fun initAnimations() {
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply {
            // Both fades last 200 ms, so each swap takes 200 ms.
            duration = 200
        }
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
            duration = 200
        }
    }

    inner class LoadListener(
            private val imageView: ImageView,
            private val onReady: () -> Unit,
            private val onFailed: () -> Unit) : h18<i36> {

        override fun h(resource: i36, model: Any, target: sf9<i36>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The flip is posted to the image view rather than run inside the load callback, and
            // the runnable is kept in nextRunnable.
            nextRunnable = Runnable { this@CrossFader.showNext() }
            imageView.post(nextRunnable)
            onReady.invoke()
            // Returning false lets the load finish normally and set the resource on the target.
            return false
        }

        override fun d(e: GlideException?, model: Any?, target: sf9<i36>, isFirstResource: Boolean): Boolean {
            onFailed.invoke()
            // Returning false lets the load's own failure handling run after onFailed, so the
            // placeholder can still show.
            return false
        }
    }
}
