package ru.lorrevio.client.v3.ui.navigation.route

import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.captcha.CaptchaFragment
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

class FragmentRouteFactory {

    fun createRoute(navigationUri: NavigationUri): FragmentIntentRoute {
        // The `when` has to list every NavigationUri subtype, otherwise it will not compile as an
        // expression.
        return when (navigationUri) {
            is NavigationUri.Account -> {
                BottomMenuFragment.Route.forAccount(
                    profileId = navigationUri.profileId,
                    tab = navigationUri.tab
                )
            }
            // AccountEvents and the other singletons are matched by equality, so they need no
            // smart cast and read no fields.
            NavigationUri.AccountEvents -> BottomMenuFragment.Route.forAccountEvents()
            is NavigationUri.Contacts -> {
                // In story mode the contacts screen opens on its own; otherwise it opens as a tab
                // in the bottom menu.
                if (navigationUri.storyMode) {
                    ContactsFragment.Route(storyMode = true)
                } else {
                    BottomMenuFragment.Route.forContacts()
                }
            }
            NavigationUri.FeaturedX3PromoBanner -> FeaturedPhotoX3BannerFragment.Route()
            NavigationUri.EncountersTab -> BottomMenuFragment.Route.forEncounters()
            is NavigationUri.SearchTab -> BottomMenuFragment.Route.forSearch()
            NavigationUri.EncountersFilter -> EncountersFiltersFragment.Route()
            is NavigationUri.EncountersMatch -> EncountersMatchFragment.Route(
                profileId = navigationUri.profileId,
                tab = navigationUri.tab,
                type = navigationUri.type)
            NavigationUri.SearchFilter -> SearchFilterFragment.Route()
            is NavigationUri.MobileVipActivation -> MobileVipActivateFragment.Route(mobileUri = navigationUri.mobileUri)
            is NavigationUri.SettingsList -> SettingsFragment.Route(navigationUri.field)
            is NavigationUri.PromoCode -> PromoCodeFragment.Route(navigationUri.promoCode)
            NavigationUri.PasswordChange -> ChangePasswordFragment.Route()
            is NavigationUri.EmailChange -> ChangeEmailFragment.Route(navigationUri.settingFieldisOpen)
            is NavigationUri.EmailConfirm -> ConfirmEmailFragment.Route(code = navigationUri.code, storyMode = navigationUri.storyMode)
            is NavigationUri.SelectableSetting -> SelectableSettingFragment.Route(field = navigationUri.field)
            NavigationUri.PaymentsSettings -> SettingsPaymentsFragment.Route()
            is NavigationUri.CascadeEdit -> CascadeFragment.Route(navigationUri.field)
            is NavigationUri.ChangeName -> ChangeNameFragment.Route(navigationUri.field)
            is NavigationUri.RateStart -> RateStartFragment.Route(navigationUri.storyMode)
            is NavigationUri.UploadPhoto -> PhotoUploadSourceFragment.Route(
                imageUri = navigationUri.imageUri,
                rating = navigationUri.rating,
                storyMode = navigationUri.storyMode,
                lookalike = navigationUri.lookalike
            )
            NavigationUri.UploadPhotoRules -> UploadRulesBottomSheetFragment.Route()
            NavigationUri.UploadFailedPhotoRules -> UploadFailedRulesFragment.Route()
            is NavigationUri.Onboarding -> OnboardingFragment.Route(navigationUri.tab, navigationUri.op)
            is NavigationUri.SupportForm -> SupportFormFragment.Route(navigationUri.storyMode, navigationUri.op)
            is NavigationUri.Verification -> VerificationFragment.Route(navigationUri.skipCheckOnboarding)
            is NavigationUri.VerificationPhoto -> VerificationPhotoFragment.Route(navigationUri.storyMode)
            is NavigationUri.VerificationLiveness -> VerificationLivenessFragment.Route(navigationUri.storyMode)
            is NavigationUri.LockUser -> LockUserFragment.Route(navigationUri.reason, navigationUri.storyMode)
            NavigationUri.GdprActivate -> GdprActivateFragment.Route()
            is NavigationUri.GdprReject -> GdprRejectFragment.Route(navigationUri.storyMode)
            is NavigationUri.NetworkError -> NetworkErrorFragment.Route(navigationUri.storyMode)
            NavigationUri.ContactRequests -> ContactRequestsFragment.Route()
            // This route always passes false to RestorePasswordFragment.Route, because the URI
            // carries no value for it.
            NavigationUri.RestorePassword -> RestorePasswordFragment.Route(false)
            NavigationUri.Captcha -> CaptchaFragment.Route()
            is NavigationUri.SocialOauthWeb -> SocialOauthWebFragment.Route(
                provider = navigationUri.provider,
                clientId = navigationUri.clientId,
                redirectUrl = navigationUri.redirectUrl,
                scope = navigationUri.scope,
                false
            )
            is NavigationUri.Edna -> EdnaFragment.Route(navigationUri.storyMode)
            is NavigationUri.Profile,
            NavigationUri.Vip,
            NavigationUri.Gdpr,
            is NavigationUri.Photoviewer,
            NavigationUri.UserAgreement,
            is NavigationUri.Chat -> FragmentRoute.getDefaultRoute()
            // This branch can never run, because ContactRequests is already matched higher up and
            // `when` takes the first branch that matches.
            NavigationUri.ContactRequests -> ContactRequestsFragment.Route()
            is NavigationUri.SuperLikeShowcase -> SuperLikeShowcaseFragment.Route(
                profileId = navigationUri.profileId,
                tab = navigationUri.tab,
                type = navigationUri.type,
                tabStartPoint = navigationUri.tabStartPoint,
                sourceType = navigationUri.sourceType
            )
            is NavigationUri.GiftsShowcase -> GiftsShowcaseFragment.Route(
                tab = navigationUri.tab,
                type = navigationUri.type,
                profileId = navigationUri.profileId,
                step = navigationUri.step,
                tabStartPoint = navigationUri.tabStartPoint)
            is NavigationUri.AdvancedPayments -> AdvancedPaymentsFragment.Route(
                isVipPrivilegeInstanceEnabled = navigationUri.isVipPrivilegeInstanceEnabled,
                isAddMinutesEnabled = navigationUri.isAddMinutesEnabled,
                foundUserName = navigationUri.foundUserName,
                showLowMinutesMessage = navigationUri.showLowMinutesMessage,
                tab = navigationUri.tab,
                type = navigationUri.type
            )
            is NavigationUri.VipShowcase -> VipShowcaseFragment.Route(
                tab = navigationUri.tab,
                type = navigationUri.type,
                sourceType = navigationUri.sourceType,
                show = navigationUri.show,
                feedCounter = navigationUri.feedCounter,
                searchTagId = navigationUri.tagId,
                promoId = navigationUri.promoId,
            )
        }
    }
}
