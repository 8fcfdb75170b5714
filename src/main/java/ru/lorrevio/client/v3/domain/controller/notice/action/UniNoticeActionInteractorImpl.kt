/*
 * Turns a tapped notice action into its effect. execute checks the notice id and the action, sends
 * click analytics for main actions that are not NONE, and reports PROCESSED to the listener up
 * front for most action ids. It then dispatches on the action id to a navigator screen, a
 * repository or controller request, or a plain listener result. Several branches finish later:
 * favourite and ignore requests run on the I/O scope and report on the main dispatcher, while
 * photo, incognito, support-ticket and token requests report through callback objects. The
 * listener can therefore hear PROCESSED and later DONE or FAILED for the same action, and some
 * branches report nothing more.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.ExternalLinkTarget
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.data.notice.PayloadExtra
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.SupportTicketController
import ru.lorrevio.client.v3.domain.controller.TeamoController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.update.AppUpdateInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.trial.model.TrialProduct
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.verification.VerificationCase
import ru.lorrevio.client.v3.ui.verification.liveness.LivenessNavigationFacade
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

@Singleton
class UniNoticeActionInteractorImpl @Inject constructor(
    private val supportTicketController: SupportTicketController,
    private val contactsRepository: ContactRepository,
    private val accountGateway: IAccountGateway,
    private val pushNoticeActionInteractor: PushNoticeActionInteractor,
    private val profileController: ProfileController,
    private val photoAlbumController: PhotoAlbumController,
    private val noticeRepository: UniNoticeRepository,
    private val analyticsManager: AnalyticsManager,
    private val teamoController: TeamoController,
    private val navigator: Navigator,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val analyticsController: AnalyticsController,
    private val scopes: Scopes
) : UniNoticeActionInteractor {

    /**
     * startPoint is handed to the navigator calls so screens open from the caller's context.
     * actionType decides whether click analytics are sent, and payloadExtra is read only by the
     * ACTIVATE_TRIAL_VIP branch.
     */
    override fun execute(
        startPoint: NavigationStartPoint,
        noticeId: String?,
        action: Action?,
        payloadExtra: PayloadExtra?,
        actionType: NoticeActionExecutor.ActionType,
        listener: NoticeActionExecutor.ActionListener?
    ) {

        // A missing notice id, action or action id turns the whole call into a no-op with only a
        // trace log, so the listener hears nothing at all; past this guard noticeId and action are
        // non-null.
        if (noticeId == null || action == null || action.actionId == null) {
            logTrace("Looks like action is broken. Cancelling action process.")
            return
        }
        logTrace("Start processing action $action")

        // Click statistics go out only for the MAIN button and never for NONE, so secondary
        // buttons do not count as notice clicks; the extra push-permission event applies only to
        // the like-push notice.
        if (action.actionId != ActionId.NONE && actionType == NoticeActionExecutor.ActionType.MAIN) {
            analyticsManager.sendUniNoticeClickStatistics(noticeId)
            trackPushPermissionClick(noticeId)
        }
        // PROCESSED is reported before the branch runs, so asynchronous branches can later add
        // DONE or FAILED; support-ticket and incognito actions skip this and report only through
        // their callbacks.
        if (isActionProcessable(action)) {
            listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.PROCESSED))
        }

        // eventSourceCode feeds only the coins showcase; event, which carries the notice id as its
        // source string, feeds the likes, coins, gifts and boost showcases.
        val eventSourceCode = getEventSourceCode(noticeId)
        val event = createEventFrom(noticeId)
        // Branches are matched by action id, and an id not listed only logs at debug level;
        // several ids share a screen, e.g. OPEN_MY_PROFILE, OPEN_PROFILE_SETTINGS and
        // EDIT_ABOUT_ME all open the own profile.
        when (action.actionId) {
            ActionId.OPEN_MY_PROFILE -> navigator.openMyProfile(startPoint)
            ActionId.OPEN_CONTACT_LIST -> navigator.openMessages(startPoint)
            ActionId.OPEN_EVENTS -> navigator.openHitlist(startPoint)
            ActionId.OPEN_SET_PRIVACY -> {
                // The same privacy action opens the hide-profile setting for the not-in-search
                // notice and the privacy policy for any other notice.
                if (noticeId == NoticeId.MAKETOP_USER_NOT_IN_SEARCH.id) {
                    navigator.openHideProfileSetting(startPoint)
                } else {
                    navigator.openPrivacyPolicy(startPoint)
                }
            }
            ActionId.OPEN_LIKES_SHOWCASE -> navigator.openVotingShowcase(
                startPoint = startPoint,
                source = event,
                caller = SalesCaller.NOTICE_FCHDPHOTO
            )
            ActionId.OPEN_VIP_SHOWCASE -> {
                // The sales caller depends on the notice: the stop-chat-photo-required notice is
                // credited to the messenger caller and every other notice to NOTICE_VIP; the
                // opening place comes from getVipOpeningPlace.
                val caller = if (noticeId == NoticeId.STOP_CHAT_PHOTO_REQUIRED.id) {
                    SalesCaller.MESSENGER_STOPCHAT_NOPHOTO_VIP
                } else {
                    SalesCaller.NOTICE_VIP
                }
                navigator.openVipShowcase(startPoint, getVipOpeningPlace(noticeId), caller = caller)
                // Only the stop-chat notice also gets DONE, so for that notice the listener
                // receives PROCESSED and then DONE once the showcase has been asked to open.
                if (noticeId == NoticeId.STOP_CHAT_PHOTO_REQUIRED.id) {
                    listener?.onActionResult(
                        NoticeActionExecutor.ActionResultInfo(
                            noticeId,
                            action,
                            NoticeActionExecutor.ActionResult.DONE
                        )
                    )
                }
            }
            // Unlike OPEN_LIKES_SHOWCASE, this passes a fixed popup event source instead of the
            // notice-derived event, plus a positional false flag, with the same sales caller.
            ActionId.OPEN_FEATURED_PHOTO_SHOWCASE -> navigator.openVotingShowcase(startPoint, CoubstatFromEvent(CoubstatEventSource.POPUP), false, SalesCaller.NOTICE_FCHDPHOTO)

            ActionId.OPEN_EXTERNAL_LINK -> {
                // The link target picks the opener: in-app browser tab, web view, or openUrlOrFail
                // for a null data block, a null target or any other target. A missing link becomes
                // the empty string instead of skipping the call.
                when (action.data?.externalLinkTarget) {
                    ExternalLinkTarget.INAPP_BROWSER -> {
                        navigator.openCustomTab(startPoint, action.data?.link ?: "")
                    }
                    ExternalLinkTarget.WEBVIEW -> {
                        navigator.openUrlInWebView(startPoint, action.data?.link ?: "")
                    }
                    else -> { navigator.openUrlOrFail(startPoint, action.data?.link ?: "") }
                }
            }
            ActionId.OPEN_PHOTO_VERIFICATION -> {
                // The banned-user notice marks this as account restoration: only then is the
                // confirm-photo click tracked here and the verification-started event sent later.
                val isForRestoringAccount = noticeId == NoticeId.USER_BANNED.id
                if (isForRestoringAccount) {
                    trackCoubstatEvent(CoubstatEventId.MPV_CLICK_CONFIRM_PHOTO)
                }
                // trackVerificationStarted runs only when the facade invokes
                // onPhotoVerificationOpened, not at this point.
                val navigationFacade = LivenessNavigationFacade(
                    startPoint = startPoint,
                    navigator = navigator,
                    onPhotoVerificationOpened = { trackVerificationStarted(isForRestoringAccount) }
                )
                navigationFacade.showLivenessInfo(noticeId)

            }
            ActionId.OPEN_TEXT_AGREE -> navigator.openUserAgreement(startPoint)
            ActionId.OPEN_TEXT_CONFIDENTIALITY -> navigator.openPrivacyPolicy(startPoint)
            ActionId.OPEN_SETTINGS -> navigator.openSettingsList(startPoint)
            // Fetches the notice named in the action data, not the current one; a null id there
            // makes this a no-op.
            ActionId.SHOW_ANOTHER_UNI_NOTICE -> showAnotherUniNotice(action.data?.noticeId)
            // CLOSE_STOREFRONT and CONFIRM do nothing but add DONE after the earlier PROCESSED.
            ActionId.CLOSE_STOREFRONT -> listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            ActionId.OPEN_COINS_SHOWCASE -> navigator.openCoinsShowcase(startPoint, eventSourceCode, event, caller = SalesCaller.NOTICE_TOPUP)
            ActionId.OPEN_PROFILE_SETTINGS -> navigator.openMyProfile(startPoint)
            ActionId.CONFIRM -> listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            ActionId.ENABLE_PUSHES -> {
                // Only the like-push and message-push notices map to a section, events or
                // messages; for any other notice ENABLE_PUSHES does nothing beyond the PROCESSED
                // report.
                when (noticeId) {
                    NoticeId.NEED_TO_ENABLE_LIKE_PUSH_NOTIFICATIONS.id -> {
                        pushNoticeActionInteractor.navigateIfEnabled(startPoint, "events")
                    }
                    NoticeId.NEED_TO_ENABLE_MSG_PUSH_NOTIFICATIONS.id -> {
                        pushNoticeActionInteractor.navigateIfEnabled(startPoint, "messages")
                    }
                }
            }
            ActionId.OPEN_SET_VIP -> navigator.openSettingsList(startPoint)
            ActionId.ENABLE_SETTING_MESSAGES_ONLY_FROM_VERIFIED -> navigator.openMessageFilterSetting(startPoint)
            ActionId.OPEN_SET_NOTICE -> navigator.openPushSettings(startPoint)
            ActionId.OPEN_VERIFICATION -> navigator.openVerification(startPoint, VerificationCase.DEFAULT)
            ActionId.OPEN_GIFTS_SHOWCASE -> {
                // The `?: return` in the argument exits execute itself when the recipient id is
                // missing, before the navigator is called, so no screen opens and the listener
                // keeps only PROCESSED.
                navigator.openGiftsShowcase(
                    startPoint = startPoint,
                    recipientId = action.data?.recipientId ?: return,
                    source = event,
                    caller = SalesCaller.NOTICE_GIFT
                )
            }
            ActionId.OPEN_UP_SHOWCASE -> navigator.openBoostShowcase(startPoint, event, caller = SalesCaller.NOTICE_MAKETOP)
            // A missing user id returns from execute before addToFavourite is entered, so no DONE
            // follows the PROCESSED report.
            ActionId.ADD_TO_FAVORITE -> addToFavourite(
                noticeId = noticeId,
                action = action,
                anketaId = action.data?.userId ?: return,
                listener = listener
            )
            // Same early return as ADD_TO_FAVOURITE when the user id is missing.
            ActionId.ADD_TO_IGNORE -> addToIgnore(
                noticeId = noticeId,
                action = action,
                anketaId = action.data?.userId ?: return,
                listener = listener
            )
            // No PROCESSED was sent for this id, so the listener hears only the DONE or FAILED
            // from disableIncognito.
            ActionId.TURN_OFF_INCOGNITO -> disableIncognito(
                noticeId = noticeId,
                action = action,
                listener = listener
            )
            ActionId.UNDELETE_PHOTO -> {
                // A missing photo id is replaced by -3L and the request still goes out; failure,
                // error and success all report DONE, so the listener cannot tell the outcomes
                // apart.
                photoAlbumController.deletePhotoFromAlbum(
                    action.data?.photoId ?: -3L, object : Callbacks.PhotoDeleteCallback {
                    override fun onPhotoDeleteFailed() {
                        listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
                    }

                    override fun onError(error: ProcessErrorInfo?) {
                        listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
                    }

                    override fun onSuccess() {
                        listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
                    }
                })
            }
            ActionId.OPEN_SUPPORT_TICKET -> {
                // delayNotice is false only for the support-tickets notice itself; every other
                // notice opens the ticket with true.
                openSupportTicket(noticeId, action, listener, NoticeId.SUPPORT_TICKETS_NOTICE_ID.id != noticeId)
                // For the billing-payment-methods notice a chat with the fixed recipient 4 also
                // opens right after the ticket request starts, without waiting for its result.
                if (noticeId == NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id) {
                    navigator.openChat(startPoint = startPoint, recipientId = 4)
                }
            }
            ActionId.OPEN_PHOTO_UPLOAD_RULES -> navigator.openUploadRules(startPoint)
            ActionId.OPEN_UPLOAD_RULES -> navigator.openUploadRules(startPoint)
            ActionId.OPEN_UPLOAD_PHOTO -> {
                navigator.openUploadContent(startPoint, UploadContentScenario.PHOTO_FOR_SERVICES)
                // Only the stop-chat notice sends the upload-photo click event, and it is sent
                // after navigation is requested.
                if (noticeId == NoticeId.STOP_CHAT_PHOTO_REQUIRED.id) {
                    sendCoubstatEvent(
                        CoubstatEventId.SC_CLICK_UPLOAD_PHOTO,
                        CoubstatEventSource.NOTICE_ACTION,
                        CoubstatEventType.CLICK
                    )
                }
            }
            ActionId.CREATE_SUPPORT_TICKET -> {
                // Authorized users get a support chat with the recipient from supportUserId, or 4
                // when absent; unauthorized users get the default email composer instead.
                if (accountGateway.isAuthorized) {
                    val isForRestoringAccount = noticeId == NoticeId.USER_BANNED.id
                    // For the banned-user notice only the contact-support click is tracked and no
                    // ticket is opened; other notices open a ticket first, whose result reaches
                    // the listener later through openSupportTicket.
                    if (isForRestoringAccount) {
                        trackCoubstatEvent(CoubstatEventId.MPV_CLICK_CONTACT_SUPPORT)
                    } else {
                        openSupportTicket(noticeId, action, listener)
                    }
                    navigator.openChat(
                        startPoint = startPoint,
                        recipientId = action.data?.supportUserId ?: 4L
                    )
                } else {
                    navigator.openEmailComposerDefault(startPoint)
                }
            }
            ActionId.CREATE_SUPPORT_EMAIL -> navigator.openEmailComposerDefault(startPoint)
            ActionId.OPEN_MESSAGING -> {
                // Unlike the other branches, a missing user id here throws IllegalStateException
                // out of execute, after PROCESSED has already been reported; the message names the
                // action id.
                navigator.openChat(
                    startPoint = startPoint,
                    recipientId = action.data?.userId ?: throw IllegalStateException(
                        "Unknown action ${action.actionId}"
                    )
                )
            }
            // The event source here carries both the notice-action source and the notice id, and
            // the opening place is fixed to ADVERTISING instead of being derived from the notice.
            ActionId.SHOWCASE_VIP_ADV_BLOCK_SLIDE -> navigator.openVipShowcase(
                startPoint = startPoint,
                openedFrom = VipOpeningPlace.ADVERTISING,
                eventSource = CoubstatFromEvent(CoubstatEventSource.NOTICE_ACTION, noticeId),
                caller = SalesCaller.NOTICE_AD_BLOCK
            )
            ActionId.REQUEST_INCOGNITO_ACCESS -> {
                // DONE is reported before the request is sent, and both callbacks ignore the
                // outcome, so the result of notifyAnketa never reaches the listener; a missing
                // user id is sent as -1L.
                listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
                profileController.notifyAnketa(
                    action.data?.userId ?: -1L,
                    object : Callbacks.ApiCallback {
                        override fun onSuccess(message: String?) = Unit
                        override fun onError(error: ProcessErrorInfo?) = Unit
                    }
                )
            }
            ActionId.OPEN_SEARCH_FILTERS -> navigator.openSearchFilters(startPoint)
            ActionId.OPEN_ENCOUNTERS_FILTERS -> navigator.openEncountersFilters(startPoint)
            ActionId.OPEN_ENCOUNTERS -> navigator.openVoting(startPoint)
            ActionId.OPEN_SEARCH -> navigator.openSearch(startPoint)
            ActionId.EDIT_ABOUT_ME -> navigator.openMyProfile(startPoint)
            ActionId.OPEN_ADD_PHOTO -> navigator.openUploadContent(startPoint, UploadContentScenario.PHOTO_FOR_SERVICES)
            ActionId.CONFIRM_PHOTO_DELETION -> deletePhotos(
                ids = action.data?.photoIds ?: return,
                noticeId = noticeId,
                action = action,
                listener = listener
            )
            // These three verification ids only report DONE; nothing is opened here.
            ActionId.OPEN_TELEGRAM_FOR_PROFILE_VERIFICATION -> listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            ActionId.OPEN_VIBER_FOR_PROFILE_VERIFICATION -> listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            ActionId.OPEN_WHATSAPP_FOR_PROFILE_VERIFICATION -> listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            ActionId.OPEN_OAUTH -> {
                // The vendor descriptor, the auth state extracted from its URL and its vendor must
                // all be present; otherwise the payload is logged and execute returns, with
                // PROCESSED already reported.
                val url = action.data?.oauthVendor
                val hashCode = UriUtils.extractAuthState(url?.url)
                val vendor = url?.vendor
                if (url == null || hashCode == null || vendor == null) {
                    logDebug("Unsupported action payload: ${action.data}")
                    return
                }
                logTrace("Open Oauth '${url.name}': ${url.url}")
                navigator.openAuthVendor(startPoint, hashCode, url.url, vendor, url.app)
            }
            // Delegates to the update interactor with the notice id; no listener result follows
            // PROCESSED.
            ActionId.UPDATE_APP -> appUpdateInteractor.openNotice(startPoint, noticeId)
            ActionId.REQUEST_MAMBA_PASSWORD -> listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            // orEmpty gives the same empty-string fallback as the `?: ""` in the external-link
            // branch.
            ActionId.OPEN_EXTERNAL_MESSENGER -> navigator.openUrlSilently(startPoint, action.data?.link.orEmpty())
            ActionId.PASSWORD_RECOVERY -> navigator.openRestorePassword(startPoint)
            // The token request is asynchronous: a token opens its URL and then reports DONE, an
            // error reports FAILED, each after the earlier PROCESSED.
            ActionId.LOGIN_TO_TEAMO -> teamoController.requestToken(object : Callbacks.TeamoTokenCallback {
                override fun onTeamoToken(url: String) {
                    navigator.openUrlView(startPoint, url)
                    listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.FAILED))
                }
            })
            ActionId.ACTIVATE_TRIAL_VIP -> {
                // All four payload fields must be non-null or nothing opens and no further result
                // is sent; for example, an orderId with a null trialVolume skips the trial screen.
                with(payloadExtra) {
                    val orderId = payloadExtra?.orderId
                    val trialProduct = payloadExtra?.trialProduct
                    val trial = payloadExtra?.trial
                    val trialVolume = payloadExtra?.trialVolume
                    if (orderId != null && trialProduct != null && trial != null && trialVolume != null) {
                        val product = TrialProduct(orderId = orderId, productId = trialProduct, trialDays = trial, subscribeDays = trialVolume)
                        navigator.openTrialProduct(startPoint, product)
                    }
                }
            }
            ActionId.GOOGLE_SUB_CENTER -> navigator.openGoogleSubscriptionCenter(startPoint)
            ActionId.SHOW_EDNA_WIDGET -> navigator.openSupportOrPush(startPoint)
            ActionId.SHOW_THIS_IS_ME_WIDGET -> navigator.openDefaultScreen(startPoint)
            else -> logDebug("Unknown action ${action.actionId}")
        }
    }

    /**
     * Runs the favourite request on the I/O scope and switches to the main dispatcher before
     * calling the listener; Success and Failure both report the same DONE info, so the listener
     * learns only that the request finished.
     */
    private fun addToFavourite(
        noticeId: String?,
        action: Action,
        anketaId: Long,
        listener: NoticeActionExecutor.ActionListener?
    ) {
        // The DONE info is built once before launching and reused by both outcomes.
        val actionInfo = NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE)
        scopes.ioScope.launch {
            val response = contactsRepository.setFavourite(listOf(anketaId), true)
            if (response is Result.Success) {
                withContext(scopes.mainDispatcher) {
                    listener?.onActionResult(actionInfo)
                }
            }
            if (response is Result.Failure) {
                withContext(scopes.mainDispatcher) {
                    listener?.onActionResult(actionInfo)
                }
            }
        }
    }

    /**
     * Follows the same I/O-then-main pattern as addToFavourite, but on success it also asks the
     * notice repository for the user-added-to-ignore notice, after DONE has been reported; on
     * failure only DONE is sent.
     */
    private fun addToIgnore(
        noticeId: String?,
        action: Action,
        anketaId: Long,
        listener: NoticeActionExecutor.ActionListener?
    ) {
        val actionInfo = NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE)
        scopes.ioScope.launch {
            val result = contactsRepository.setIgnored(listOf(anketaId), true)
            when (result) {
                is Result.Success -> {
                    withContext(scopes.mainDispatcher) {
                        listener?.onActionResult(actionInfo)
                        noticeRepository.fetchNoticeIfNoTimeout(NoticeId.USER_ADDED_TO_IGNORE)
                    }
                }
                is Result.Failure -> {
                    withContext(scopes.mainDispatcher) {
                        listener?.onActionResult(actionInfo)
                    }
                }
            }
        }
    }

    /**
     * Sends one delete request per photo id, and each reports on its own: DONE on success, FAILED
     * on failure or error. With three ids the listener gets three results in whatever order the
     * callbacks arrive, and an empty or null list gives none.
     */
    private fun deletePhotos(ids: List<Long>?, noticeId: String?, action: Action, listener: NoticeActionExecutor.ActionListener?) {
        val actionInfo = NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE)
        ids?.forEach { photoId ->
            photoAlbumController.deletePhoto(photoId, object : Callbacks.PhotoDeleteCallback {
                override fun onPhotoDeleteFailed() {
                    val failedInfo = NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.FAILED)
                    listener?.onActionResult(failedInfo)
                }

                override fun onError(error: ProcessErrorInfo?) {
                    val failedInfo = NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.FAILED)
                    listener?.onActionResult(failedInfo)
                }

                override fun onSuccess() {
                    listener?.onActionResult(actionInfo)
                }
            })
        }
    }

    /**
     * On success the account's VIP trial flag is cleared before DONE is reported; on error only
     * FAILED is sent and the flag is not touched here.
     */
    private fun disableIncognito(noticeId: String?, action: Action, listener: NoticeActionExecutor.ActionListener?) {
        profileController.postCommon(object : Callbacks.ApiCallback {
            override fun onSuccess(message: String?) {
                accountGateway.setVipTrial(false)
                listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            }

            override fun onError(error: ProcessErrorInfo?) {
                listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.FAILED))
            }
        })
    }

    /**
     * Wraps the notice id as the string source of the analytics event passed to the showcases.
     */
    private fun createEventFrom(noticeId: String?) = CoubstatFromEvent(strSource = noticeId)

    /**
     * Two filter-related notices map to code 4 and every other notice, null included, to 1; e.g.
     * the fill-profile-for-advanced-search notice yields 4.
     */
    private fun getEventSourceCode(noticeId: String?): Int {
        return if (noticeId == NoticeId.VERIFY_PHOTO_FOR_FILTERING_BY_VERIFICATION.id ||
            noticeId == NoticeId.FILL_PROFILE_FOR_ADVANCED_SEARCH.id
        ) {
            EVENT_SOURCE_CODE_OPEN_FILTERS_VERIFICATION
        } else {
            EVENT_SOURCE_CODE_OPEN_NOTICE
        }
    }

    /**
     * Three filter-related notices open the VIP showcase as ADVANCED_FILTERS, the missed-match
     * notice as DISLIKE_CANCEL, and any other or null id as DIRECT.
     */
    private fun getVipOpeningPlace(noticeId: String?): VipOpeningPlace {
        return when (noticeId) {
            NoticeId.RATING_ADVANCED_FILTERS_RESTRICTED.id -> VipOpeningPlace.ADVANCED_FILTERS
            NoticeId.VERIFY_PHOTO_FOR_FILTERING_BY_VERIFICATION.id -> VipOpeningPlace.ADVANCED_FILTERS
            NoticeId.FILL_PROFILE_FOR_ADVANCED_SEARCH.id -> VipOpeningPlace.ADVANCED_FILTERS
            NoticeId.RATING_MATCH_WAS_MISSED.id -> VipOpeningPlace.DISLIKE_CANCEL
            else -> VipOpeningPlace.DIRECT
        }
    }

    /**
     * Decides whether execute reports PROCESSED before dispatch: false for support tickets and
     * incognito, which report through their callbacks, and for a null id, which execute has
     * already rejected.
     */
    private fun isActionProcessable(action: Action?): Boolean {
        return when (action?.actionId) {
            ActionId.OPEN_SUPPORT_TICKET -> false
            ActionId.TURN_OFF_INCOGNITO -> false
            null -> false
            else -> true
        }
    }

    /**
     * Opens a ticket asynchronously and maps success to DONE and error to FAILED; delayNotice
     * defaults to true and is passed through unchanged.
     */
    private fun openSupportTicket(
        noticeId: String?,
        action: Action,
        listener: NoticeActionExecutor.ActionListener?,
        delayNotice: Boolean = true
    ) {
        supportTicketController.openTicket(object : Callbacks.ApiCallback {

            override fun onSuccess(message: String?) {
                listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.DONE))
            }

            override fun onError(error: ProcessErrorInfo?) {
                listener?.onActionResult(NoticeActionExecutor.ActionResultInfo(noticeId, action, NoticeActionExecutor.ActionResult.FAILED))
            }
        }, delayNotice)
    }

    /**
     * Only the like-push notice has a mapped event; any other id, the message-push notice
     * included, sends nothing.
     */
    private fun trackPushPermissionClick(noticeId: String?) {
        val eventId = when (noticeId) {
            NoticeId.NEED_TO_ENABLE_LIKE_PUSH_NOTIFICATIONS.id ->
                CoubstatEventId.REQUEST_PERMISSIONS_NOTIFICATION_INTERNAL_PUSH_CLICK
            else -> null
        }

        if (eventId != null) {
            trackCoubstatEvent(eventId)
        }
    }

    /**
     * Every analytics event in this class reaches the analytics controller through here;
     * trackCoubstatEvent adds defaults on top of it.
     */
    private fun sendCoubstatEvent(
        coubstatEventId: CoubstatEventId,
        eventSource: CoubstatEventSource,
        eventType: CoubstatEventType
    ) {
        analyticsController.sendCoubstatEvents(
            eventId = coubstatEventId,
            eventSource = eventSource,
            eventType = eventType
        )
    }

    /**
     * Defaults to a click from the notice-action source, so callers pass only what differs, as
     * trackVerificationStarted does with OPEN.
     */
    private fun trackCoubstatEvent(
        id: CoubstatEventId,
        source: CoubstatEventSource = CoubstatEventSource.NOTICE_ACTION,
        type: CoubstatEventType = CoubstatEventType.CLICK
    ) {
        sendCoubstatEvent(
            coubstatEventId = id,
            eventSource = source,
            eventType = type
        )
    }

    /**
     * A null id is ignored; otherwise the named notice goes through the same repository call used
     * after adding a user to ignore.
     */
    private fun showAnotherUniNotice(noticeId: String?) {
        if (noticeId != null) {
            noticeRepository.fetchNoticeIfNoTimeout(noticeId)
        }
    }

    /**
     * Sends an open-type event only for account restoration; it is called from the facade
     * callback, so it fires when the verification screen opens, not when the action is tapped.
     */
    private fun trackVerificationStarted(isForRestoringAccount: Boolean) {
        if (isForRestoringAccount) {
            trackCoubstatEvent(
                CoubstatEventId.MPV_VERIFICATION_PROCESS_HAS_STARTED,
                type = CoubstatEventType.OPEN
            )
        }
    }

    /**
     * Codes passed as eventSourceCode to the coins showcase, chosen by getEventSourceCode.
     */
    companion object {
        private const val EVENT_SOURCE_CODE_OPEN_FILTERS_VERIFICATION = 4
        private const val EVENT_SOURCE_CODE_OPEN_NOTICE = 1
    }

}
