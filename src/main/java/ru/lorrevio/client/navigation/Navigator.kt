/*
 * Turns requests to open screens, system pages and external links into intents or routes, and
 * hands them to a NavigationStartPoint. Most methods build an Intent through IntentFactory or a
 * screen Route. They then call startPoint.gotoActivity, sometimes for a result under a fixed
 * request code, or startPoint.navigate, and many then record a screen name with AnalyticsManager.
 * Launches that depend on another app first check that some activity can handle the intent and
 * fall back, toast or log when none can. The create*Launcher methods register
 * ActivityResultContracts through the start point. createActivityLauncher is the base that the
 * Boolean, notice, popup and feature-photo launchers build on.
 */
package ru.lorrevio.client.navigation

import androidx.fragment.app.DialogFragment
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.v3.ui.chat.sticker.StickerOpenSource
import ru.lorrevio.client.v3.ui.chat.sticker.StickersBottomSheetFragment
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.launch
import ru.lorrevio.client.Constants
import ru.lorrevio.client.R
import ru.lorrevio.client.android.MambaActivityManager
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.liveness.LivenessRepository
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.util.LocaleUtils
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenAppStoreReviewInteractor
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.mvp.trial.model.TrialProduct
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.astrostar.AstrostarPopupActivity
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.ui.feed.adapter.FeedTab
import ru.lorrevio.client.v3.ui.cascade.CascadeFragment
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.rules.UploadFailedRulesFragment
import ru.lorrevio.client.v3.ui.content.rules.UploadRulesBottomSheetFragment
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterFragment
import ru.lorrevio.client.v3.ui.lockuser.LockType
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.mobile.MobileVipActivateFragment
import ru.lorrevio.client.v3.ui.promocode.RegistrationPromoCodeActivity
import ru.lorrevio.client.v3.ui.network.NetworkErrorType
import ru.lorrevio.client.v3.ui.notice.NoticeActivityResult
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v3.ui.popup.PopupActivity
import ru.lorrevio.client.v3.ui.popup.PopupType
import ru.lorrevio.client.v3.ui.settings.payments.SettingsPaymentsFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.v3.ui.superlike.SuperLikeRedirection
import ru.lorrevio.client.v3.ui.teamo.TeamoScoresPopupActivity
import ru.lorrevio.client.v3.ui.account.UpdateLocationActivity
import ru.lorrevio.client.v3.ui.gifts.MyGiftsActivity
import ru.lorrevio.client.v3.ui.interests.InterestsActivity
import ru.lorrevio.client.v3.ui.mtspromo.MtsTestWebActivity
import ru.lorrevio.client.v3.mvp.interests.model.InterestDestination
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.ui.vip.StopChat
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

/**
 * Every constructor property is a val and there are no other fields, so one singleton instance
 * serves all screens. The application context is used for toasts, resources and intent resolution.
 * Anything tied to an activity goes through the start point passed to each call.
 */
@Suppress("TooManyFunctions", "LargeClass")
@Singleton
class Navigator @Inject constructor(
    private val context: Context,
    private val intentFactory: IntentFactory,
    private val activityManager: MambaActivityManager,
    private val analyticsManager: AnalyticsManager,
    private val openCustomTabInteractor: OpenCustomTabInteractor,
    private val accountGateway: IAccountGateway,
    private val openAppStoreReviewInteractor: OpenAppStoreReviewInteractor,
    @Named("package_name")
    private val currentPackageName: String,
    private val livenessRepository: LivenessRepository,
    private val scopes: Scopes
) {
    /**
     * Returns the factory's main-screen intent; createRootLauncher launches this intent through a
     * Boolean launcher.
     */
    fun buildHomeIntent(startPoint: NavigationStartPoint): Intent {
        return intentFactory.createMainScreenIntent()
    }

    /**
     * Resolves the VIEW intent before launching it, because starting an intent that no activity
     * can handle throws ActivityNotFoundException. On success it launches for a result under
     * request code 10038 and returns true. Otherwise it shows a long toast and returns false.
     */
    fun openExternalUrl(startPoint: NavigationStartPoint, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not validate the string, so a malformed URL still reaches the resolve
        // check below, and that check decides the outcome.
        intent.data = Uri.parse(url)
        // When the start point has no attached activity there is no package manager, so the call
        // takes the failure branch and shows the toast.
        val pckManager = startPoint.getActivity()?.packageManager
        return if (pckManager != null && intent.resolveActivity(pckManager) != null) {
            startPoint.gotoActivity(intent, isForResult = true, requestCode = 10038)
            true
        } else {
            val stringResId = R.string.no_app_to_handle_error
            // The toast uses the injected context rather than the start point's activity, so it
            // can still be shown when no activity is attached.
            Toast.makeText(context, context.getString(stringResId), Toast.LENGTH_LONG).show()
            false
        }
    }

    /**
     * Reads the same subscription-agreement URL as openVipAgreements. Both open it through
     * openCustomTab, which falls back to a plain VIEW intent.
     */
    fun openAutoRenewalAgreements(startPoint: NavigationStartPoint) {
        val url = Constants.Build.getSubscriptionAgreementUrl()
        logTrace("Open auto renewal agreements: $url")
        openCustomTab(startPoint, url)
    }

    /**
     * The network error screen is launched for a result under request code 10026.
     */
    @JvmOverloads
    fun openNetworkErrorScreen(startPoint: NavigationStartPoint, networkErrorType: NetworkErrorType) =
        startPoint.gotoActivity(intentFactory.createNetworkErrorRoute(networkErrorType), true, 10026)

    /**
     * Both redirection values default to null, which opens the own profile with no redirection.
     * openProfile routes here when the id it receives is the signed-in account's id.
     */
    @JvmOverloads
    fun openMyProfile(
        startPoint: NavigationStartPoint,
        redirectionEssence: AccountFragment.RedirectionEssence? = null,
        redirectionPhotoId: Long? = null
    ) {
        startPoint.gotoActivity(intentFactory.createAccountRoute(redirectionEssence, redirectionPhotoId))
        analyticsManager.trackOpenScreen("Profile_My")
    }

    /**
     * The notice form is launched for a result under 10047 and receives the start point's
     * container id plus one, so container 3 gives 4. The view statistic is sent with the notice id
     * after the launch call returns.
     */
    fun openNoticeForm(startPoint: NavigationStartPoint, apiNotice: INotice) {
        val noticeFormInfo = NoticeFormInfo(apiNotice)
        startPoint.gotoActivity(
            intentFactory.createNoticeScreenIntent(noticeFormInfo, startPoint.getContainerId() + 1),
            isForResult = true,
            requestCode = 10047
        )
        analyticsManager.sendUniNoticeViewStatistics(apiNotice.noticeId)
    }

    /**
     * Delegates to openNotificationSettings, which launches under request code 10036, and only
     * then records the Push_Settings screen.
     */
    fun openPushSettings(startPoint: NavigationStartPoint) {
        openNotificationSettings(startPoint)
        analyticsManager.trackOpenScreen("Push_Settings")
    }

    fun openHitlist(startPoint: NavigationStartPoint) {
        startPoint.gotoActivity(intentFactory.createAccountEventsRoute())
        analyticsManager.trackOpenScreen("Hitlist")
    }

    /**
     * The launcher takes Unit as input, launches buildHomeIntent, and reports true only when the
     * screen finishes with RESULT_OK.
     */
    fun createRootLauncher(
        startPoint: NavigationStartPoint,
        activityResult: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit> = createBooleanLauncher(
        startPoint,
        createIntent = { buildHomeIntent(startPoint) },
        activityResult = { activityResult.invoke(it) }
    )

    /**
     * The URL comes from a string resource and opens in the in-app web screen, with the
     * offer-terms title and the universal flag set.
     */
    fun openOfferTerms(startPoint: NavigationStartPoint) {
        val url = context.resources.getString(R.string.offer_terms_url)
        openUrlInWebView(startPoint, url, R.string.offer_terms, true)
    }

    /**
     * Tries the store-app intent (first argument true) and then the browser form (false). If
     * neither resolves, it only logs and the user sees nothing. With no package given, it opens
     * the page of the injected package_name.
     */
    fun openAppPage(startPoint: NavigationStartPoint, packageName: String = currentPackageName) {
        val intent = intentFactory.createStoreIntent(true, packageName)
        if (canHandleIntent(intent, context)) {
            logTrace("Open app page in Google Play")
            startPoint.gotoActivity(intent)
        } else {
            val intentWeb = intentFactory.createStoreIntent(false, packageName)
            if (canHandleIntent(intentWeb, context)) {
                logTrace("Open app page in Google Play with browser")
                startPoint.gotoActivity(intentWeb)
            } else {
                logDebug("Can't open Google Play, intent is not available.")
            }
        }
    }

    /**
     * Builds the same route intent as openPaidServices.
     */
    fun openPaymentsSettings(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(SettingsPaymentsFragment.Route().createIntent(context))

    /**
     * Goes through navigate with a route, not through an activity intent.
     */
    fun openUploadRules(startPoint: NavigationStartPoint) =
        startPoint.navigate(UploadRulesBottomSheetFragment.Route())

    /**
     * The sticker picker sheet, shown in the activity's fragment manager, where
     * observeFragmentResult hears its stickerSelected result.
     */
    fun showStickers(startPoint: NavigationStartPoint, openSource: StickerOpenSource) {
        // Returns without showing anything when no activity is attached. The sheet is added to
        // that activity's support fragment manager under FragmentTag.stickers.
        val fragmentManager = startPoint.getActivity()?.supportFragmentManager ?: return
        (StickersBottomSheetFragment.Route(openSource).buildFragment() as DialogFragment)
            .show(fragmentManager, FragmentTag.stickers)
    }

    /**
     * The result comes back under 10036. openAppStoreOrFallback uses the same code for the
     * app-details settings screen.
     */
    fun openNotificationSettings(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createNotificationSettingsIntent(), true, 10036)

    /**
     * showPhotoVerification is a suspend function, so it is started on the main scope. This method
     * returns before the navigation happens.
     */
    fun openPhotoVerification(startPoint: NavigationStartPoint, noticeId: String?) {
        scopes.mainScope.launch { showPhotoVerification(startPoint, noticeId) }
    }

    /**
     * Tries the app-details settings screen first, under 10036. If that cannot be handled, it
     * tries the manage-applications list, under 10043. If neither resolves, nothing is launched.
     */
    fun openAppStoreOrFallback(startPoint: NavigationStartPoint) {
        val intent = intentFactory.createAppDetailsSettingsIntent()
        if (canHandleIntent(intent, context)) {
            startPoint.gotoActivity(intent, true, 10036)
            return
        }
        val manageApplicationsIntent = intentFactory.createManageApplicationsIntent()
        if (canHandleIntent(manageApplicationsIntent, context)) {
            startPoint.gotoActivity(manageApplicationsIntent, true, 10043)
        }
    }

    /**
     * Passes the repository's liveness availability and the optional notice id to the factory,
     * which picks the route. Because the availability check suspends, callers that cannot suspend
     * use openPhotoVerification.
     */
    suspend fun showPhotoVerification(startPoint: NavigationStartPoint, noticeId: String? = null) {
        val route = intentFactory.createLivenessOrPhotoRoute(livenessRepository.isLivenessAvailable(), noticeId)
        startPoint.navigate(route)
    }

    /**
     * Launches the VIEW intent without checking for a handler, unlike openExternalUrl and
     * openUrlOrFail. openCustomTab uses it as the fallback that opens the URL outside a custom
     * tab.
     */
    fun openUrlView(startPoint: NavigationStartPoint, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startPoint.gotoActivity(intent)
    }

    /**
     * Opens the Google Play subscriptions page, where the user manages the store subscriptions.
     */
    fun openGoogleSubscriptionCenter(startPoint: NavigationStartPoint) {
        // Going through openExternalUrl means a missing handler shows a toast. The Boolean it
        // returns is dropped here.
        openExternalUrl(startPoint, "https://play.google.com/store/account/subscriptions")
    }

    /**
     * Opens the system picture-in-picture settings of [packageName], where the user allows the
     * app to go into picture-in-picture.
     */
    fun openPictureInPictureSettings(startPoint: NavigationStartPoint, packageName: String) {
        // The package: URI points the system settings screen at the given package's entry.
        val intent = Intent(android.provider.Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.parse("package:$packageName"))
        startPoint.gotoActivity(intent)
    }

    /**
     * The screen receives the start point's container id plus one, the same offset the other
     * in-app screens receive.
     */
    fun openConversation(startPoint: NavigationStartPoint, opponentId: Long, conversationId: String?) =
        startPoint.gotoActivity(
            intentFactory.createCallScreenIntent(
                opponentId,
                conversationId,
                startPoint.getContainerId() + 1
            )
        )

    @JvmOverloads
    fun openPhotoViewer(
        startPoint: NavigationStartPoint,
        userId: Long,
        photoId: Long,
        photos: List<IPhoto>? = null,
        fromProfile: Boolean = true,
        forResult: Boolean = true,
        isUserBlockedMode: Boolean = false
    ) {
        // Copies the photos into an ArrayList because the factory takes that type. A null list
        // stays null, while an empty list becomes an empty ArrayList, so the two cases reach the
        // viewer differently.
        var photosList: ArrayList<IPhoto>? = ArrayList()
        if (photos != null) {
            photosList?.addAll(photos)
        } else {
            photosList = null
        }
        // Launches for a result under 10007 only when forResult is true, which is the default.
        startPoint.gotoActivity(
            intentFactory.createPhotoviewerIntent(
                userId,
                photoId,
                photosList,
                fromProfile,
                isUserBlockedMode,
                startPoint.getContainerId() + 1
            ),
            isForResult = forResult,
            requestCode = 10007
        )
    }

    /**
     * The capture intent targets the given Uri. If no camera app resolves, the method logs and
     * returns false so the caller can react; otherwise it launches for a result under 10051.
     */
    fun openCamera(startPoint: NavigationStartPoint, fileUri: Uri?): Boolean {
        val intent = intentFactory.createImageCaptureIntent(fileUri)
        return if (canHandleIntent(intent, context)) {
            startPoint.gotoActivity(intent, true, 10051)
            true
        } else {
            logDebug("Can't open camera activity, intent is not available.")
            false
        }
    }

    /**
     * Opens the gallery to pick one or several photos; they come back under request code 10041,
     * as data or clip data. [retry] marks a repeated attempt.
     */
    fun openPhotoPicker(startPoint: NavigationStartPoint, retry: Boolean) {
        logDebug("Open photo picker, retry = $retry")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startPoint.gotoActivity(intent, true, 10041)
    }

    /**
     * A null start field is passed to the cascade route as is.
     */
    fun openCascade(startPoint: NavigationStartPoint, startFieldType: CascadeField? = null) =
        startPoint.gotoActivity(CascadeFragment.Route(startFieldType).createIntent(context))

    @Deprecated(
        "",
        ReplaceWith(
            "openUrlInWebView(startPoint, Constants.Build.getPrivacyPolicyUrl(), R.string.privacy_policy_title, true)"
        )
    )
    /**
     * Kept as a wrapper. It opens the privacy policy URL in the in-app web screen with the
     * universal flag, exactly as its ReplaceWith text describes.
     */
    fun openPrivacyPolicy(startPoint: NavigationStartPoint) {
        openUrlInWebView(startPoint, Constants.Build.getPrivacyPolicyUrl(), R.string.privacy_policy_title, true)
    }

    /**
     * The setting route intent is built from the start point's activity, not from the application
     * context used by openPaymentsSettings.
     */
    fun openHideProfileSetting(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(
            SelectableSettingFragment.Route(SettingCategory.HIDE_PROFILE).createIntent(startPoint.getActivity())
        )

    @JvmOverloads
    fun openEmailComposerDefault(startPoint: NavigationStartPoint) {
        openEmailComposer(startPoint)
    }

    @JvmOverloads
    fun openProfile(
        startPoint: NavigationStartPoint,
        userId: Long,
        placeCode: PlaceCode,
        redirectionPhotoId: Long? = null,
        clearStack: Boolean = true,
        activityOptions: ActivityOptions? = null
    ) {
        // Compares with the signed-in account's id, so opening one's own id shows the account
        // screen instead of a public profile. For example, an account with id 42 opening userId 42
        // takes this branch.
        if (userId == accountGateway.userId) {
            // A photo id selects the PHOTO redirection so the account screen can jump to that
            // photo. Without a photo id, the redirection is null.
            val redirectionEssence: AccountFragment.RedirectionEssence? =
                if (redirectionPhotoId != null) {
                    AccountFragment.RedirectionEssence.PHOTO
                } else {
                    null
                }

            openMyProfile(startPoint, redirectionEssence, redirectionPhotoId)
        } else {
            // Activity options, for example for shared-element transitions, are passed as a
            // bundle. A null options object becomes a null bundle.
            startPoint.gotoActivity(
                intentFactory.createProfileScreenIntent(
                    userId,
                    placeCode,
                    redirectionPhotoId,
                    clearStack,
                    startPoint.getContainerId() + 1
                ),
                bundle = activityOptions?.toBundle()
            )
            analyticsManager.trackOpenScreen("Profile")
        }
    }

    /**
     * Открытие окна смены почты
     */
    @JvmOverloads
    fun openEmailComposer(startPoint: NavigationStartPoint, email: String = "") =
        startPoint.gotoActivity(intentFactory.createChangeEmailRoute(email))

    /**
     * Launches the same rate-start route as openRateStart.
     */
    fun openCoubstat(startPoint: NavigationStartPoint, eventSource: CoubstatEventSource) =
        startPoint.gotoActivity(intentFactory.createRateStartRoute(eventSource))

    /**
     * @param startPoint точка старта перехода
     * @param recipientId id канала с чатом
     * @param forResult если true - ожидания результата открытия экрана
     * @param forceStopChat если true - показывается экран импанта
     * @param userBlockedMode если true - чат открывается в режиме заблокироваого пользователя
     * @param openedFromEncounter признак открытия чата со второго этапа случайной встречи
     */
    @JvmOverloads
    @Suppress("LongParameterList")
    fun openChat(
        startPoint: NavigationStartPoint,
        recipientId: Long,
        forResult: Boolean = true,
        forceStopChat: Boolean = false,
        userBlockedMode: Boolean = false,
        openedFromEncounter: Boolean = false,
    ) {
        // The test-mode and from-push flags are fixed to false here. The chat launches for a
        // result under 1011 when forResult is true.
        startPoint.gotoActivity(
            intentFactory.createChatScreenIntent(
                recipientId,
                /*testMode*/false,
                /*isFromPush*/false,
                forceStopChat,
                userBlockedMode,
                openedFromEncounter,
                startPoint.getContainerId() + 1
            ),
            isForResult = forResult,
            requestCode = 1011
        )
        // The Chat screen is recorded whether or not a result was requested.
        analyticsManager.trackOpenScreen("Chat")
    }

    /**
     * Открыть главный экран приложения
     *
     * @param startPoint точка старта перехода
     * @param forResult если true - ожидания результата открытия экрана
     */
    @JvmOverloads
    fun openMainScreen(startPoint: NavigationStartPoint, forResult: Boolean = true) =
        startPoint.gotoActivity(intentFactory.createMainScreenIntent(), isForResult = forResult, 10034)

    /**
     * The list of streams: the feed's streams tab on the navigation host.
     */
    fun openStreamList(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createNavigationHostIntent(NavigationUri.Feed(FeedTab.STREAMS)))

    /**
     * Показать вариант шаринг сообщениями
     *
     * @param startPoint точка старта перехода
     * @param target intent шаринга - см. [Intent.createChooser]
     */
    fun shareContent(startPoint: NavigationStartPoint, target: Intent) {

        // The chooser title is the localized share string, and the chooser wraps the caller's
        // target intent.
        val title = context.getString(R.string.share)
        startPoint.gotoActivity(intentFactory.createChooserIntent(target, title))
    }

    /**
     * Закрыть экран, с которого начат переход: завершает его активити
     */
    fun closeScreen(startPoint: NavigationStartPoint) {
        // Finishes the start point's activity only if one is attached; otherwise the call does
        // nothing.
        startPoint.getActivity()?.finish()
    }

    fun openSearch(startPoint: NavigationStartPoint) {
        // Launches the search route, then records the Search screen.
        startPoint.gotoActivity(intentFactory.createSearchRoute())
        analyticsManager.trackOpenScreen("Search")
    }

    /**
     * promoType defaults to 9 and is passed through unchanged. Because caller follows parameters
     * with defaults, Kotlin callers must pass it by name. The showcase launches for a result under
     * 10001.
     */
    @JvmOverloads
    fun openCoinsShowcase(
        startPoint: NavigationStartPoint,
        promoType: Int = 9,
        source: CoubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.DIRECT),
        forResult: Boolean = true,
        caller: SalesCaller
    ) {
        startPoint.gotoActivity(
            intentFactory.createTopUpScreenIntent(promoType, source, caller, startPoint.getContainerId() + 1),
            isForResult = forResult, requestCode = 10001
        )
        analyticsManager.trackOpenScreen("Coins_Showcase")
    }

    fun openSearchFilters(startPoint: NavigationStartPoint) {
        // The filters open through navigate with a route, and the screen is recorded as
        // Search_Settings.
        startPoint.navigate(SearchFilterFragment.Route())
        analyticsManager.trackOpenScreen("Search_Settings")
    }

    @JvmOverloads
    fun openAppSettings(startPoint: NavigationStartPoint) {
        // Uses the same settings route as openSettingsList, with the push flag false, and adds the
        // App_Settings analytics event.
        startPoint.gotoActivity(intentFactory.createSettingsRoute(false))
        analyticsManager.trackOpenScreen("App_Settings")
    }

    @JvmOverloads
    fun openEmailEditor(startPoint: NavigationStartPoint, email: String = "", editable: Boolean = true) =
        startPoint.gotoActivity(intentFactory.createConfirmEmailRoute(email, editable))

    /**
     * Launches the OAuth route for a result under 10069, the same code openUploadContent uses.
     * openSocialOauthWeb launches the same route without waiting for a result.
     */
    fun openAuthVendor(
        startPoint: NavigationStartPoint,
        authState: String,
        authUrl: String,
        authVendor: AuthVendor,
        vendorApp: String
    ) =
        startPoint.gotoActivity(
            intentFactory.createSocialOauthRoute(authState, authUrl, authVendor, vendorApp),
            true,
            10069
        )

    /**
     * Store review opening is fully delegated to the injected interactor.
     */
    fun openAppStoreReview(startPoint: NavigationStartPoint) =
        openAppStoreReviewInteractor.openAppStore(startPoint)

    fun openMessages(startPoint: NavigationStartPoint) {
        // Launches the same contacts route as openContacts and records the Messages screen.
        startPoint.gotoActivity(intentFactory.createContactsRoute())
        analyticsManager.trackOpenScreen("Messages")
    }

    /**
     * Both this method and openSupportForm build the support form route. openSupportForm always
     * passes false for the hide-values flag.
     */
    fun openFieldsSettings(startPoint: NavigationStartPoint, needToHideFieldsValues: Boolean = false) =
        startPoint.gotoActivity(intentFactory.createSupportFormRoute(needToHideFieldsValues))

    fun openCustomTab(startPoint: NavigationStartPoint, url: String) {
        // Without an attached activity the method returns, and no tab and no fallback are opened.
        val activity = startPoint.getActivity() ?: return
        val intent = intentFactory.createCustomTabsIntent()
        val uri = Uri.parse(url)
        // Hands the interactor the tabs intent, the parsed Uri and a lambda that opens the same
        // URL through openUrlView.
        openCustomTabInteractor.launchCustomTab(activity, intent, uri) {
            openUrlView(startPoint, url)
        }
    }

    fun openDefaultScreen(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createThisIsMeScreenIntent()!!)

    /**
     * Открыть домашнюю страницу приложения
     * @param startPoint точка старуа перехода
     */
    fun openHomeScreen(startPoint: NavigationStartPoint) {
        startPoint.gotoActivity(intentFactory.createDeveloperSettingsScreenIntent(startPoint.getContainerId() + 1)!!)
    }

    /**
     * Открыть экран выбранного продукта в разделе пробных продуктов
     *
     * @param startPoint точка старта перехода
     * @param product выбранный продукт
     * @param source источник события, для формирования статистики
     * @param forResult если true - ожидания результата открытия экрана
     */
    @JvmOverloads
    fun openTrialProduct(
        startPoint: NavigationStartPoint,
        product: TrialProduct,
        source: CoubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.DIRECT),
        forResult: Boolean = true
    ) =
        startPoint.gotoActivity(
            intentFactory.createTrialProductScreenIntent(product, source, startPoint.getContainerId() + 1),
            isForResult = forResult, requestCode = 10002
        )

    /**
     * Prepends a plus when it is missing. For example, 12345 becomes +12345, +12345 is unchanged,
     * and an empty string becomes a lone plus.
     */
    fun dialPhone(startPoint: NavigationStartPoint, phone: String) {
        var phoneNumber = phone
        if (!phone.startsWith("+")) {
            phoneNumber = "+$phone"
        }
        val intent = intentFactory.createDialIntent(phoneNumber)

        // If no dialer resolves, the failure is logged and reported through logException as an
        // IllegalStateException, but nothing is thrown and the user sees no message.
        if (!canHandleIntent(intent, context)) {
            logDebug("Dial action Intent unavailable")
            logException(IllegalStateException("Can't request Dial Action"))
        } else {
            startPoint.gotoActivity(intent)
        }
    }

    /**
     * @param startPoint точка старта перехода
     * @param forResult если true - ожидания результата открытия экрана
     */
    @JvmOverloads
    fun openCoinsOrFeature(startPoint: NavigationStartPoint, forResult: Boolean = true) = startPoint.gotoActivity(
        intentFactory.createDiamondsShowcaseScreenIntent(startPoint.getContainerId() + 1), isForResult = forResult,
        10048
    )

    /**
     * The album id defaults to -2L, and crop is required by default. The upload screen launches
     * for a result under 10069.
     */
    @JvmOverloads
    fun openUploadContent(
        startPoint: NavigationStartPoint,
        uploadScenario: UploadContentScenario = UploadContentScenario.getDefault(),
        albumId: Long = -2L,
        isSupportContent: Boolean = false,
        isCropRequired: Boolean = true
    ) {
        startPoint.gotoActivity(
            intentFactory.createUploadContentRoute(uploadScenario, albumId, isSupportContent, isCropRequired),
            true, 10069
        )
    }

    /**
     * @param startPoint точка старта перехода
     * @param isOpenedFromPush - true, если произошло открытие пуша
     */
    fun openSupportOrPush(
        startPoint: NavigationStartPoint, isOpenedFromPush: Boolean = false,
        useSupportNavigation: Boolean = false
    ) = startPoint.gotoActivity(intentFactory.createEdnaRoute(isOpenedFromPush, useSupportNavigation))

    @Deprecated(
        "",
        ReplaceWith(
            "openUrlInWebView(startPoint, Constants.Build.getUserAgreementUrl(), R.string.user_agreement_title, true)"
        )
    )
    fun openUserAgreement(startPoint: NavigationStartPoint) {
        // Kept as a wrapper. It opens the user agreement URL in the in-app web screen with the
        // universal flag, exactly as its ReplaceWith text describes.
        openUrlInWebView(startPoint, Constants.Build.getUserAgreementUrl(), R.string.user_agreement_title, true)
    }

    fun openPhoneConfirmation(startPoint: NavigationStartPoint, verificationCase: VerificationCase) {
        // Uses the same verification route as openVerification, adding the Phone_Confirm analytics
        // event.
        startPoint.navigate(intentFactory.createVerificationRoute(verificationCase))
        analyticsManager.trackOpenScreen("Phone_Confirm")
    }

    /**
     * Launches the encounters route, like openEncounters. also keeps gotoActivity's return value
     * while recording the Voting screen.
     */
    fun openVoting(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createEncountersRoute()).also {
            analyticsManager.trackOpenScreen("Voting")
        }

    @JvmOverloads
    fun openHideVisitsSetting(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(
            SelectableSettingFragment.Route(SettingCategory.HIDE_VISITS).createIntent(startPoint.getActivity())
        )

    fun openEncountersFilters(startPoint: NavigationStartPoint) =
        startPoint.navigate(EncountersFiltersFragment.Route()).also {
            analyticsManager.trackOpenScreen("Voting_Settings")
        }

    /**
     * caller has no default and sits between defaulted parameters, so Kotlin callers pass it by
     * name. eventName is used only for analytics and is not part of the intent.
     */
    @Suppress("LongParameterList")
    @JvmOverloads
    fun openVipShowcase(
        startPoint: NavigationStartPoint,
        openedFrom: VipOpeningPlace,
        eventSource: CoubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.DIRECT),
        caller: SalesCaller,
        eventName: String? = null,
        promoAutoScroll: Boolean = true,
        stopChat: StopChat? = null,
        superLike: SuperLikeRedirection? = null,
        resultNotices: ResultNotices? = null
    ) {
        // The showcase is started without a result request. The stop-chat, super-like and
        // result-notice arguments go into the route as given, nulls included.
        startPoint.gotoActivity(
            intentFactory.createVipShowcaseRoute(
                openedFrom,
                eventSource,
                caller,
                promoAutoScroll,
                stopChat, superLike, resultNotices
            )
        )
        analyticsManager.trackOpenScreen("Vip_Showcase")
        // The extra showcase event is sent under the vip key only when an event name was given.
        eventName?.let { analyticsManager.trackShowcaseScreen("vip", it) }
    }

    /**
     * Wraps the two lambdas in an anonymous ActivityResultContract and registers it through the
     * start point. The Boolean, notice, popup and feature-photo launchers are all built on this
     * method.
     */
    fun <I, O> createActivityLauncher(
        startPoint: NavigationStartPoint,
        createIntent: (input: I) -> Intent,
        parseResult: (resultCode: Int, intent: Intent?) -> O,
        activityResult: (output: O) -> Unit
    ): ActivityResultLauncher<I> = startPoint.registerForActivityResult(
        object : ActivityResultContract<I, O>() {
            // The contract's Context argument is not used, because intents come from the captured
            // createIntent lambda and the input passed to launch.
            override fun createIntent(context: Context, input: I): Intent = createIntent.invoke(input)
            override fun parseResult(resultCode: Int, intent: Intent?): O =
                parseResult.invoke(resultCode, intent)
        },
        { activityResult.invoke(it) }
    )

    fun openUploadFailedRules(startPoint: NavigationStartPoint) =
        startPoint.navigate(UploadFailedRulesFragment.Route())

    /**
     * With the standard PickVisualMedia contract, the callback receives the chosen Uri, or null
     * when the user backs out without picking.
     */
    fun createPickMediaLauncher(
        startPoint: NavigationStartPoint,
        callback: ActivityResultCallback<Uri?>
    ): ActivityResultLauncher<PickVisualMediaRequest> = startPoint.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        callback
    )

    /**
     * Открыть экран Фото с заметкой
     * @param startPoint точка старта перехода
     * @param source источник события, для формирования статистики
     */
    fun openVotingShowcase(
        startPoint: NavigationStartPoint,
        source: CoubstatFromEvent,
        forResult: Boolean = true,
        caller: SalesCaller
    ) {
        // Launches the same feature-photo intent as createFeaturePhotoLauncher, but through the
        // request-code API under 10021, and records Views_Voting_Showcase.
        startPoint.gotoActivity(
            intentFactory.createFeaturePhotoScreenIntent(source, caller, startPoint.getContainerId() + 1),
            isForResult = forResult, requestCode = 10021
        )
        analyticsManager.trackOpenScreen("Views_Voting_Showcase")
    }

    fun openVipAgreements(startPoint: NavigationStartPoint) {
        // Reads the same URL as openAutoRenewalAgreements, logging it with a different message.
        val url = Constants.Build.getSubscriptionAgreementUrl()
        logTrace("Open vip subscription agreements: $url")
        openCustomTab(startPoint, url)
    }

    /**
     * Despite serving messages, the launcher starts the factory's main-screen intent, as
     * createRootLauncher does. It reports true only on RESULT_OK.
     */
    fun createMessageLauncher(
        startPoint: NavigationStartPoint,
        activityResult: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit> = createBooleanLauncher(
        startPoint,
        createIntent = { intentFactory.createMainScreenIntent() },
        activityResult = { activityResult.invoke(it) })

    /**
     * Открыть внешний URL
     * @param startPoint точка старта перехода
     * @param url адрес для открытия
     * @return флаг успешности открытия. При этом другой формы уведомления об ошибке отсутствуют.
     */
    fun openUrlOrFail(startPoint: NavigationStartPoint, url: String): Boolean {
        // The factory builds the view intent. When no activity can handle it, the method only logs
        // and returns false, and the caller decides what the user sees.
        val intent = intentFactory.createViewUrlIntent(url)
        return if (canHandleIntent(intent, context)) {
            startPoint.gotoActivity(intent)
            true
        } else {
            logDebug("Can't open url $url, intent is not available.")
            false
        }
    }

    /**
     * The rewards screen receives the start point's container id plus one.
     */
    fun openRewards(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createRewardsScreenIntent(startPoint.getContainerId() + 1))

    /**
     * Открыть указанный url в рамках приложения
     *
     * @param startPoint точка старта перехода
     * @param url url для отображения
     * @param title заголовок экрана отображения
     * @param isUniversal признак передачи типа как универсального
     */
    @JvmOverloads
    fun openUrlInWebView(
        startPoint: NavigationStartPoint, url: String, title: Int = -1, isUniversal: Boolean = false
    ) =
        startPoint.gotoActivity(
            intentFactory.createWebScreenIntent(
                url,
                title, isUniversal, true, startPoint.getContainerId() + 1
            )
        )

    /**
     * Launches the GDPR-activate route for a result under 10032. openGdprActivate launches the
     * same route without a result.
     */
    fun openInviteFriends(startPoint: NavigationStartPoint) = startPoint.gotoActivity(
        intentFactory.createGdprActivateRoute(), true, 10032
    )

    /**
     * Launcher input for createFeaturePhotoLauncher: the statistics source and the sales caller
     * that the feature-photo intent needs.
     */
    data class FeaturePhotoParams(
        val source: CoubstatFromEvent,
        val caller: SalesCaller
    )

    /**
     * The container id is read inside the createIntent lambda, so it is taken when launch is
     * called, not when the launcher is registered.
     */
    fun createFeaturePhotoLauncher(
        startPoint: NavigationStartPoint,
        activityResult: (Boolean) -> Unit
    ): ActivityResultLauncher<FeaturePhotoParams> =
        createBooleanLauncher(
            startPoint,
            createIntent = { params ->
                intentFactory.createFeaturePhotoScreenIntent(
                    params.source, params.caller, startPoint.getContainerId() + 1
                )
            },
            activityResult = { activityResult.invoke(it) })

    /**
     * The instructions URL resource is formatted with the API language code, then opened in the
     * in-app web screen with the universal flag.
     */
    fun openGdprInstructions(startPoint: NavigationStartPoint) =
        openUrlInWebView(
            startPoint,
            context.resources.getString(
                R.string.download_gdpr_data_instructions_url, LocaleUtils.mambaApiLangCode
            ),
            R.string.gdpr_download_instructions_title, true
        )

    /**
     * @param startPoint точка старта
     * @param activityResult результат, полученный от открытого экрана уведомления
     */
    fun createNoticeLauncher(
        startPoint: NavigationStartPoint,
        activityResult: (NoticeActivityResult) -> Unit
    ): ActivityResultLauncher<INotice> =
        createActivityLauncher(
            startPoint,
            createIntent = { notice ->
                intentFactory.createNoticeScreenIntent(NoticeFormInfo(notice), startPoint.getContainerId() + 1)
            },
            parseResult = { _, resultIntent ->
                NoticeContainerActivity.parseActivityResult(resultIntent)
            },
            activityResult = { activityResult.invoke(it) })

    fun openAgreement(startPoint: NavigationStartPoint, alreadyAgreed: Boolean) {
        // Launches the same GDPR-reject route as openGdprReject.
        startPoint.gotoActivity(intentFactory.createGdprRejectRoute(alreadyAgreed))
    }

    /**
     * Открыть магазин буста
     * @param startPoint - точка старта перехода
     * @param source - источник события, для формирования статистики
     */
    fun openBoostShowcase(
        startPoint: NavigationStartPoint,
        source: CoubstatFromEvent,
        forResult: Boolean = true,
        caller: SalesCaller
    ) {
        // The boost showcase launches for a result under 10000 when forResult is true, and the
        // screen is recorded as Boost_Showcase.
        startPoint.gotoActivity(
            intentFactory.createMakeTopScreenIntent(source, caller, startPoint.getContainerId() + 1),
            isForResult = forResult, requestCode = 10000
        )
        analyticsManager.trackOpenScreen("Boost_Showcase")
    }

    /**
     * @param startPoint точка старта
     * @param activityResult результат полученный открытым экраном Popup [PopupActivity]
     */
    fun createPopupLauncher(
        startPoint: NavigationStartPoint,
        activityResult: (Boolean) -> Unit
    ): ActivityResultLauncher<PopupType> =
        createActivityLauncher(
            startPoint,
            createIntent = { popupType ->
                intentFactory.createPopupScreenIntent(popupType, startPoint.getContainerId() + 1)
            },
            parseResult = { resultCode, intent ->
                resultCode == Activity.RESULT_OK && intent != null && with(PopupActivity.ResultParams) { intent.succeed }
            },
            activityResult = { activityResult.invoke(it) })

    /**
     * A mutable holder whose properties match openGiftsShowcase's parameters by name and type,
     * except forResult.
     */
    data class GiftsShowcaseParams(
        var recipientId: Long,
        var source: CoubstatFromEvent,
        var stopChatText: String?,
        var openVipPresent: Boolean,
        var clearStack: Boolean,
        var startingGiftId: Int?,
        var caller: SalesCaller
    )

    /**
     * @param startPoint точка старта перехода
     * @param recipientId id адресата подарков
     * @param source id события/действия, результатом которого явилось открытие экрана покупки подарков
     * @param stopChatText отрицательная реакция тек.пользователя на подарок
     */
    @JvmOverloads
    fun openGiftsShowcase(
        startPoint: NavigationStartPoint,
        recipientId: Long,
        source: CoubstatFromEvent,
        stopChatText: String? = null,
        openVipPresent: Boolean = false,
        clearStack: Boolean = false,
        forResult: Boolean = true,
        startingGiftId: Int? = null,
        caller: SalesCaller
    ) {
        // The intent carries the recipient, source, stop-chat text, starting gift and caller. It
        // launches for a result under 1004 when forResult is true.
        startPoint.gotoActivity(
            intentFactory.createGiftsShowcaseIntent(
                recipientId, source, stopChatText, startingGiftId, caller
            ),
            isForResult = forResult,
            requestCode = 1004
        )
        analyticsManager.trackOpenScreen("Gifts_Showcase")
    }

    /**
     * Launches the same payments route as openPaymentsSettings.
     */
    fun openPaidServices(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(SettingsPaymentsFragment.Route().createIntent(context))

    /**
     * The route uses the HIDE_PHOTO category and is built with the start point's activity.
     */
    fun openHidePhotoSetting(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(
            SelectableSettingFragment.Route(SettingCategory.HIDE_PHOTO).createIntent(startPoint.getActivity())
        )

    fun openHelpCenter(startPoint: NavigationStartPoint) {
        // Launches the factory's location-settings intent only when some activity can handle it;
        // otherwise it does nothing and logs nothing.
        val intent = intentFactory.createLocationSettingsIntent()
        if (canHandleIntent(intent, context)) {
            startPoint.gotoActivity(intent)
        }
    }

    /**
     * Создание ActivityLauncher, результат которого - признак успешного завершения экрана
     *
     * @param startPoint точка старта
     * @param createIntent функция создания интента
     * @param activityResult результат полученный открытым экраном
     */
    fun <I> createBooleanLauncher(
        startPoint: NavigationStartPoint,
        createIntent: (param: I) -> Intent,
        activityResult: (Boolean) -> Unit
    ): ActivityResultLauncher<I> = createActivityLauncher(
        startPoint,
        createIntent = { createIntent.invoke(it) },
        parseResult = { resultCode, _ -> resultCode == Activity.RESULT_OK },
        activityResult = { activityResult(it) })

    /**
     * The lock screen launches for a result under 10044, and the integer error type is passed
     * through unchanged.
     */
    fun openLockScreen(startPoint: NavigationStartPoint, lockType: LockType, errorType: Int) =
        startPoint.gotoActivity(
            intentFactory.createLockUserRoute(lockType, errorType), true, 10044
        )

    fun openMessageFilterSetting(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(
            SelectableSettingFragment.Route(SettingCategory.MESSAGE_FILTER).createIntent(startPoint.getActivity())
        )

    /**
     * With the standard TakePicture contract, the callback receives true when the camera saved an
     * image to the Uri passed to launch.
     */
    fun createTakePictureLauncher(
        startPoint: NavigationStartPoint,
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<Uri> = startPoint.registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        callback
    )

    /**
     * Runs the same handler check as openExternalUrl, but launches without a result and shows no
     * toast or log when nothing can handle the URL.
     */
    fun openUrlSilently(startPoint: NavigationStartPoint, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        val pckManager = startPoint.getActivity()?.packageManager
        if (pckManager != null && intent.resolveActivity(pckManager) != null) {
            startPoint.gotoActivity(intent)
        }
    }

    /**
     * Launches the same route as openVoting, without the analytics event.
     */
    fun openEncounters(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createEncountersRoute())

    /**
     * Launches the same route as openHitlist, without the analytics event.
     */
    fun openAccountEvents(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createAccountEventsRoute())

    /**
     * Launches the same route as openMessages, without the analytics event.
     */
    fun openContacts(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createContactsRoute())

    /**
     * The ignoredOnly flag reuses the contacts route to show only ignored contacts.
     */
    fun openIgnoredContacts(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createContactsRoute(ignoredOnly = true))

    fun openGdprActivate(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createGdprActivateRoute())

    fun openGdprReject(startPoint: NavigationStartPoint, alreadyAgreed: Boolean) =
        startPoint.gotoActivity(intentFactory.createGdprRejectRoute(alreadyAgreed))

    fun openRateStart(startPoint: NavigationStartPoint, eventSource: CoubstatEventSource) =
        startPoint.gotoActivity(intentFactory.createRateStartRoute(eventSource))

    fun openSettingsList(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createSettingsRoute(false))

    /**
     * The flag is passed to the settings route; openSettingsList always passes false.
     */
    fun openSettingsScreen(startPoint: NavigationStartPoint, openPushSettings: Boolean) =
        startPoint.gotoActivity(intentFactory.createSettingsRoute(openPushSettings))

    fun openRestorePassword(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createRestorePasswordRoute())

    /**
     * Registration opens the onboarding route through navigate. openAfterSocialAuth lands here as
     * well.
     */
    fun openRegistration(startPoint: NavigationStartPoint) =
        startPoint.navigate(OnboardingFragment.Route(null, false))

    /**
     * After a social sign-in that found no account for the vendor: the registration.
     */
    fun openAfterSocialAuth(startPoint: NavigationStartPoint, vendor: AuthVendor?) = openRegistration(startPoint)

    /**
     * Note the argument order: the authorized flag comes before the start point, unlike in the
     * other methods.
     */
    fun openMobileVip(authorized: Boolean, startPoint: NavigationStartPoint) =
        startPoint.navigate(MobileVipActivateFragment.Route(authorized))

    /**
     * The URL comes from the build constants and opens in the in-app web screen with its own title
     * and the universal flag.
     */
    fun openRecommendedTechnologies(startPoint: NavigationStartPoint) = openUrlInWebView(
        startPoint, Constants.Build.recommendationsUrl, R.string.recommended_technologies_screen_title, true
    )

    /**
     * The registration promo code input.
     */
    fun openPromo(startPoint: NavigationStartPoint) = startPoint.gotoActivity(
        RegistrationPromoCodeActivity.PromoCodeActivityIntent(false).createIntent(context)
    )

    /**
     * Opens the popup without capturing its outcome; createPopupLauncher gives the caller the
     * popup's success flag.
     */
    fun openPopup(startPoint: NavigationStartPoint, popupType: PopupType) =
        startPoint.gotoActivity(intentFactory.createPopupScreenIntent(popupType, startPoint.getContainerId() + 1))

    /**
     * The popup screen builds its own intent, given the user id and the start point's container id
     * plus one.
     */
    fun openAstrostar(startPoint: NavigationStartPoint, userId: Long) =
        startPoint.gotoActivity(
            AstrostarPopupActivity.Screen(userId).createIntentWithFlags(context, startPoint.getContainerId() + 1)
        )

    /**
     * Same pattern as openAstrostar, with a given user id.
     */
    fun openTeamoCompatibility(startPoint: NavigationStartPoint, userId: Long) =
        startPoint.gotoActivity(
            TeamoScoresPopupActivity.Screen(userId).createIntentWithFlags(context, startPoint.getContainerId() + 1)
        )

    /**
     * The own account's Teamo results: the screen reads a missing user id as the current account.
     */
    fun openTeamoResults(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(
            TeamoScoresPopupActivity.Screen().createIntentWithFlags(context, startPoint.getContainerId() + 1)
        )

    /**
     * The gifts screen builds its own flagged intent with the next container id.
     */
    fun openGifts(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(MyGiftsActivity.MyGiftsLauncher().createIntentWithFlags(context, startPoint.getContainerId() + 1))

    /**
     * The new location comes back under request code 10061.
     */
    fun openLocationUpdate(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(
            UpdateLocationActivity.UpdateLocationIntent().createIntentWithFlags(context, startPoint.getContainerId() + 1),
            true, 10061
        )

    /**
     * The chosen interests come back under request code 10018.
     */
    fun openInterests(startPoint: NavigationStartPoint, destination: InterestDestination) =
        startPoint.gotoActivity(
            InterestsActivity.InterestsIntent(destination, null).createIntentWithFlags(context, startPoint.getContainerId() + 1),
            true, 10018
        )

    /**
     * The page, the optional user id and the financial status go into the launch params. This
     * intent is built from the application context with no container id.
     */
    fun openMtsTest(
        startPoint: NavigationStartPoint,
        page: MtsTestWebActivity.Page,
        userId: Int? = null,
        financialStatus: MtsFinancialStatus
    ) = startPoint.gotoActivity(MtsTestWebActivity.LaunchParams(page, userId, financialStatus).createIntent(context))

    /**
     * Opens the support form with the hide-values flag false.
     */
    fun openSupportForm(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createSupportFormRoute(false))

    /**
     * Launches the same OAuth route as openAuthVendor, but without a result request.
     */
    fun openSocialOauthWeb(
        startPoint: NavigationStartPoint,
        authState: String,
        authUrl: String,
        authVendor: AuthVendor,
        vendorApp: String
    ) = startPoint.gotoActivity(intentFactory.createSocialOauthRoute(authState, authUrl, authVendor, vendorApp))

    /**
     * Navigates to the verification route without the analytics event that openPhoneConfirmation
     * adds.
     */
    fun openVerification(startPoint: NavigationStartPoint, verificationCase: VerificationCase) =
        startPoint.navigate(intentFactory.createVerificationRoute(verificationCase))

    /**
     * The banner route receives the start point's container id plus one.
     */
    fun openFeaturedPromoBanner(startPoint: NavigationStartPoint) =
        startPoint.gotoActivity(intentFactory.createFeaturedPhotoBannerRoute(startPoint.getContainerId() + 1))
}
