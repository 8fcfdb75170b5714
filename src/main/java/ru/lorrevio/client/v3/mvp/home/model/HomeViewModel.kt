/*
 * Backs the home screen, which switches between page indices 0 and 1, with -1 meaning no page is
 * chosen. A page comes from an explicit index, from the index saved in session settings, or from
 * the start screen the home controller returns. Every path ends in applyPage, which saves the
 * page, reports screen entry and publishes the page through pageLive. A pending page held in an
 * atomic integer is checked on each apply and can turn into a tab switch event. The view observes
 * separate event streams for page requests, tab switches, actions and messages.
 */
package ru.lorrevio.client.v3.mvp.home.model

import javax.inject.Inject
import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicInteger
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository
import ru.lorrevio.client.v3.domain.controller.HomeController
import ru.lorrevio.client.v3.domain.controller.HoroscopeController
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.HomeRepository
import unnamed.Logger
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadAbTestInteractor
import unnamed.ScreenCallback
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v2.shortcut.ShortcutManager
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.domain.interactors.ShowVipTrialPromoInteractor

class HomeViewModel @Inject constructor(
        private val shortcutManager: ShortcutManager,
        private val globalScreenInteractor: GlobalScreenEventInteractor,
        private val accountGateway: AccountGateway,
        private val sessionSettingsGateway: SessionSettingsGateway,
        private val appSettingsGateway: AppSettingsGateway,
        private val homeController: HomeController,
        private val horoscopeController: HoroscopeController,
        private val analyticsManager: AnalyticsManager,
        private val vipTrialPromoInteractor: ShowVipTrialPromoInteractor,
        private val homeRepository: HomeRepository,
        private val networkConnectionInteractor: NetworkConnectionInteractor<HomeRepository>,
        private val mobileVipActivationRepo: MobileVipRepository,
        private val uploadPhotoInteractor: PhotoUploadAbTestInteractor
) : BaseViewModel() {

    /**
     * Starts as Initial; loadDefaultPage sets Initial again, and selectPage moves the state to
     * PageSelected.
     */
    private val mutableState = StateFlowBool<ViewState>(ViewState.Initial)
    val state: LiveData<ViewState> = mutableState

    /**
     * Current page index, -1 until a page is applied; applyPage compares it with the incoming page
     * before overwriting it.
     */
    private val mutablePage = StateFlowBool<Int>(-1)
    val pageLive: LiveData<Int> = mutablePage

    private val pageRequests = EventLiveData<Int>()
    val pageRequestsLive: LiveData<Int> = pageRequests

    /**
     * Carries lists of tab indices: [0, 1] after a reconnect, or a single index derived from the
     * pending page.
     */
    private val tabSwitches = EventLiveData<List<Int>>()
    val loadingState: LiveData<LoadingState> = networkConnectionInteractor.loadingStateLiveData
    private val actions = NoDataEventLiveData()
    /**
     * Page requested ahead of time, where -1 means none; applyPage consumes it and keeps it only
     * if it equals the page just applied.
     */
    private val pendingPage = AtomicInteger(-1)
    private val messages = NoDataEventLiveData()

    /**
     * Runs once per view model. It refreshes shortcuts for the current account, loads horoscope
     * availability with callbacks that only log, and registers the reconnect handler. It fires an
     * action when a mobile subscription code is stored and reports entry to the home screen.
     */
    init {
        shortcutManager.update(accountGateway.userId, accountGateway.gender)
        horoscopeController.loadAvailability(object : ApiSuccessCallback {
            override fun onSuccess() {
                Logger.log(this, "Update horoscope availability success")
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.log(this, "Update horoscope availability error")
            }
        })
        networkConnectionInteractor.setReconnectCallback {
            tabSwitches.emit(listOf(0, 1))
        }

        if (mobileVipActivationRepo.hasSubscriptionCode()) {
            actions.fire()
        }
        globalScreenInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.HOME)
    }

    fun publishCurrentPage() {
        // A page that has not been set yet is published as -1.
        pageRequests.emit(pageLive.getValue() ?: -1)
        if (pageLive.getValue() == 1) {
            analyticsManager.trackEncounter("settings", accountGateway.hasVip)
        }
    }

    fun getTabSwitches() = tabSwitches

    fun getActions() = actions

    fun getUploadPhotoInteractor() = uploadPhotoInteractor

    fun loadDefaultPage() {
        setState(ViewState.Initial)
        // The controller's answer decides the page; an error or a screen of -1 falls back to
        // HomeScreensType.default().
        homeController.loadStartScreen(object : ScreenCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                selectPageOrDefault(-1)
            }

            override fun onScreen(screen: Int) {
                selectPageOrDefault(screen)
            }

            private fun selectPageOrDefault(page: Int) {
                selectPage(if (page == -1) HomeScreensType.default() else page)
            }
        })
    }

    fun setPendingPage(page: Int) {
        pendingPage.set(page)
    }

    fun selectPage(page: Int) {
        setState(ViewState.PageSelected)
        applyPage(page)
    }

    fun applyPage(page: Int) {
        // The page is saved to the repository on every call, even when it equals the current page.
        homeRepository.saveCurrentPage(page)

        val oldPage = mutablePage.getValue()
        // Screen entry and the messages event happen only on a real change, so applying the same
        // page again skips them.
        if (oldPage == null || oldPage != page) {
            when (page) {
                0 -> globalScreenInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.SEARCH)
                1 -> globalScreenInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.ENCOUNTERS)
            }
            // This runs before setValue below, so it still reads the old page. Leaving -1 on the
            // first selection does not fire messages: -1 → 0 stays silent, while 0 → 1 fires.
            if (mutablePage.getValue() == null || mutablePage.getValue() != -1) {
                messages.fire()
            }
        }
        mutablePage.setValue(page)
        sessionSettingsGateway.setPageIndex(page)
        when (page) {
            0 -> appSettingsGateway.onScreenShown(ScreenType.SEARCH)
            1 -> appSettingsGateway.onScreenShown(ScreenType.VOTING)
        }
        // The trial promo check is skipped only for page -1.
        if (page != -1) {
            vipTrialPromoInteractor.checkProfileAndShow(true)
        }

        // Reading and clearing in one step means each pending page causes at most one tab switch.
        // With pending 1 and applied 0, the value is cleared and [0] is emitted. With pending 1
        // and applied 1, it is restored and nothing is emitted. Any other value is dropped.
        val pendingPage = this.pendingPage.getAndSet(-1)
        when {
            pendingPage == page -> {
                this.pendingPage.set(pendingPage)
            }
            pendingPage == 1 -> tabSwitches.emit(listOf(0))
            pendingPage == 0 -> tabSwitches.emit(listOf(1))
        }
    }

    fun openPage(page: Int, isReminderJump: Boolean) {
        if (isReminderJump) {
            sessionSettingsGateway.isReminderProcessed = true
        }

        // -1 means restore the index saved in session settings; if that is also -1, the start
        // screen is loaded from the controller.
        val realPage = when (page) {
            -1 -> sessionSettingsGateway.pageIndex
            else -> page
        }
        if (realPage == -1) {
            loadDefaultPage()
        } else {
            selectPage(realPage)
        }
    }

    fun setState(state: ViewState) {
        mutableState.setValue(state)
    }

    fun getMessages(): NoDataEventLiveData = messages

    /**
     * Disposes the network interactor before the base cleanup runs.
     */
    override fun onCleared() {
        networkConnectionInteractor.dispose()
        super.onCleared()
    }

    sealed class ViewState {

        object Initial : ViewState()

        object PageSelected : ViewState()

        object Reset : ViewState()
    }
}
