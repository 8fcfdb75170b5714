/*
 * Builds the Intents that open the app's screens and a few system, browser, store and camera
 * actions. Most methods wrap one of two patterns: a fragment route built with its arguments and
 * turned into an Intent with createIntent(context), or an activity screen turned into an Intent
 * with createIntentWithFlags(context, screenLevel). Two methods return the FragmentIntentRoute
 * object itself, so the caller builds the Intent. The rest construct plain platform Intents
 * directly. The injected context and package name are the only state, and they are read but never
 * changed, so calls can come in any order.
 */
package ru.lorrevio.client.navigation

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings

import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.mvp.trial.model.TrialProduct
import ru.lorrevio.client.v3.ui.WebActivity
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.call.AnswerCallActivity
import ru.lorrevio.client.v3.ui.call.CallActivity
import ru.lorrevio.client.v3.ui.chat.ChatActivity
import ru.lorrevio.client.v3.ui.contacts.ContactsFragment
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment
import ru.lorrevio.client.v3.ui.edna.EdnaFragment
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import ru.lorrevio.client.v3.ui.event.AccountEventsFragment
import ru.lorrevio.client.v3.ui.featurephoto.FeaturedPhotoX3BannerFragment
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment
import ru.lorrevio.client.v3.ui.gdpr.GdprRejectFragment
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragment
import ru.lorrevio.client.v3.ui.lockuser.LockType
import ru.lorrevio.client.v3.ui.lockuser.LockUserFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.network.NetworkErrorFragment
import ru.lorrevio.client.v3.ui.network.NetworkErrorType
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerActivity
import ru.lorrevio.client.v3.ui.popup.PopupActivity
import ru.lorrevio.client.v3.ui.popup.PopupType
import ru.lorrevio.client.v3.ui.profile.ProfileActivity
import ru.lorrevio.client.v3.ui.rate.RateStartFragment
import ru.lorrevio.client.v3.ui.restore.RestorePasswordFragment
import ru.lorrevio.client.v3.ui.sales.ServiceSalesActivity
import ru.lorrevio.client.v3.ui.search.SearchFragment
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingsActivity
import ru.lorrevio.client.v3.ui.settings.email.ChangeEmailFragment
import ru.lorrevio.client.v3.ui.settings.email.ConfirmEmailFragment
import ru.lorrevio.client.v3.ui.settings.list.SettingsFragment
import ru.lorrevio.client.v3.ui.showcase.DiamondsShowcaseActivity
import ru.lorrevio.client.v3.ui.socialauth.SocialOauthWebFragment
import ru.lorrevio.client.v3.ui.superlike.SuperLikeRedirection
import ru.lorrevio.client.v3.ui.support_form.SupportFormFragment
import ru.lorrevio.client.v3.ui.thisisme.ThisIsMeActivity
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.ui.verification.VerificationFragment
import ru.lorrevio.client.v3.ui.verification.VerificationLivenessFragment
import ru.lorrevio.client.v3.ui.verification.VerificationPhotoFragment
import ru.lorrevio.client.v3.ui.vip.StopChat
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v3.ui.vip.VipShowcaseFragment

/**
 * As a singleton, every method builds a new Intent from the same injected context and package
 * name; no Intent or route is cached between calls.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
@Singleton
class IntentFactory @Inject constructor(
    private val context: Context,
    @Named("package_name") private val packageName: String
) {

    fun createGiftsShowcaseIntent(
        recipientAnketaId: Long,
        eventSource: CoubstatFromEvent,
        stopChatText: String?,
        startingGift: Int?,
        caller: SalesCaller
    ): Intent {
        // The Route takes caller third, before stopChatText and startingGift, so its argument
        // order differs from this method's parameters; both nullable values are passed through as
        // given.
        return GiftsShowcaseFragment.Route(
            recipientAnketaId,
            eventSource,
            caller,
            stopChatText,
            startingGift
        ).createIntent(context)
    }

    /**
     * The packageName parameter hides the injected field, so the store page is for the package
     * passed in, not necessarily this app.
     */
    fun createStoreIntent(openApp: Boolean, packageName: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            val url = if (openApp) "market://details?id=$packageName"
            else "https://play.google.com/store/apps/details?id=$packageName"
            data = Uri.parse(url)
        }
    }

    fun createFeaturePhotoScreenIntent(
        source: CoubstatFromEvent,
        caller: SalesCaller,
        screenLevel: Int
    ): Intent {
        // Feature photo and make-top screens share ServiceSalesActivity and differ only in the
        // screen object; screenLevel goes to createIntentWithFlags, which picks the flags.
        return ServiceSalesActivity.FeaturePhotoScreen(source, caller)
            .createIntentWithFlags(context, screenLevel)
    }

    fun createMakeTopScreenIntent(
        source: CoubstatFromEvent,
        caller: SalesCaller,
        screenLevel: Int
    ): Intent {
        return ServiceSalesActivity.MakeTopScreen(source, caller)
            .createIntentWithFlags(context, screenLevel)
    }

    fun createNavigationHostIntent(
        navigationUri: NavigationUri
    ): Intent {
        // The whole NavigationUri goes to the host activity, which decides what to show for it.
        return NavigationHostActivity.Screen(navigationUri).createIntent(context)
    }

    /**
     * The main screen: the navigation host with no link, which opens the start screen as the launcher does
     * (DefaultStartDeepLink). NavigationUri.Home opens this screen, so the intent can't carry that link.
     */
    fun createMainScreenIntent(): Intent {
        // Together these flags finish any activities above an existing host in the task, and the
        // existing host receives the intent through onNewIntent instead of being created again.
        return Intent(context, NavigationHostActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * Rewarded video belongs to the ad services, which the app does not hold: there is no rewards screen, so this
     * opens the main screen and screenLevel is not passed on.
     */
    fun createRewardsScreenIntent(screenLevel: Int): Intent {
        return createMainScreenIntent()
    }

    fun createLocationSettingsIntent(): Intent {
        // The system location screen needs no data or extras.
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    fun createLockUserRoute(
        lockType: LockType,
        errorType: Int,
        screenLevel: Int = 2
    ): Intent {
        return LockUserFragment.Route(
            lockType,
            errorType
        ).createIntent(context)
    }

    /**
     * Opens the system list of installed apps. The list takes no data, so no package Uri is set;
     * createAppDetailsSettingsIntent opens this app's own page.
     */
    fun createManageApplicationsIntent(): Intent {
        return Intent().apply {
            action = Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
        }
    }

    fun createNetworkErrorRoute(networkErrorType: NetworkErrorType): Intent {
        // The error type is the only input the route carries.
        return NetworkErrorFragment.Route(networkErrorType).createIntent(context)
    }

    fun createNoticeScreenIntent(
        noticeFormInfo: NoticeFormInfo,
        screenLevel: Int
    ): Intent {
        return NoticeContainerActivity.Screen(noticeFormInfo)
            .createIntentWithFlags(context, screenLevel)
    }

    fun createDialIntent(phone: String): Intent {
        // Uri.fromParts encodes the number as the scheme-specific part, so a character such as '#'
        // stays part of the number instead of starting a fragment. ACTION_DIAL only fills in the
        // dialer, and the user still places the call.
        return Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
    }

    fun createLivenessOrPhotoRoute(liveness: Boolean, noticeId: String?): FragmentIntentRoute {
        // Returns the route rather than an Intent: liveness true picks the liveness check, false
        // the photo check, and the nullable noticeId is handed to whichever is chosen.
        return if (liveness) {
            VerificationLivenessFragment.Route(noticeId)
        } else {
            VerificationPhotoFragment.Route(noticeId)
        }
    }

    fun createPhotoviewerIntent(
        userId: Long,
        photoId: Long,
        photos: List<IPhoto>?,
        fromProfile: Boolean,
        isUserBlockedMode: Boolean,
        screenLevel: Int
    ): Intent {
        // A null photos list is passed through unchanged, and the screen decides how to handle it.
        return PhotoviewerActivity.Screen(
            userId,
            photoId,
            photos,
            fromProfile,
            isUserBlockedMode
        ).createIntentWithFlags(context, screenLevel)
    }

    fun createPopupScreenIntent(
        popupType: PopupType,
        screenLevel: Int
    ): Intent {
        return PopupActivity.Screen(popupType).createIntentWithFlags(context, screenLevel)
    }

    fun createProfileScreenIntent(
        userId: Long,
        placeCode: PlaceCode,
        redirectionPhotoId: Long?,
        clearStack: Boolean,
        screenLevel: Int
    ): Intent {
        // clearStack is passed inside the screen object, separately from screenLevel.
        return ProfileActivity.Screen(
            userId,
            placeCode,
            redirectionPhotoId,
            clearStack
        ).createIntentWithFlags(context, screenLevel)
    }

    fun createRateStartRoute(eventSource: CoubstatEventSource): Intent {
        return RateStartFragment.Route(eventSource).createIntent(context)
    }

    fun createRestorePasswordRoute(): Intent {
        // This route is always built with false as its single argument.
        return RestorePasswordFragment.Route(false).createIntent(context)
    }

    fun createSearchRoute(): Intent {
        return SearchFragment.Route().createIntent(context)
    }

    fun createSettingsRoute(openPushSettings: Boolean): Intent {
        return SettingsFragment.Route(openPushSettings).createIntent(context)
    }

    fun createSocialOauthRoute(
        authState: String,
        authUrl: String,
        authVendor: AuthVendor,
        vendorApp: String
    ): Intent {
        // The fifth Route argument is always false here, so callers cannot set it.
        return SocialOauthWebFragment.Route(
            authState,
            authUrl,
            authVendor,
            vendorApp,
            false,
        ).createIntent(context)
    }

    fun createSupportFormRoute(needToHideFieldsValues: Boolean): Intent {
        // The first Route argument is fixed to false, and only needToHideFieldsValues comes from
        // the caller.
        return SupportFormFragment.Route(
            false,
            needToHideFieldsValues
        ).createIntent(context)
    }

    /**
     * Defaults to screen level 2 when the caller gives none.
     */
    fun createThisIsMeScreenIntent(
        screenLevel: Int = 2
    ) = ThisIsMeActivity.Screen().createIntentWithFlags(context, screenLevel)

    fun createTopUpScreenIntent(
        promoType: Int,
        source: CoubstatFromEvent,
        caller: SalesCaller,
        screenLevel: Int
    ): Intent {
        // TopUpScreen takes source before promoType, so its argument order differs from the
        // parameters.
        return ServiceSalesActivity.TopUpScreen(
            source,
            promoType,
            caller
        ).createIntentWithFlags(context, screenLevel)
    }

    fun createTrialProductScreenIntent(
        trialProduct: TrialProduct,
        source: CoubstatFromEvent,
        screenLevel: Int
    ): Intent {
        // TrailProductScreen is the screen type used for trial products; it receives no caller.
        return ServiceSalesActivity.TrailProductScreen(trialProduct, source)
            .createIntentWithFlags(context, screenLevel)
    }

    fun createGdprRejectRoute(alreadyAgreed: Boolean): Intent {
        return GdprRejectFragment.Route(alreadyAgreed).createIntent(context)
    }

    /**
     * Every parameter has a default, so a call with no arguments opens the default upload scenario
     * with cropping required.
     */
    fun createUploadContentRoute(
        uploadScenario: UploadContentScenario = UploadContentScenario.getDefault(),
        albumId: Long = -2L,
        isSupportContent: Boolean = false,
        isCropRequired: Boolean = true
    ): Intent {
        // The Route takes isSupportContent before albumId, so its argument order differs from the
        // parameters.
        return PhotoUploadSourceFragment.Route(
            uploadScenario,
            isSupportContent,
            albumId,
            isCropRequired
        ).createIntent(context)
    }

    fun createAccountEventsRoute(clearStack: Boolean = true): Intent {
        return AccountEventsFragment.Route().createIntent(context)
    }

    fun createVerificationRoute(verificationCase: VerificationCase): FragmentIntentRoute {
        // Like createLivenessOrPhotoRoute, this returns the unbuilt route.
        return VerificationFragment.Route(verificationCase)
    }

    @JvmOverloads
    fun createAccountRoute(
        redirectionEssence: AccountFragment.RedirectionEssence?,
        redirectionPhotoId: Long?
    ): Intent {
        return AccountFragment.Route(
            redirectionEssence,
            redirectionPhotoId
        ).createIntent(context)
    }

    fun createVipShowcaseRoute(
        openedFrom: VipOpeningPlace,
        eventSource: CoubstatFromEvent,
        caller: SalesCaller,
        promoAutoScroll: Boolean,
        stopChat: StopChat?,
        superLike: SuperLikeRedirection?,
        resultNotices: ResultNotices?
    ): Intent {
        // The nullable stopChat, superLike and resultNotices values are forwarded as given.
        return VipShowcaseFragment.Route(
            openedFrom,
            eventSource,
            caller,
            promoAutoScroll,
            stopChat,
            superLike,
            resultNotices
        ).createIntent(context)
    }

    fun createAnswerCallScreenIntent(
        opponentId: Long,
        conversationId: String?,
        screenLevel: Int = 1
    ): Intent {
        // Answering a call defaults to screen level 1, while createCallScreenIntent defaults to 2.
        return AnswerCallActivity.Screen(opponentId, conversationId)
            .createIntentWithFlags(context, screenLevel)
    }

    fun createWebScreenIntent(
        url: String,
        @StringRes title: Int,
        isUniversal: Boolean,
        clearTop: Boolean,
        screenLevel: Int
    ): Intent {
        // The Screen takes the title resource id first and the url second, the reverse of the
        // parameter order.
        return WebActivity.Screen(
            title,
            url,
            isUniversal,
            clearTop
        ).createIntentWithFlags(context, screenLevel)
    }

    fun createViewUrlIntent(url: String): Intent {
        // Uri.parse does no checking, and nothing here confirms that an app can open the address,
        // so starting this Intent can throw ActivityNotFoundException.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    fun createAppDetailsSettingsIntent(): Intent {
        return Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Uses the injected package name in the "package:<name>" form that the app details
            // settings screen expects, so this opens this app's own page.
            data = Uri.parse("package:$packageName")
        }
    }

    fun createNotificationSettingsIntent(): Intent {
        return Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The notification settings action names its app through EXTRA_APP_PACKAGE rather than
            // a data Uri.
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
    }

    fun createCallScreenIntent(
        opponentId: Long,
        conversationId: String?,
        screenLevel: Int = 2
    ): Intent {
        return CallActivity.Screen(opponentId, conversationId)
            .createIntentWithFlags(context, screenLevel)
    }

    fun createImageCaptureIntent(fileUri: Uri?): Intent {
        return Intent().apply {
            action = MediaStore.ACTION_IMAGE_CAPTURE
            // EXTRA_OUTPUT tells the camera app where to write the full-size image; a null fileUri
            // is passed through as is.
            putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            // Grant flags apply to an Intent's data and clipData but not to extras, so the same
            // Uri is also put in clipData so that the read and write grants reach the camera app.
            clipData = ClipData.newRawUri("", fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    fun createChangeEmailRoute(email: String): Intent {
        return ChangeEmailFragment.Route(email).createIntent(context)
    }

    fun createChatScreenIntent(
        recipientId: Long,
        fromPush: Boolean = false,
        clearStack: Boolean = true,
        forceStopChat: Boolean = false,
        userBlockedMode: Boolean = false,
        openedFromEncounters: Boolean = false,
        screenLevel: Int = 2
    ): Intent {
        // ChatActivity.Screen takes forceStopChat before clearStack, the reverse of the parameter
        // order; with the defaults, clearStack is true and screenLevel is 2.
        return ChatActivity.Screen(
            recipientId,
            fromPush,
            forceStopChat,
            clearStack,
            userBlockedMode,
            openedFromEncounters
        ).createIntentWithFlags(context, screenLevel)
    }

    fun createChooserIntent(
        target: Intent,
        title: String
    ): Intent {
        // Wraps the target in a system chooser, so the user picks an app even when a default
        // handler is set.
        return Intent.createChooser(target, title)
    }

    fun createConfirmEmailRoute(
        email: String,
        editable: Boolean
    ): Intent {
        return ConfirmEmailFragment.Route(email, editable).createIntent(context)
    }

    @JvmOverloads
    fun createContactsRoute(
        ignoredOnly: Boolean = false
    ): Intent {
        // Because ignoredOnly has a default, @JvmOverloads also gives Java callers an overload
        // that takes no arguments.
        return ContactsFragment.Route(ignoredOnly).createIntent(context)
    }

    fun createCustomTabsIntent(): CustomTabsIntent {
        // A builder with no options set gives a Custom Tab with default styling; the caller opens
        // it with launchUrl.
        return CustomTabsIntent.Builder().build()
    }

    fun createDeveloperSettingsScreenIntent(
        screenLevel: Int
    ) = DeveloperSettingsActivity.Screen().createIntentWithFlags(context, screenLevel)

    fun createDiamondsShowcaseScreenIntent(
        screenLevel: Int
    ): Intent {
        // The diamonds screen takes no arguments of its own, only the screen level.
        return DiamondsShowcaseActivity.Screen()
            .createIntentWithFlags(context, screenLevel)
    }

    fun createEdnaRoute(
        isOpenedFromPush: Boolean,
        supportNavigation: Boolean = false
    ): Intent {
        // supportNavigation picks RouteSupport over Route; both take isOpenedFromPush and are
        // turned into an Intent the same way below.
        val route = if (supportNavigation) {
            EdnaFragment.RouteSupport(isOpenedFromPush)
        } else {
            EdnaFragment.Route(isOpenedFromPush)
        }
        return route.createIntent(context)
    }

    fun createEncountersRoute(): Intent {
        return EncountersFragment.Route().createIntent(context)
    }

    fun createFeaturedPhotoBannerRoute(
        screenLevel: Int
    ): Intent {
        return FeaturedPhotoX3BannerFragment.Route().createIntent(context)
    }

    fun createGdprActivateRoute(): Intent {
        // The GDPR activate route takes no arguments.
        return GdprActivateFragment.Route().createIntent(context)
    }

}
