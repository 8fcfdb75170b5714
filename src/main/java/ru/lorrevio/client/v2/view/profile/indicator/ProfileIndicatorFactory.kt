/*
 * Builds round status-indicator drawables for profile indicator types and lays them out as a
 * clickable spannable string. createIndicator fills the icon and background layers of a template
 * layer drawable. createIndicatorList can wrap each indicator in a background shaped by its place
 * in the row. buildIndicatorText puts each drawable on its own space character through a span,
 * then covers the text with one click span.
 */
package ru.lorrevio.client.v2.view.profile.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.widget.CenteredDrawableSpan
import unnamed.DrawableUtils
import androidx.core.content.res.ResourcesCompat

class ProfileIndicatorFactory {

    @DrawableRes
    fun getIndicatorIcon(type: ProfileIndicatorType): Int? = when (type) {
        ProfileIndicatorType.VIP -> R.drawable.ic_vip_indicator
        ProfileIndicatorType.FAVORITE -> R.drawable.ic_favorites_indicator
        ProfileIndicatorType.MUTED -> R.drawable.ic_muted_small
        ProfileIndicatorType.ONLINE -> null
        ProfileIndicatorType.PHOTO_VERIFIED -> R.drawable.ic_verified_photo_indicator
    }

    @ColorRes
    fun getIndicatorColor(type: ProfileIndicatorType): Int = when (type) {
        ProfileIndicatorType.ONLINE -> R.color.indicator_color_green
        ProfileIndicatorType.VIP -> R.color.indicator_color_orange
        ProfileIndicatorType.FAVORITE -> R.color.indicator_color_yellow
        // These two types get a transparent circle, so only their icon is visible.
        ProfileIndicatorType.MUTED, ProfileIndicatorType.PHOTO_VERIFIED -> android.R.color.transparent
    }

    fun createIndicator(context: Context, type: ProfileIndicatorType): Drawable? {

        // If the template is not a LayerDrawable, null is returned and createIndicatorList skips
        // that type.
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.profile_status_indicator_template, null) as? LayerDrawable
                ?: return null

        val indicatorIconResId = getIndicatorIcon(type)

        // A resource id of 0 is treated the same as having no icon.
        if (indicatorIconResId == null || indicatorIconResId == 0) {
            drawable.setDrawableByLayerId(R.id.icon_layer, ColorDrawable(Color.TRANSPARENT))
        } else {
            drawable.setDrawableByLayerId(R.id.icon_layer, ResourcesCompat.getDrawable(context.resources, indicatorIconResId, context.theme))
        }

        val background = GradientDrawable()
        background.shape = GradientDrawable.OVAL
        background.setColor(ResourcesCompat.getColor(context.resources, getIndicatorColor(type), context.theme))

        drawable.setDrawableByLayerId(R.id.background_layer, background)

        val size = context.resources.getDimension(R.dimen.profile_indicator_size).toInt()
        // The drawable gets square bounds at the indicator size, because by default a Drawable has
        // empty bounds.
        drawable.setBounds(0, 0, size, size)

        return drawable
    }

    fun createIndicatorList(context: Context, types: List<ProfileIndicatorType>, isRtl: Boolean, useBackground: Boolean): List<Drawable> {

        val drawables = ArrayList<Drawable>()

        types.forEachIndexed { index, type ->
            val indicator = createIndicator(context, type) ?: return@forEachIndexed
            if (useBackground) {
                // With three types, the positions are LEFT, CENTER, RIGHT in left-to-right layout
                // and RIGHT, CENTER, LEFT in right-to-left layout. A single type gets SINGLE.
                val position: IndicatorPositionType = when {
                    types.size == 1 -> IndicatorPositionType.SINGLE
                    index == 0 -> if (isRtl) {
                        IndicatorPositionType.RIGHT
                    } else {
                        IndicatorPositionType.LEFT
                    }
                    index == types.lastIndex -> if (isRtl) {
                        IndicatorPositionType.LEFT
                    } else {
                        IndicatorPositionType.RIGHT
                    }
                    else -> IndicatorPositionType.CENTER
                }

                drawables.add(createBackground(context, indicator, position))
            } else {
                drawables.add(indicator)
            }
        }

        return drawables
    }

    fun createBackground(context: Context, indicatorDrawable: Drawable, type: IndicatorPositionType): Drawable {
        val backgroundResId = when (type) {
            IndicatorPositionType.LEFT -> R.drawable.indicator_background_left
            IndicatorPositionType.CENTER -> R.drawable.indicator_background_center
            IndicatorPositionType.RIGHT -> R.drawable.indicator_background_rigth
            IndicatorPositionType.SINGLE -> R.drawable.indicator_background_single
        }
        val background = DrawableUtils.getDrawable(context, backgroundResId) as LayerDrawable

        // The first layer of the background is set to alpha 204 out of 255, which is about 80%
        // opaque.
        background.getDrawable(0).alpha = 204

        // The background resource needs a layer with id icon_layer. Otherwise setDrawableByLayerId
        // changes nothing and no icon is shown.
        background.setDrawableByLayerId(R.id.icon_layer, indicatorDrawable)

        // paddings
        val paddingGlobal = context.resources.getDimension(R.dimen.profile_indicator_padding_global).toInt()
        val paddingBetween = context.resources.getDimension(R.dimen.profile_indicator_padding_between).toInt()
        // The outer ends of the row get the global padding and the sides between indicators get
        // the smaller between padding.
        val (paddingLeft, paddingRight) = when (type) {
            IndicatorPositionType.LEFT -> Pair(paddingGlobal, paddingBetween)
            IndicatorPositionType.CENTER -> Pair(paddingBetween, paddingBetween)
            IndicatorPositionType.RIGHT -> Pair(paddingBetween, paddingGlobal)
            IndicatorPositionType.SINGLE -> Pair(paddingGlobal, paddingGlobal)
        }
        // size
        val size = context.resources.getDimension(R.dimen.profile_indicator_size).toInt()

        // Width is the icon size plus both paddings. For example, size 16, global 6 and between 2
        // give a LEFT width of 24. Height comes from a separate background-size dimension.
        background.setBounds(0, 0, size + paddingLeft + paddingRight, context.resources.getDimension(R.dimen.profile_indicator_size_background).toInt())

        return background
    }

    fun buildIndicatorText(
            context: Context,
            indicatorTypes: List<ProfileIndicatorType>,
            onIndicatorsClick: () -> Unit,
            isRtl: Boolean,
            useBackground: Boolean): SpannableString {

        val drawables = createIndicatorList(context, indicatorTypes, isRtl, useBackground)

        val space = " "

        // With backgrounds, each drawable takes one space. Without them each takes two, so a blank
        // separates the icons.
        val emptySpacesCount = if (useBackground) 1 else 2

        // Three drawables without background give 3×2+1 = 7 spaces with spans at 1, 3 and 5. With
        // background they give 3+1 = 4 spaces with spans at 0, 1 and 2.
        val text = space.repeat(emptySpacesCount).repeat(drawables.size) + space

        val builder = SpannableStringBuilder(text)

        // The first span sits at emptySpacesCount - 1, so without background the first icon
        // follows a leading blank.
        var currentIndex = emptySpacesCount - 1
        drawables.forEach {
            val span = CenteredDrawableSpan(it)
            builder.setSpan(span, currentIndex, currentIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            currentIndex += emptySpacesCount
        }

        val clickSpan = ClickSpan(onIndicatorsClick)
        // A single click span over all the text means a tap on any indicator calls
        // onIndicatorsClick.
        builder.setSpan(clickSpan, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The leading space for the background case is added only after the spans have been
        // placed.
        builder.insert(0, if (useBackground) space else "")
        // Returns a copy that cannot be changed, not the builder itself.
        return SpannableString(builder)
    }

    /**
     * Gives where a wrapped indicator sits in the row, which chooses its background resource and
     * its left and right padding.
     */
    enum class IndicatorPositionType {
        LEFT, CENTER, RIGHT, SINGLE
    }

    /**
     * Runs the given action on a tap. It keeps the link styling from ClickableSpan but turns the
     * underline off.
     */
    class ClickSpan(private val action: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
