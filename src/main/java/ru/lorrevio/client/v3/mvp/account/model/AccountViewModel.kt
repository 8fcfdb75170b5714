/*
 * Backs the account screen by turning the account repository's flows and the gateway's balance and
 * VIP streams into LiveData the screen observes, and by launching reloads of the profile, photos,
 * travels, promos and financial status on viewModelScope. The init block keeps the latest account
 * in a field. onDatingFieldsUpdated compares that account with the reloaded one and can emit a
 * navigator event. accountLoaded is set once a profile load succeeds and gates refreshPromos;
 * initialize resets it, so the next loadAccount can show LOADING again. A reconnect callback
 * reloads the account until onCleared disposes the interactor.
 */
package ru.lorrevio.client.v3.mvp.account.model

import android.os.Bundle
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.sharing.SharingContent
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.IAccount
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.IVisitedCountries
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.MtsFinancialStatus
import ru.lorrevio.client.model.api.graphql.account.PremiumService
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.networkconnection.NetworkConnectionInteractor
import ru.lorrevio.client.v3.ui.account.AccountFragment
import ru.lorrevio.client.v3.ui.account.AccountDataMapper
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback
import unnamed.StateFlowBool
import unnamed.UserIdentity
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.account.compose.AccountListItem

/**
 * Implements AccountContract; all its coroutines run on viewModelScope, so they end when the view
 * model is cleared.
 */
class AccountViewModel @Inject constructor(
    private val noticeController: NoticeController,
    private val accountDataMapper: AccountDataMapper,
    private val accountGateway: AccountGateway,
    private val appSettingsGateway: AppSettingsGateway,
    private val accountRepository: AccountRepository,
    private val networkConnectionInteractor: NetworkConnectionInteractor<AccountRepository>,
    private val globalScreenEventInteractor: GlobalScreenEventInteractor
) : BaseViewModel(), AccountContract {

    /**
     * Read once at construction, while getUserIdentity reads accountGateway.userId on each call,
     * so the two can differ if the gateway's id changes later.
     */
    private val userId: Long = accountGateway.userId

    private val loadingState = StateFlowBool<LoadingState>()
    /**
     * filterNotNull skips null photo emissions, so once set this never goes back to null;
     * asLiveData collects only while observed, so the value stays null until the screen observes
     * it and the repository emits.
     */
    private val accountPhotosLive: LiveData<IAccountPhotos?> =
        accountRepository.accountPhotos.filterNotNull().asLiveData()
    /**
     * Holds UNKNOWN until refreshMtsFinancialStatus completes; as a StateFlow it drops a value
     * equal to the current one, so the same status again doesn't recompute premiumServicesLive.
     */
    private val mtsFinancialStatus = MutableStateFlow(MtsFinancialStatus.UNKNOWN)
    /**
     * Emits only once the account, its verification options and the financial status have all
     * been emitted, then again on each change of any of them.
     */
    private val premiumServicesLive = combine(
            accountRepository.account,
            accountRepository.accountData,
            mtsFinancialStatus
        ) { account, accountData, financialStatus ->
            accountDataMapper.mapPremiumServices(account, accountData, financialStatus)
        }
        .asLiveData()
    /**
     * Builds the full list of account items and keeps only the dating-field entries, in list
     * order; it yields nothing until all three flows have emitted, and any later emission rebuilds
     * the whole list.
     */
    private val datingFieldsLive = combine(
            accountRepository.account,
            accountRepository.accountTravels,
            accountRepository.accountPhotos
        ) { account, travels, photos ->
            accountDataMapper.buildListItems(account, travels, photos, account.isVip, account.balance.toInt())
                .filterIsInstance<AccountListItem.DatingFieldItem>()
                .map { it.datingField }
        }
        .asLiveData()
    private val visitedCountriesLive: LiveData<IVisitedCountries?> =
        accountRepository.accountTravels.filterNotNull().asLiveData()
    /**
     * Each account emission replaces the promo list, so promos follow the account flow with no
     * reload of their own.
     */
    private val promosLive = accountRepository.account.map { it.availablePromos }.asLiveData()
    private val noticeLive = StateFlowBool<INotice>()
    private val balanceLive: LiveData<Float> = accountGateway.observeBalance()
    private val hasVipLive: LiveData<Boolean> = accountGateway.observeVipState()
    private val navigator = NoDataEventLiveData()
    private val datingGoalsEvent = NoDataEventLiveData()
    private val redirectionEssenceLive = StateFlowBool<AccountFragment.RedirectionEssence?>()

    /**
     * False until a loadAccount returns SUCCESS and reset by initialize; while false,
     * refreshPromos does nothing and loadAccount may show LOADING.
     */
    private var accountLoaded = false
    /**
     * Latest account written by the init collector; null until the first emission.
     */
    private var account: IAccount? = null
    private var redirectionPhotoId: Long? = null

    override fun initialize(arguments: Bundle?) {
        // The ordinal indexes RedirectionEssence.values() directly: 0 picks the first constant,
        // and an ordinal at or past the count throws. The photo id is overwritten on every call
        // (null when arguments are null), but the essence is set only when an ordinal is present,
        // so an earlier essence stays if the new arguments carry none.
        with(ru.lorrevio.client.v3.ui.account.AccountViewModel.BundleOptions) {
            val essenceOrdinal = arguments?.redirectionEssenceOrdinal
            this@AccountViewModel.redirectionPhotoId = arguments?.redirectionPhotoId
            essenceOrdinal?.also {
                redirectionEssenceLive.value =
                    AccountFragment.RedirectionEssence.values()[it]
            }
        }
        // Makes the next loadAccount treat the screen as not yet loaded, so LOADING shows again
        // when nothing is cached.
        accountLoaded = false
    }

    /**
     * Property initializers above run first in textual order, so the account field already holds
     * its initial null before this collector can write into it.
     */
    init {
        accountRepository.account.onEach { account ->
            this@AccountViewModel.account = account
            // Each emission of an account with a rejected about-me text loads the notice again
            // with showInApp false; a null notice id skips the load.
            if (account?.aboutMeRejected == true) {
                NoticeId.GREETING_REJECTED.id?.let { loadNotice(it, false) }
            }
        }.launchIn(viewModelScope)

        // After a reconnect the account is reloaded through loadAccount, under the same
        // loading-state rules.
        networkConnectionInteractor.setReconnectCallback {
            loadAccount()
        }
        // Both screen-entry reports run once per view model, not once per initialize call.
        appSettingsGateway.onScreenShown(ScreenType.ACCOUNT)
        globalScreenEventInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.ACCOUNT)
    }

    override fun onDatingFieldsUpdated(fields: List<DatingField>) {
        // With no account received yet, the edit is dropped. The edit screens have saved the
        // fields already, so the stored account is reloaded to take them in.
        account?.also {
            viewModelScope.launch {
                logTrace(this, "Update user account")
                accountRepository.getProfileLoadingState()
                // The comparison uses the account captured before the reload, so it sees the old
                // lookFor even though the account field may already hold the new one.
                handleLookForChange(it.lookFor, accountRepository.account.first().lookFor)
            }
        }
    }

    /**
     * Compares the two lists as ordered lists of genders, with null counting as empty, so a
     * reorder alone counts as a change. Example: with the user's gender A, going from [A] to [A,
     * B] is a change that still contains A, so nothing is emitted; going from [A] to [B] or to an
     * empty list emits a navigator event.
     */
    private fun handleLookForChange(
        prevLookFor: List<LexemeOption>?,
        curLookFor: List<LexemeOption>?
    ) {
        val prevUserLookFor = prevLookFor?.map { Gender.getGender(it.value) } ?: emptyList()
        val curUserLookFor = curLookFor?.map { Gender.getGender(it.value) } ?: emptyList()
        if (curUserLookFor == prevUserLookFor) {
            return
        }
        if (curUserLookFor.contains(accountGateway.gender).not()) {
            navigator.emitEvent()
        }
    }

    override fun loadAccount() {
        viewModelScope.launch {
            // The stored account is checked at once, without waiting for a network result.
            val hasCache: Boolean = accountRepository.hasCache()
            logTrace(this, "Reload account info has cache=$hasCache")
            // LOADING is shown only for a first load with nothing cached; a later reload, or one
            // with a cache, keeps the old state until the result arrives.
            if (!accountLoaded && hasCache.not()) {
                loadingState.value = LoadingState.LOADING
            }
            val accountLoadingState = accountRepository.getProfileLoadingState()
            // Only SUCCESS marks the account as loaded; any other result is still published below
            // but leaves accountLoaded unchanged.
            if (accountLoadingState == LoadingState.SUCCESS) {
                accountLoaded = true
            }
            loadingState.value = accountLoadingState
            logTrace(this, "Reload account info result=${accountLoadingState.name}")
        }
    }

    override fun loadPhotos() {
        viewModelScope.launch {
            logTrace(this, "Reload photos")
            // The result is only logged and never reaches loadingState, so a failed photo reload
            // leaves the screen's loading state as it was.
            val state = accountRepository.getPhotosLoadingState()
            logTrace(this, "Reload photos result = ${state.name}")
        }
    }

    override fun loadTravels() {
        viewModelScope.launch {
            logTrace(this, "Reload travels")
            // As with photos, the state is only logged.
            val state = accountRepository.getTravelsLoadingState()
            logTrace(this, "Reload travels result = ${state.name}")
        }
    }

    override fun refreshPromos() {
        // Calls made before the first successful account load are dropped, not queued.
        if (!accountLoaded) {
            return
        }
        viewModelScope.launch {
            logTrace(this, "Reload promos")
            val state = accountRepository.getAccountLoadingState()
            logTrace(this, "Reload promos result = ${state.name}")
        }
    }

    // NOTICE live

    override fun getNoticeLive(): StateFlowBool<INotice> {
        return noticeLive
    }

    override fun loadNotice(noticeId: String, showInApp: Boolean) {
        // On success the notice replaces any earlier one in noticeLive; on error it is only logged
        // and noticeLive keeps its last value. Inside the callback, this is the anonymous object,
        // not the view model.
        noticeController.loadNotice(noticeId, showInApp, object : ResultCallback<INotice> {

            override fun onSuccess(notice: INotice) {
                logTrace(this, "Notice successfully loaded.")
                noticeLive.postValue(notice)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace(this, "Failed to load notice $noticeId.")
            }

        })
    }

    // BALANCE

    override fun getBalanceLive(): LiveData<Float> {
        return balanceLive
    }

    override fun updateAccountBalance(balance: Float) {
        // Balance and VIP updates are written to the gateway only; this class keeps no copy of
        // either.
        accountGateway.setBalance(balance)
    }

    // VIP

    override fun getHasVipLive(): LiveData<Boolean> {
        return hasVipLive
    }

    override fun updateAccountVipStatus(hasVip: Boolean) {
        accountGateway.setHasVip(hasVip)
    }

    // Photos

    override fun getAccountPhotosLive(): LiveData<IAccountPhotos?> {
        return accountPhotosLive
    }

    // Premium

    override fun getPremiumServicesLive(): LiveData<List<PremiumService>> {
        return premiumServicesLive
    }

    /**
     * Returns only the current value, which is UNKNOWN until refreshMtsFinancialStatus has
     * completed.
     */
    override fun getMtsFinancialStatus(): MtsFinancialStatus {
        return mtsFinancialStatus.value
    }

    override fun refreshMtsFinancialStatus() {
        viewModelScope.launch {
            // A null result is stored as UNKNOWN, so the flow never holds null.
            mtsFinancialStatus.value = accountRepository.getMtsFinancialStatus() ?: MtsFinancialStatus.UNKNOWN
        }
    }

    // User dating info

    override fun getDatingFieldsLive(): LiveData<List<DatingField>> {
        return datingFieldsLive
    }

    // Promos info

    override fun getPromosLive(): LiveData<List<PromoType>> {
        return promosLive
    }

    // Visited countries info

    override fun getVisitedCountriesLive(): LiveData<IVisitedCountries?> {
        return visitedCountriesLive
    }

    override fun getRedirectionEssenceLive(): StateFlowBool<AccountFragment.RedirectionEssence?> {
        return redirectionEssenceLive
    }

    override fun getRedirectionPhotoId(): Long? {
        return redirectionPhotoId
    }

    /**
     * Both redirection values are cleared together, so later reads of either give null until
     * initialize sets them again.
     */
    override fun clearRedirection() {
        redirectionEssenceLive.value = null
        redirectionPhotoId = null
    }

    override fun getLoadingStateLive(): StateFlowBool<LoadingState> {
        return loadingState
    }

    override fun getUserId(): Long {
        return userId
    }

    override fun getUserIdentity(): UserIdentity {
        // Reads the gateway's user id on each call instead of the userId captured at construction.
        return UserIdentity.of(accountGateway.userId, "")
    }

    override fun getNavigator(): NoDataEventLiveData {
        return navigator
    }

    override fun getDatingGoalsEvent(): NoDataEventLiveData {
        return datingGoalsEvent
    }

    /**
     * accountPhotosLive has a value only after it has been observed and photos have been emitted,
     * so before that the photo URL passed here is null.
     */
    override fun getSharingParams(): SharingContent {
        // The own profile is shared with its main photo, when one has loaded.
        return SharingContent.forProfile(userId, accountPhotosLive.value?.default?.photoWithCenter?.photoUrl)
    }

    override fun onCleared() {
        super.onCleared()
        logTrace(this, "On cleared view model")
        // Disposes the interactor that holds the reconnect callback set in init, after the base
        // class has done its own clearing.
        networkConnectionInteractor.dispose()
    }
}
