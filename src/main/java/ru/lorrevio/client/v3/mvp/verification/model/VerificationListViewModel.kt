/*
 * Loads the user's verification info through VerificationController and turns it into a ListState
 * of visible verification methods, the profile avatar and an overall confirm status. start, reload
 * and refresh all go through loadVerificationInfo. It moves loadingState to LOADING and then to
 * SUCCESS or ERROR, and on success it hands the info to buildMethodList. buildMethodList filters
 * and maps the methods, dispatches listState, and compares the photo moderation status with the
 * one kept from the previous build to decide whether to fire unblocker. The blocked flag from
 * start and the cachedAllowed flag from the first build feed trackConfirmedEvent.
 */
package ru.lorrevio.client.v3.mvp.verification.model

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.IVkVerificationMethod
import ru.lorrevio.client.v2.network.api.data.verification.VerificationStatus
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationState
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.core_module.verification.VerificationMethod
import unnamed.StateFlowBool
import ru.lorrevio.client.core_module.verification.PhotoVerificationMethod
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor
import unnamed.StateHelper
import unnamed.VerificationCallback
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForVerificationFactory
import ru.lorrevio.client.core_module.verification.VkConnectVerificationMethod

class VerificationListViewModel(private val verificationController: VerificationController,
                                private val verificationMethodsProvider: SocialAuthorizePresenterForVerificationFactory,
                                private val accountGateway: AccountGateway,
                                private val photoVerificationStateInteractor: PhotoVerificationStateInteractor,
                                private val analyticsManager: AnalyticsManager) : BaseViewModel() {

    /**
     * Snapshot pushed to listState; profileAvatar falls back to an empty string when the account
     * has no avatar.
     */
    data class ListState(val methods: List<VerificationMethod>,
                         val profileAvatar: String,
                         val profileConfirmStatus: ProfileConfirmStatus)

    /**
     * Summary derived in buildMethodList from the numeric statuses of the listed methods; the rule
     * is spelled out there.
     */
    enum class ProfileConfirmStatus {
        ALL_CONFIRM,
        HAS_FOUL,
        NOT_CONFIRMED,
    }

    /**
     * Set only by the first start call; reload and refresh keep the value given then.
     */
    private var blocked = false
    private var loaded = false
    /**
     * Photo moderation status seen by the previous buildMethodList run; it is null until the first
     * run, so the first run can never trigger unblocker.
     */
    private var moderationStatus: PhotoModerationStatus? = null

    val loadingState = StateFlowBool<LoadingState>()
    val listState = StateFlowBool<ListState>()

    /**
     * Запоминается при первом построении списка: пользователь заблокирован,
     * и среди методов нет подтвержденных и нарушенных
     */
    private var cachedAllowed: Boolean? = null

    /**
     * Fired when a blocked user's photo goes from MODERATION in one list build to APPROVED in the
     * next.
     */
    val unblocker = NoDataEventLiveData()

    fun reload() {
        loadVerificationInfo()
    }

    /**
     * Runs once per view model: later calls return early, so a different blocked value passed
     * later is ignored. loaded is set after the request call returns, whatever the request's
     * outcome.
     */
    fun start(blocked: Boolean) {
        if (loaded) return
        this.blocked = blocked

        loadVerificationInfo()

        loaded = true
    }

    private fun loadVerificationInfo() {
        // LOADING is published before the request, and every path through the callback then
        // replaces it with SUCCESS or ERROR.
        StateHelper.update(loadingState, LoadingState.LOADING)

        verificationController.getVerificationInfo(object : VerificationCallback {
            override fun onVerificationInfoReceived(verificationInfo: IVerificationInfo?) {
                // A null info counts as a failed load, and listState keeps its previous value.
                verificationInfo ?: run {
                    StateHelper.update(loadingState, LoadingState.ERROR)
                    return
                }
                // SUCCESS is published before the list is built, so observers can see it one step
                // ahead of the new listState.
                StateHelper.update(loadingState, LoadingState.SUCCESS)

                buildMethodList(verificationInfo)
            }

            override fun onError(error: ProcessErrorInfo?) {
                StateHelper.update(loadingState, LoadingState.ERROR)
            }
        })
    }

    /**
     * Собирает список доступных методов верификации и обновляет состояние списка
     */
    private fun buildMethodList(info: IVerificationInfo) {
        val methodList = mutableListOf<VerificationMethod>()

        // Each entry pairs a numeric method id with a method that may be null; null methods and
        // methods that are not allowed are skipped below.
        val methods = verificationMethodsProvider.getVerificationMethods(info)

        /**
         * Статус фото. По дефолту [PhotoModerationStatus.NOT_STARTED]
         */
        var photoModerationStatus: PhotoModerationStatus = PhotoModerationStatus.NOT_STARTED

        for (methodJ in methods) {
            var id = methodJ.first
            var method = methodJ.second
            method?.let {
                // Недоступные методы пропускаются
                if (!it.isAllowed) return@let

                // Numeric status used by the list items and the summary below: CONFIRMED gives 1,
                // PREVIOUSLY_CONFIRMED gives 2, and anything else, including null, gives 0.
                val status = when (method?.status) {
                    VerificationStatus.CONFIRMED -> 1
                    VerificationStatus.PREVIOUSLY_CONFIRMED -> 2
                    else -> 0 //NOT_CONFIRMED
                }
                when (id) {
                    // Only the photo method updates photoModerationStatus, so without an allowed
                    // photo method it stays NOT_STARTED. The foul code maps the photo state to a
                    // number from 0 to 4 (for example STATE_MODERATION gives 3, and a rejected
                    // photo with a moderated portrait gives 4), and it is passed to
                    // PhotoVerificationMethod with the id.
                    2 -> {//Photo
                        photoModerationStatus = method?.photoModerationStatus ?: PhotoModerationStatus.NOT_STARTED
                        val photoVerificationState = photoVerificationStateInteractor.getState(it)
                        // This when has no else branch, so it must cover every
                        // PhotoVerificationState; a new state needs a branch here.
                        val foul = when (photoVerificationState) {
                            PhotoVerificationState.STATE_MODERATION -> 3
                            PhotoVerificationState.STATE_HAS_VERIFIED_PORTRAIT_HAS_VERIFIED -> 1
                            PhotoVerificationState.STATE_HAS_MODERATED_PORTRAIT_NOT_VERIFIED, PhotoVerificationState.STATE_NO_MODERATED_PORTRAIT_NOT_VERIFIED -> 0
                            PhotoVerificationState.STATE_HAS_MODERATED_PORTRAIT_PHOTO_REJECTED -> 4
                            PhotoVerificationState.STATE_NO_MODERATED_PORTRAIT_PHOTO_REJECTED,
                            PhotoVerificationState.STATE_NO_VERIFIED_PORTRAIT_HAS_VERIFIED -> 2
                        }
                        methodList.add(PhotoVerificationMethod(photoVerificationStateInteractor.toPhotoVerification(photoVerificationState), id, foul))
                    }
                    3 -> {//Documents

                        //Логика такая.
                        //Если вк не подключено то метод добавляется
                        //Если вк не подтверждено, а документы подтверждены, то метод добавляется
                        //В остальных случаях метод не добавляется

                        val vkVerification: IVerificationMethod? =
                            (methods.firstOrNull { it.first == 10 })
                                ?.second

                        // Vk верификация не подлючена
                        // Или вк не подтверждено, а документы подтверждены
                        if (vkVerification == null
                            || vkVerification.status == VerificationStatus.NOT_CONFIRMED
                            && (method?.status == VerificationStatus.CONFIRMED
                                    || method?.status == VerificationStatus.PREVIOUSLY_CONFIRMED)
                        ) {
                            // Worked cases: VK NOT_CONFIRMED with documents CONFIRMED adds
                            // documents, while VK CONFIRMED, or both NOT_CONFIRMED, leaves
                            // documents out. The VK lookup ignores isAllowed, and an id 10 entry
                            // with a null method counts as not connected.
                            methodList.add(VerificationMethod(id, status))
                        }
                    }
                    // Mirror of the documents rule: VK is hidden only when documents are present
                    // with a status other than NOT_CONFIRMED while VK is NOT_CONFIRMED. For
                    // example, VK NOT_CONFIRMED with documents CONFIRMED hides VK, and VK
                    // CONFIRMED keeps it whatever the documents status is.
                    10 -> { //Vk
                        val documentsVerification: IVerificationMethod? =
                            (methods.firstOrNull { it.first == 3 })
                                ?.second

                        // Документы не подключены
                        // Или нет ситуации, когда вк не подтверждено, а документы подтверждены
                        if (documentsVerification == null
                            || !(method?.status == VerificationStatus.NOT_CONFIRMED
                                    && documentsVerification.status != VerificationStatus.NOT_CONFIRMED)
                        ) {
                            // A Vk method that carries a profile becomes a VkConnectVerificationMethod. Any
                            // other Vk method falls back to a plain item.
                            if (method is IVkVerificationMethod) {
                                methodList.add(VkConnectVerificationMethod(method.profile, status, id))
                            } else {
                                methodList.add(VerificationMethod(id, status))
                            }
                        }
                    }
                    else -> {
                        //В этой ветке происходит добавление методов по умолчанию
                        methodList.add(VerificationMethod(id, status))
                    }
                }
            }

        }

        var hasConfirm = false
        var hasNotConfirm = false
        var hasFoul = false

        // Only the codes 0, 1 and 2 set a flag; an item with any other status value affects none
        // of them.
        methodList.forEach {
            when (it.status) {
                0 -> hasNotConfirm = true
                1 -> hasConfirm = true
                2 -> hasFoul = true
            }
        }

        // ALL_CONFIRM needs at least one 1 and no 0 or 2. HAS_FOUL needs a 2 and no 1. Everything
        // else, including an empty list, is NOT_CONFIRMED. For example, statuses [1, 0] give
        // NOT_CONFIRMED, [2, 0] give HAS_FOUL and [1, 1] give ALL_CONFIRM.
        val profileConfirmStatus = when {
            hasConfirm && (!hasNotConfirm && !hasFoul) -> ProfileConfirmStatus.ALL_CONFIRM
            hasFoul && !hasConfirm -> ProfileConfirmStatus.HAS_FOUL
            else -> ProfileConfirmStatus.NOT_CONFIRMED
        }

        // Fixed on the first successful build only; later reloads never change it, so
        // trackConfirmedEvent reflects the state seen first.
        if (cachedAllowed == null) {
            cachedAllowed = !hasConfirm
                    && !hasFoul
                    && blocked
        }

        val avatar = accountGateway.avatar.orEmpty()
        listState.dispatch(ListState(methodList, avatar, profileConfirmStatus))


        // The unblock needs two builds in a row, the earlier with MODERATION and the later with
        // APPROVED. moderationStatus is overwritten on every build right after this check, so one
        // transition fires only once.
        if (blocked
            && moderationStatus == PhotoModerationStatus.MODERATION
            && photoModerationStatus == PhotoModerationStatus.APPROVED
        ) {
            Logger.log(this, "Photo approved for blocked user. Unblock")
            unblocker.trigger()
        }
        moderationStatus = photoModerationStatus
    }

    /**
     * Отправить аналитику, если подтверждение произошло и запомненный признак выставлен
     */
    fun trackConfirmedEvent(confirmed: Boolean) {
        // Sends the event only when the first list build found a blocked user with no method at
        // status 1 or 2 and the caller reports a confirmation. Before any build cachedAllowed is
        // null, so nothing is sent.
        if (cachedAllowed == true
            && confirmed
        ) {
            analyticsManager.sendConfirmedEvent()
        }
    }

    /**
     * Same request as reload; neither resets loaded, blocked or cachedAllowed.
     */
    fun refresh() {
        loadVerificationInfo()
    }
}
