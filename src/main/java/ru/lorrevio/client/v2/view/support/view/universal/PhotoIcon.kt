/*
 * Shows an image through Glide, driven by an Options value. Assigning options calls loadImage.
 * loadImage skips the work when the value equals the last one applied, then takes one of three
 * paths. A non-empty URL is loaded with a chain of transformations: scaling, optional blur, an
 * optional overlay layer and rounded corners. Otherwise an empty request is made, with imageIcon
 * as the placeholder when it is set and with no placeholder when it is not. The corner radius is
 * read once during construction.
 */
package ru.lorrevio.client.v2.view.support.view.universal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.support.utility.ImageTransform

class PhotoIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Being a data class, two Options with equal fields count as unchanged in loadImage, so
     * reassigning an equal value does not reload; the Drawable fields are compared with
     * Drawable.equals.
     */
    data class Options(
        val imageUrl: String? = null,
        val imageIcon: Drawable? = null,
        val overlayIcon: Drawable? = null,
        val applyBlur: Boolean = false
    )

    /**
     * Each assignment calls loadImage, and the equality check there is what filters out repeated
     * values.
     */
    var options: Options? = null
        set(value) {
            field = value
            loadImage()
        }

    /**
     * The Options most recently handed to loadImage; it is compared against options to detect a
     * change.
     */
    private var appliedOptions: Options? = null
    /**
     * Fallback radius used only when the XML does not set cornerRadius.
     */
    private val cornerRadius = resources.getDimension(R.dimen.universal_rounded_corner_radius)
    private var radius: Float = 0f

    init {
        val styledAttributes = with(context) {
            obtainStyledAttributes(attrs, R.styleable.PhotoIcon, defStyleAttr, 0)
        }

        with(styledAttributes) {
            // The TypedArray must be recycled once the radius is read, so it is released here
            // inside the same block.
            radius = getDimension(R.styleable.PhotoIcon_cornerRadius, cornerRadius)
            recycle()
        }
    }

    /**
     * Transformations run in list order: scale to the current layoutParams size first, then blur,
     * then layer the overlay, and round the corners last so the rounding clips everything drawn
     * before it.
     */
    private fun buildTransformation(
        overlayIcon: Drawable?,
        applyBlur: Boolean
    ): Transformation<Bitmap> =
        listOfNotNull(
            ImageTransform.createScaleTransformation(
                context, layoutParams.width, layoutParams.height
            ),
            if (applyBlur) BlurTransformation() else null,
            overlayIcon?.let(ImageTransform::createLayerTransformation),
            ImageTransform.createRoundedCornersTransformation(radius.toInt())
        ).let {
            MultiTransformation(it)
        }

    private fun loadImage() {
        // Setting options to null after a value records null here and returns without starting a
        // request, so the previously loaded image stays on screen.
        if (options == appliedOptions) return
        appliedOptions = options
        val o = options ?: return
        // An empty URL is treated like a missing one and falls through to the icon branches.
        if (!o.imageUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(o.imageUrl)
                .apply(
                    RequestOptions()
                        .priority(Priority.IMMEDIATE)
                        .transform(buildTransformation(o.overlayIcon, o.applyBlur))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .into(this)
        } else if (o.imageIcon != null) {
            // Starting a new request with into(this) replaces any earlier request on this view;
            // imageIcon is supplied as the placeholder.
            Glide.with(context)
                .load("")
                .apply(
                    RequestOptions()
                        .placeholder(o.imageIcon)
                )
                .into(this)
        } else {
            // Same as the icon path but with a null placeholder, used when Options carries neither
            // a URL nor an icon.
            Glide.with(context)
                .load("")
                .apply(
                    RequestOptions()
                        .placeholder(null)
                )
                .into(this)
        }
    }
}
