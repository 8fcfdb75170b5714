/*
 * Implements the promotion contract by reading and writing session settings through the gateway,
 * and keeps no state of its own. The promo end is stored as an absolute epoch-millisecond time,
 * with 0 meaning none. Banner visibility is stored inverted as a "promoted" flag, so
 * hidePromoBanner sets it and isPromoAvailable negates it.
 */
package ru.lorrevio.client.data.promo

import java.util.Date
import javax.inject.Inject
import ru.lorrevio.client.util.formatDate
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.utils.logTraceGroup

class PromotionRepository @Inject constructor(
    private val sessionSettingsGateway: ISessionSettingsGateway
) : IPromotionRepository {

    override fun getPromoCounter(): Int {
        return sessionSettingsGateway.vipContactsLimit
    }

    override fun hidePromoBanner() {
        sessionSettingsGateway.x3FeaturedPhotoPromoted = true
    }

    override fun updatePromoEndTime(secondsToEnd: Long) {
        logTraceGroup("X3Promo", "Update time to promo end: $secondsToEnd (second until end)")
        val secondsToEndInMilis = secondsToEnd * 1000
        logTraceGroup(
            "X3Promo",
            "Promo ends at: ${Date(System.currentTimeMillis() + secondsToEndInMilis).formatDate("yyyy.MM.dd @ HH:mm:ss")}"
        )
        // This check must run before the end time is overwritten below: the banner is re-enabled
        // only when no end was stored yet (0).
        if (sessionSettingsGateway.x3FeaturedPhotosPromoEnd == 0L) {
            logTraceGroup("X3Promo", "Enable Promo Banner")
            sessionSettingsGateway.x3FeaturedPhotoPromoted = false
        }
        // Stores now plus the delay, so 90 seconds gives now + 90000 ms; a delay of 0 clears the
        // stored end back to 0.
        sessionSettingsGateway.x3FeaturedPhotosPromoEnd =
            if (secondsToEnd != 0L) System.currentTimeMillis() + secondsToEndInMilis else 0L
    }

    override fun isPromoActive(): Boolean {
        // With a stored end of 0 or an end already in the past the difference is not positive, so
        // the result is false.
        return sessionSettingsGateway.x3FeaturedPhotosPromoEnd - System.currentTimeMillis() > 0
    }

    override fun getPromoEndTime(): Long {
        return sessionSettingsGateway.x3FeaturedPhotosPromoEnd
    }

    override fun isPromoAvailable(): Boolean {
        return !sessionSettingsGateway.x3FeaturedPhotoPromoted
    }

    // 0 means no profile is featured.
    override val isFeatured: Boolean
        get() = sessionSettingsGateway.featuredId != 0L

    override fun setFeaturedId(featuredId: Long) {
        sessionSettingsGateway.featuredId = featuredId
    }

}
