/*
 * Maps every navigation uri to the route that shows it. Each branch builds its route from the
 * uri's own fields, and several tab uris return bottom menu routes rather than the screen's own
 * route. The result is always a FragmentIntentRoute, so a router can either build its fragment or
 * start it as an intent. The Profile, Vip, Gdpr, Photoviewer, UserAgreement, Chat, Feed, Up, Home
 * and GeoRestrictions uris all fall back to defaultRoute, the encounters tab of the bottom menu.
 */
package ru.lorrevio.client.v3.ui.navigation.route

import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.captcha.CaptchaFragment
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.cascade.CascadeFragment
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment
import ru.lorrevio.client.v3.ui.contacts.ContactsFragment
import ru.lorrevio.client.v3.ui.contacts.request.ContactRequestsFragment
import ru.lorrevio.client.v3.ui.content.rules.UploadFailedRulesFragment
import ru.lorrevio.client.v3.ui.content.rules.UploadRulesBottomSheetFragment
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.edna.EdnaFragment
import ru.lorrevio.client.v3.ui.encounters.EncountersMatchFragment
import ru.lorrevio.client.v3.ui.featurephoto.FeaturedPhotoX3BannerFragment
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterFragment
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment
import ru.lorrevio.client.v3.ui.gdpr.GdprRejectFragment
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragment
import ru.lorrevio.client.v3.ui.lockuser.LockUserFragment
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.mobile.MobileVipActivateFragment
import ru.lorrevio.client.v3.ui.network.NetworkErrorFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.rate.RateStartFragment
import ru.lorrevio.client.v3.ui.restore.RestorePasswordFragment
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment
import ru.lorrevio.client.v3.ui.settings.email.ChangeEmailFragment
import ru.lorrevio.client.v3.ui.settings.email.ConfirmEmailFragment
import ru.lorrevio.client.v3.ui.settings.list.SettingsFragment
import ru.lorrevio.client.v3.ui.settings.password.ChangePasswordFragment
import ru.lorrevio.client.v3.ui.settings.payments.SettingsPaymentsFragment
import ru.lorrevio.client.v3.ui.settings.promo_code.PromoCodeFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialOauthWebFragment
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment
import ru.lorrevio.client.v3.ui.support_form.SupportFormFragment
import ru.lorrevio.client.v3.ui.verification.VerificationFragment
import ru.lorrevio.client.v3.ui.verification.VerificationLivenessFragment
import ru.lorrevio.client.v3.ui.verification.VerificationPhotoFragment
import ru.lorrevio.client.v3.ui.vip.VipShowcaseFragment

/**
 * Holds no state, so a new instance per call, as the route extension makes, maps exactly as a
 * shared one would.
 */
class FragmentRouteFactory {

    /**
     * Never returns null, since the declared type is non-null; the result depends only on the
     * uri's type and fields, with no other input.
     */
    fun createRoute(navigationUri: NavigationUri): FragmentIntentRoute {
        // Used as an expression with no else, this when has to cover every uri kind, so a new kind
        // of NavigationUri will not compile until it gets a branch. Branches without is match
        // singleton uris by equality; is branches smart-cast navigationUri so its fields can be
        // read.
        return when (navigationUri) {
            is NavigationUri.Account -> {
                // A null ordinal gives no redirection, and an ordinal outside the enum, such as -1
                // or the number of values, also gives null instead of throwing; ordinal 0 picks
                // the first declared RedirectionEssence. The photo id is passed on as is.
                BottomMenuFragment.Route.forAccount(
                    accountRedirection = navigationUri.essenceOrdinal?.let { AccountFragment.RedirectionEssence.values().getOrNull(it) },
                    redirectionPhotoId = navigationUri.redirectionPhotoId
                )
            }
            // Account events open as part of the bottom menu, like the account screen above.
            NavigationUri.AccountEvents -> BottomMenuFragment.Route.forAccountEvents()
            is NavigationUri.Contacts -> {
                // The ignored contacts open on their own; otherwise the contacts open as a tab
                // in the bottom menu.
                if (navigationUri.ignoredOnly) {
                    // The flag is known to be true in this branch, so it is passed as a literal.
                    ContactsFragment.Route(ignoredOnly = true)
                } else {
                    // The contacts tab route reads no fields from the uri.
                    BottomMenuFragment.Route.forContacts()
                }
            }
            // No-argument route; the banner uri carries no data.
            NavigationUri.FeaturedX3PromoBanner -> FeaturedPhotoX3BannerFragment.Route()
            // Gives the same route as defaultRoute, so an explicit encounters link and the
            // fallback uris below land on the same tab.
            NavigationUri.EncountersTab -> BottomMenuFragment.Route.forEncounters()
            is NavigationUri.SearchTab -> BottomMenuFragment.Route.forSearch()
            // The two filter screens, for encounters here and for search below, are separate
            // routes that take no arguments.
            NavigationUri.EncountersFilter -> EncountersFiltersFragment.Route()
            is NavigationUri.EncountersMatch -> EncountersMatchFragment.Route(
                initiatorImage = navigationUri.initiatorImage,
                matcherImage = navigationUri.matcherImage,
                title = navigationUri.title)
            NavigationUri.SearchFilter -> SearchFilterFragment.Route()
            is NavigationUri.MobileVipActivation -> MobileVipActivateFragment.Route(authorized = navigationUri.authorized)
            is NavigationUri.SettingsList -> SettingsFragment.Route(navigationUri.openPushSettings)
            is NavigationUri.PromoCode -> PromoCodeFragment.Route(navigationUri.promoCode)
            // Password change needs no data from the uri.
            NavigationUri.PasswordChange -> ChangePasswordFragment.Route()
            is NavigationUri.EmailChange -> ChangeEmailFragment.Route(navigationUri.email)
            is NavigationUri.EmailConfirm -> ConfirmEmailFragment.Route(navigationUri.email, navigationUri.editable)
            is NavigationUri.SelectableSetting -> SelectableSettingFragment.Route(navigationUri.settingCategory)
            // Payments settings take no arguments, unlike the other settings routes near it that
            // read uri fields.
            NavigationUri.PaymentsSettings -> SettingsPaymentsFragment.Route()
            is NavigationUri.CascadeEdit -> CascadeFragment.Route(navigationUri.cascadeField)
            is NavigationUri.ChangeName -> ChangeNameFragment.Route(navigationUri.needShowRejectDescription)
            is NavigationUri.RateStart -> RateStartFragment.Route(navigationUri.eventSource)
            // Upload rules come as two routes, a bottom sheet one and one for failed uploads;
            // neither reads the uri.
            NavigationUri.UploadPhotoRules -> UploadRulesBottomSheetFragment.Route()
            NavigationUri.UploadFailedPhotoRules -> UploadFailedRulesFragment.Route()
            is NavigationUri.Onboarding -> OnboardingFragment.Route(navigationUri.authResult, navigationUri.redirectToPromoCode)
            is NavigationUri.SupportForm -> SupportFormFragment.Route(navigationUri.onboardingDesign, navigationUri.needToHideFieldsValue)
            is NavigationUri.Verification -> VerificationFragment.Route(navigationUri.case)
            // The photo step takes no data, while the verification and liveness routes around it
            // read the case and the notice id.
            NavigationUri.VerificationPhoto -> VerificationPhotoFragment.Route()
            is NavigationUri.VerificationLiveness -> VerificationLivenessFragment.Route(navigationUri.noticeId)
            is NavigationUri.LockUser -> LockUserFragment.Route(navigationUri.lockType, navigationUri.errorCode)
            // Only activation and rejection get their own GDPR routes; the plain Gdpr uri falls
            // back to the default route.
            NavigationUri.GdprActivate -> GdprActivateFragment.Route()
            is NavigationUri.GdprReject -> GdprRejectFragment.Route(navigationUri.alreadyAgreed)
            is NavigationUri.NetworkError -> NetworkErrorFragment.Route(navigationUri.errorType)
            // Contact requests open as a standalone route, not as a bottom menu tab.
            NavigationUri.ContactRequests -> ContactRequestsFragment.Route()
            // A fixed false is passed, as this uri carries no field for that argument.
            NavigationUri.RestorePassword -> RestorePasswordFragment.Route(false)
            // In the OAuth branch below, the trailing false is positional; Kotlin accepts it after
            // named arguments only because each of those stays in its own position.
            NavigationUri.Captcha -> CaptchaFragment.Route()
            is NavigationUri.SocialOauthWeb -> SocialOauthWebFragment.Route(
                authState = navigationUri.authState,
                authUrl = navigationUri.authUrl,
                authVendor = navigationUri.authVendor,
                vendorApp = navigationUri.vendorApp,
                false
            )
            is NavigationUri.Edna -> EdnaFragment.Route(navigationUri.fromPush)
            is NavigationUri.Profile,
            NavigationUri.Vip,
            NavigationUri.Gdpr,
            is NavigationUri.Photoviewer,
            NavigationUri.UserAgreement,
            is NavigationUri.Chat,
            is NavigationUri.Feed,
            NavigationUri.Up,
            NavigationUri.Home,
            is NavigationUri.GeoRestrictions -> FragmentRoute.defaultRoute()
            // The upload screen's own route (Navigator.openUploadContent) is opened by this URI.
            is NavigationUri.UploadPhoto -> PhotoUploadSourceFragment.Route(
                navigationUri.uploadContentScenario, navigationUri.isSupportContent, navigationUri.toAlbumId
            )
            NavigationUri.ContactRequests -> ContactRequestsFragment.Route()
            is NavigationUri.SuperLikeShowcase -> SuperLikeShowcaseFragment.Route(
                userId = navigationUri.userId,
                photoId = navigationUri.photoId,
                source = navigationUri.source,
                caller = navigationUri.caller,
                supportsInlineMode = navigationUri.supportsInlineMode
            )
            is NavigationUri.GiftsShowcase -> GiftsShowcaseFragment.Route(
                navigationUri.recipientId,
                navigationUri.eventSource,
                navigationUri.salesCaller,
                navigationUri.stopChatText,
                navigationUri.startingGiftId)
            is NavigationUri.AdvancedPayments -> AdvancedPaymentsFragment.Route(
                orderId = navigationUri.orderId,
                service = navigationUri.service,
                productVolume = navigationUri.productVolume,
                title = navigationUri.title,
                action = navigationUri.action,
                renewable = navigationUri.renewable
            )
            is NavigationUri.VipShowcase -> VipShowcaseFragment.Route(
                openedFrom = navigationUri.openedFrom,
                eventSource = navigationUri.coubstatFromEvent,
                salesCaller = navigationUri.salesCaller,
                promoAutoScroll = navigationUri.promoAutoScroll,
                stopChat = navigationUri.stopChat,
                superLike = navigationUri.superLike,
                resultNotices = navigationUri.resultNotices,
            )
        }
    }
}
