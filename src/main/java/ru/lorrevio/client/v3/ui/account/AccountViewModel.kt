/*
 * Backs the account screen by combining five sources from the account repository and gateway
 * (account, travels, photos, VIP state, coin balance) into one Data snapshot, which is mapped into
 * an AccountScreenState for Compose. User actions come in through onEvent and go out as one-off
 * Events on a shared flow. Load state, notices and redirection values are published through
 * LiveData fields. The load and refresh methods launch coroutines in viewModelScope that call
 * suspend repository methods. The profileLoaded flag, set only after a successful profile load,
 * links loadAccount with refreshPromos, and the reconnect callback registered in init is paired
 * with dispose in onCleared.
 */
package ru.lorrevio.client.v3.ui.account

import android.os.Bundle
import androidx.compose.runtime.Immutable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.account.compose.AccountScreenState
import ru.lorrevio.client.v3.ui.account.compose.AccountUiEvent

class AccountViewModel @Inject constructor(
    private val noticeController: NoticeController,
    private val accountDataMapper: AccountDataMapper,
    private val accountGateway: IAccountGateway,
    appSettingsGateway: IAppSettingsGateway,
    private val accountRepository: AccountRepository,
    private val networkConnectionInteractor: NetworkConnectionInteractor<AccountRepository>,
    private val noticeRepository: UniNoticeRepository,
    globalScreenEventInteractor: GlobalScreenEventInteractor
) : BaseViewModel() {

    /**
     * Typed accessors on Bundle delegated to BundleExtra; screenLevel reads as 1 when no value is
     * stored, while the two redirection values are nullable.
     */
    object BundleOptions {
        var Bundle.screenLevel: Int by BundleExtra.Int(defaultValue = 1)
        var Bundle.redirectionEssenceOrdinal: Int? by BundleExtra.Int()
        var Bundle.redirectionPhotoId: Long? by BundleExtra.Long()
    }

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted while nothing collects events is dropped.
     */
    private val eventFlow = MutableSharedFlow<Event>()
    val events: Flow<Event> = eventFlow.asSharedFlow()

    /**
     * combine emits only after each of the five sources has emitted at least once; until then, and
     * until a first subscriber starts it (SharingStarted.Lazily), data holds the initial Data with
     * nulls, false and 0.
     */
    private val data: StateFlow<Data> = combine(
        accountRepository.account.onEach { account ->
            currentAccount = account
            // This check runs on every account emission, so a rejected about-me text requests the
            // notice (needShow false) each time the account is re-emitted, not only once.
            if (account != null && account.aboutMeRejected) {
                // The id is nullable; when it is null no notice is requested.
                NoticeId.GREETING_REJECTED.id?.let { loadNotice(it, false) }
            }
        },
        accountRepository.accountTravels,
        accountRepository.accountPhotos,
        accountGateway.observeVipState().asFlow(),
        accountGateway.observeBalance().asFlow()
    ) { account, travels, photos, hasVip, coins ->
        Data(
            account = account,
            photos = photos,
            travels = travels,
            hasVip = hasVip,
            coinBalance = coins.toInt(),
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, Data(null, null, null, false, 0))

    /**
     * Example: account and photos loaded but travels still null gives Initialization; once travels
     * arrive, the same account yields Default with its completeness percentage and the mapper's
     * items. The mapper runs again on every change of data.
     */
    val screenState: StateFlow<AccountScreenState> = data.map { data ->
        val account = data.account
        val photos = data.photos
        val travels = data.travels
        if (account == null || travels == null || photos == null) {
            AccountScreenState.Initialization
        } else {
            val listItems = accountDataMapper.buildListItems(
                account = account,
                travels = travels,
                photos = photos,
                hasVip = data.hasVip,
                coinBalance = data.coinBalance,
            )
            AccountScreenState.Default(
                completionProgress = account.completenessPercentage,
                listItems = listItems,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, AccountScreenState.Initialization)

    /**
     * Read once at construction, whereas sharingContent reads the gateway userId again on each
     * access.
     */
    val userId: Long = accountGateway.userId
    /**
     * Set only by loadAccount; LOADING appears only before the first successful load and only when
     * the account flow has no cached value.
     */
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Set with postValue from the notice callback, so the update may come from a thread other than
     * the main one.
     */
    val noticeLiveData = MutableLiveData<INotice>()
    val noDataEvent = NoDataEventLiveData()
    val redirectionEssenceLiveData = MutableLiveData<AccountFragment.RedirectionEssence>()

    var redirectionPhotoId: Long? = null
        private set

    /**
     * Becomes true on the first SUCCESS from the profile load and is never reset; it gates the
     * LOADING state in loadAccount and all of refreshPromos.
     */
    private var profileLoaded = false

    private var currentAccount: IAccount? = null

    /**
     * Built anew on every read from the gateway's current userId.
     */
    val sharingContent: SharingContent
        get() = SharingContent.forProfile(accountGateway.userId, "")

    init {
        // Each reconnect reloads the account; this pairs with dispose in onCleared.
        networkConnectionInteractor.setReconnectCallback { loadAccount() }
        appSettingsGateway.onScreenShown(ScreenType.ACCOUNT)
        globalScreenEventInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.ACCOUNT)
    }

    /**
     * Both values become null; LiveData observers receive that null and must handle it.
     */
    fun clearRedirection() {
        redirectionEssenceLiveData.value = null
        redirectionPhotoId = null
    }

    fun retryLoadAccount() {
        loadAccount()
    }

    fun loadAccount() {
        viewModelScope.launch {
            // firstOrNull suspends until the account flow emits; hasCache is false when that first
            // value is null or the flow completes without one.
            val hasCache = accountRepository.account.firstOrNull() != null

            logTrace(this, "Reload account info has cache=${hasCache}")
            // Example: a first call with no cached account publishes LOADING and then the result;
            // after a SUCCESS, later calls, including those from the reconnect callback, publish
            // only the new result.
            if (!profileLoaded && !hasCache) {
                loadingState.value = LoadingState.LOADING
            }

            val result = accountRepository.getProfileLoadingState()

            if (result == LoadingState.SUCCESS) {
                profileLoaded = true
            }

            loadingState.value = result

            logTrace(this, "Reload account info result=${result.name}")
        }
    }

    fun loadNotice(noticeId: String, needShow: Boolean) {
        // Errors are only logged, so a failed load leaves noticeLiveData unchanged.
        noticeController.loadNotice(noticeId, needShow, object : Callbacks.ObjectCallback<INotice> {
            override fun onObjectLoaded(notice: INotice) {
                logTrace(this, "Notice successfully loaded.")
                noticeLiveData.postValue(notice)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace(this, "Failed to load notice $noticeId.")
            }
        })
    }

    fun loadPhotos() {
        viewModelScope.launch {
            logTrace(this, "Reload photos")
            // The result is only logged; unlike loadAccount, nothing here updates loadingState.
            val result = accountRepository.getPhotosLoadingState()

            logTrace(this, "Reload photos result = ${result.name}")
        }
    }

    fun loadTravels() {
        viewModelScope.launch {
            logTrace(this, "Reload travels")
            // As with photos, the result is only logged.
            val result = accountRepository.getTravelsLoadingState()
            logTrace(this, "Reload travels result = ${result.name}")
        }
    }

    fun onEvent(event: AccountUiEvent) {
        when (event) {
            // Each branch launches a coroutine because emit suspends until the collectors have
            // taken the event.
            AccountUiEvent.SettingsClick -> viewModelScope.launch { eventFlow.emit(Event.OpenSettings) }
            AccountUiEvent.AddPhotoClick -> viewModelScope.launch { eventFlow.emit(Event.OpenPhotoUpload) }
            AccountUiEvent.CoinsClick -> viewModelScope.launch {
                // The coins click emits no Event; it asks the notice repository for a notice
                // instead, and does nothing when the id is null.
                NoticeId.NEW_COINS_UNAVAILABLE.id?.let { noticeRepository.fetchNoticeIfNoTimeout(it, null) }
            }
            AccountUiEvent.MambaVipClick -> viewModelScope.launch { eventFlow.emit(Event.OpenVip) }
            is AccountUiEvent.DatingFieldClick -> viewModelScope.launch { eventFlow.emit(Event.OpenFieldEdit(field = event.datingField)) }
            is AccountUiEvent.PhotoClick -> viewModelScope.launch { eventFlow.emit(Event.OpenPhotoAlbum) }
            is AccountUiEvent.TravelListItemClick -> viewModelScope.launch { eventFlow.emit(Event.OpenTravel) }
        }
    }

    fun refreshPromos() {
        // Before a successful profile load this method does nothing; afterwards it runs the
        // repository's account loading and only logs the result.
        if (profileLoaded) {
            viewModelScope.launch {
                logTrace(this, "Reload promos")
                val result = accountRepository.getAccountLoadingState()

                logTrace(this, "Reload promos result = ${result.name}")
            }
        }
    }

    fun refreshMtsFinancialStatus() {
        // The call's outcome is not used here.
        viewModelScope.launch { accountRepository.getMtsFinancialStatus()  }
    }

    override fun onCleared() {
        super.onCleared()
        logTrace(this, "On cleared view model")
        // Pairs with setReconnectCallback in init.
        networkConnectionInteractor.dispose()
    }

    /**
     * The three nullable parts stay null until their repository flows supply values, and
     * screenState treats any one of them being null as still initializing.
     */
    data class Data(
        val account: IAccount?,
        val photos: IAccountPhotos?,
        val travels: IVisitedCountries?,
        val hasVip: Boolean,
        val coinBalance: Int,
    )

    @Immutable
    sealed class Event {
        data class OpenFieldEdit(val field: DatingField) : Event()
        data object OpenPhotoUpload : Event()
        data object OpenPhotoAlbum : Event()
        data object OpenTravel : Event()
        data object OpenSettings : Event()
        data object OpenVip : Event()
        data object GoToLivenessRationale : Event()
    }
}
