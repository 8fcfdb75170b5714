/*
 * Fills a native-ad card with an ad's content. It looks up child views by id inside the parent,
 * and for skippable ads it can first resize the main image from the render settings. It then
 * passes the views to NativeAd.bind through a ViewBinder. After binding, it hides the interaction
 * button when interaction is off and draws a five-star rating for verified ads. It also hides the
 * hide-ad group and routes the hide button to onHideRequest. Icon-layout visibility is copied from
 * the icon view, so that step must run after bind has set the icon.
 */
package ru.lorrevio.client.v2.domain.social.advertising.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import kotlin.math.roundToInt

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.AdRenderSettings
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeRenderer
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

/**
 * Рендерер, который отображает нативную рекламу в виде карточки
 * */
open class DefaultAdsNativeRenderer(
        private val sessionGateway: ISessionSettingsGateway,
        private val noticeRepo: UniNoticeRepository,
        private val navigator: Navigator,
        private val placementType: PlacementType
) : AdsNativeRenderer {

    companion object {}

    override fun render(context: Context, ad: NativeAd, parent: View?, renderSettings: AdRenderSettings?) {
        val button = parent?.findViewById<Button>(R.id.ad_interaction_button)
        val ratingContainer = parent?.findViewById<ViewGroup>(R.id.rating)
        val imageView = parent?.findViewById<ImageView>(R.id.image)
        val mediaView = parent?.findViewById<View>(R.id.media)
        val iconLayout = parent?.findViewById<View>(R.id.icon_layout)
        val iconView = parent?.findViewById<ImageView>(R.id.icon)
        // The image keeps its own layout size unless the ad is skippable, settings are given and
        // recommenderWidth is not -1.
        if (ad.isSkippable && renderSettings != null && renderSettings.recommenderWidth != -1) {
            val adWidth = renderSettings.recommenderWidth
            // Height is the width times the imageRect height/width ratio, or times 1.0 with no
            // rect; e.g. width 1000 and a 600×400 rect give 1000 × 0.667 ≈ 667.
            val adHeight = (ad.imageRect?.run {
                this.height().toFloat() / this.width()
            } ?: 1.0f).let { multiplier ->
                adWidth * multiplier
            }.roundToInt()
            // The shown height is capped at 40% of recommenderHeight; e.g. a recommender height of
            // 1500 caps 667 at 600 but a height of 1000 caps it at 400.
            val shownAdHeight = if (adHeight > renderSettings.recommenderHeight * 0.4) {
                (renderSettings.recommenderHeight * 0.4).roundToInt()
            } else {
                adHeight
            }
            // The params object is changed in place and assigned back so the view lays out again;
            // a view without layoutParams is left as is.
            imageView?.layoutParams = imageView?.layoutParams?.apply {
                width = adWidth
                height = shownAdHeight
            }
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Missing renderSettings counts as interaction allowed.
        val isInteractionButtonShouldBeShown = button != null && (renderSettings?.isShouldInteract ?: true)
        // This cast throws when parent is null or not a ViewGroup, so a non-null ViewGroup parent
        // is required despite the nullable type.
        ad.bind(context, NativeAd.ViewBinder(
                parent as ViewGroup,
                parent.findViewById<View>(R.id.title) as? TextView,
                parent.findViewById<View>(R.id.description) as? TextView,
                parent.findViewById<View>(R.id.age) as? TextView,
                imageView,
                mediaView,
                parent.findViewById<View>(R.id.sponsor) as? TextView,
                parent.findViewById<View>(R.id.warning) as? TextView,
                parent.findViewById<View>(R.id.icon) as? ImageView,
                if (isInteractionButtonShouldBeShown) button else null,
                null,
                null,
                parent.findViewById(R.id.price),
                parent.findViewById(R.id.domain),
                parent.findViewById(R.id.favicon),
                parent.findViewById(R.id.feedback)
        ))
        // The ViewBinder got null for this button, so it is made INVISIBLE here, keeping its space
        // in the layout.
        if (button != null && !isInteractionButtonShouldBeShown) {
            button.visibility = View.INVISIBLE
        }
        if (ad.isVerified) {
            // Old stars are cleared so rendering the same card again does not stack extra stars.
            ratingContainer?.removeAllViews()
            ratingContainer?.visibility = View.VISIBLE
            // With scale 5.0 the factor in renderRating is 1, so the ad rating maps straight onto
            // stars.
            renderRating(context, ratingContainer, 5.0, ad.rating)
        } else {
            ratingContainer?.visibility = View.GONE
        }

        parent?.run {
            findViewById<View>(R.id.ad_hide_group)?.setGone()
            findViewById<View>(R.id.ad_hide_btn)?.setOnClickListener { onHideRequest() }
        }

        // Layout visibility follows whatever visibility bind left on the icon.
        listOf(iconLayout to iconView).forEach { (layout, icon) ->
            if (layout != null && icon != null) {
                layout.visibility = icon.visibility
            }
        }
    }

    /**
     * Обработчик нажатия на кнопку скрытия рекламы
     * */
    open fun onHideRequest() {
        // Only a current activity that is a NavigationStartPoint opens the VIP showcase; otherwise
        // the request is just logged.
        logTraceGroup("ADS", "On hide request")
        withActivity { activity ->
            if (activity is NavigationStartPoint) {
                navigator.openVipShowcase(
                        activity,
                        VipOpeningPlace.ADVERTISING,
                        eventSource = CoubstatFromEvent(
                                CoubstatEventSource.ADVERTISE,
                                strSource = placementType.trackingName
                        ),
                        caller = SalesCaller.ADV_BLOCK
                )
            }
        }
    }

    /**
     * Отображать рейтинг рекламы
     **/
    private fun renderRating(
            cx: Context,
            container: ViewGroup?,
            scale: Double,
            value: Double
    ) {
        // Nothing is drawn without a container.
        container
                ?: return
        // k maps a rating on the 0..scale range onto five stars.
        val k = 5.0 / scale
        val mbWin = value * k
        var fullStarCounter = mbWin.toInt()
        var totalValueLength = mbWin - fullStarCounter
        // A fraction above 0.7 rounds up to a full star; e.g. 3.8 gives 4 full stars, 3.5 gives 3
        // full and one half, 3.1 gives 3 full and the rest empty.
        if (totalValueLength > 0.7) {
            fullStarCounter++
            totalValueLength = 0.0
        }

        // Exactly five stars are always added, so ratings of 5 or more show five full stars.
        for (i in 0..4) {
            val starView = ImageView(cx)

            when {
                // Indexes below fullStarCounter get full stars.
                i <= fullStarCounter - 1 -> {
                    starView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                    cx,
                                    R.drawable.rating_star
                            )
                    )
                }
                totalValueLength in 0.2..0.7 -> {
                    starView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                    cx,
                                    R.drawable.rating_star_half
                            )
                    )
                    // only one half star is drawn
                    totalValueLength = 0.0
                }
                else -> {
                    starView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                    cx,
                                    R.drawable.rating_star_empty
                            )
                    )
                }
            }
            container.addView(starView)
        }
    }
}
