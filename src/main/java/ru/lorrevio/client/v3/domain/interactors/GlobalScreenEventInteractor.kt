/*
 * Reacts to screen entries by refreshing location and, on some screens, opening the featured-photo
 * promo banner. onScreenEntry maps each screen type to one or both of these actions. Both actions
 * work on whichever activity withActivity supplies, and each one skips activities of the wrong
 * type. The banner opens only when the promotion repository reports the promo as both available
 * and active. onShowcaseOpened returns straight away when no payment is involved.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.interactors.location.AppLocationRefreshInteractor
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor
import ru.lorrevio.client.v3.ui.featurephoto.FeaturedPhotoX3BannerFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import unnamed.Logger
import ru.lorrevio.client.data.promo.IPromotionRepository

class GlobalScreenEventInteractor @Inject constructor(
    private val navigator: Navigator,
    private val locatoinInteractor: LocationUpdateInteractor,
    private val locatoinRefresher: AppLocationRefreshInteractor,
    private val promoRepo: IPromotionRepository
) {

    fun onScreenEntry(screenType: ScreenType) {
        Logger.debug(this, "On Screen Entry: $screenType")
        // FEED, CONTACTS and ACCOUNT also try the promo banner, and FEED tries it before the
        // location refresh. HOME reaches the else branch and triggers nothing.
        when (screenType) {
            ScreenType.FEED -> {
                showFeaturedPhotoNotice()
                updateLocation()
            }
            ScreenType.EVENTS -> {
                updateLocation()
            }
            ScreenType.SEARCH -> {
                updateLocation()
            }
            ScreenType.ENCOUNTERS -> {
                updateLocation()
            }
            ScreenType.CONTACTS -> {
                updateLocation()
                showFeaturedPhotoNotice()
            }
            ScreenType.ACCOUNT -> {
                updateLocation()
                showFeaturedPhotoNotice()
            }
            ScreenType.PROFILE -> {
                updateLocation()
            }
            else -> {
                // No action
            }
        }
    }

    fun onShowcaseOpened(showcase: ShowcaseType, withPayment: Boolean) {
        // Showcases opened without a payment are ignored before the type is checked.
        if (!withPayment) {
            return
        }

        when (showcase) {
            ShowcaseType.TOP_TUP -> {
            }
            ShowcaseType.VIP -> {
            }
            ShowcaseType.GIFT -> {
            }
            ShowcaseType.FEATURED_PHOTO -> {
            }
            ShowcaseType.PHOTOLINE -> {
            }
            ShowcaseType.MAKE_TOP -> {
            }
            ShowcaseType.SUPERLIKE -> {
            }
            ShowcaseType.UNKNOWN -> {
            }
        }
    }

    fun showFeaturedPhotoNotice() {
        // Both checks must pass; an available but inactive promo shows nothing. For example,
        // available = true and active = false skips the banner.
        if (promoRepo.isPromoAvailable()) {
            if (promoRepo.isPromoActive()) {
                withActivity {
                    // The host activity is checked first, so an activity of both types opens the
                    // banner on its own router rather than through the navigator.
                    if (it is NavigationHostActivity) {
                        it.router.navigateTo(FeaturedPhotoX3BannerFragment.Route())
                    } else if (it is NavigationStartPoint) {
                        navigator.openFeaturedPromoBanner(it)
                    }
                }
            }
        }
    }

    fun updateLocation() {
        // Only an AppCompatActivity gets a location refresh. Any other activity, or no activity at
        // all, leaves location untouched.
        withActivity {
            if (it is AppCompatActivity) {
                locatoinRefresher.observe(it)
            }
        }
    }

    /**
     * Every value except HOME has a branch in onScreenEntry. A new value added here does nothing
     * there until a branch is written for it.
     */
    enum class ScreenType {
        FEED,
        EVENTS,
        HOME,
        SEARCH,
        ENCOUNTERS,
        CONTACTS,
        ACCOUNT,
        PROFILE
    }

    /**
     * onShowcaseOpened's when covers every value, so adding a value here needs a new branch there.
     */
    enum class ShowcaseType {
        TOP_TUP,
        VIP,
        GIFT,
        FEATURED_PHOTO,
        PHOTOLINE,
        MAKE_TOP,
        SUPERLIKE,
        UNKNOWN
    }
}
