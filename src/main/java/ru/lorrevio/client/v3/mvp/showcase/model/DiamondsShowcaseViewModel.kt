/*
 * Loads the diamonds account and settings through DiamondsController, publishes each result, and
 * folds the two separate load states into one loadingState for observers. Whenever neither load is
 * LOADING or ERROR, the product list is rebuilt from the latest account and settings values. The
 * exchange rate is derived from settings each time they change. Loading starts at construction,
 * and a successful coin exchange reloads both before firing a notice event.
 */
package ru.lorrevio.client.v3.mvp.showcase.model

import androidx.lifecycle.LiveData

import javax.inject.Inject
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsAccount
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings
import ru.lorrevio.client.v3.domain.controller.DiamondsController

import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsExchange
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsToCoinsModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import unnamed.ResultCallback
import unnamed.StateFlowBool

class DiamondsShowcaseViewModel @Inject constructor(private val controller: DiamondsController) : BaseViewModel() {

    /**
     * Per-request states are written only by loadSettingsData and loadAccountData; mutableState
     * combines them and is written only in onDataLoadStateChanged.
     */
    private val settingsLoadState = StateFlowBool<LoadingState>()
    private val accountLoadState = StateFlowBool<LoadingState>()
    private val mutableState = StateFlowBool<LoadingState>()

    val loadingState: LiveData<LoadingState> = mutableState

    private val mutableAccountData = StateFlowBool<IDiamondsAccount>()

    val diamondsAccount: LiveData<IDiamondsAccount>
        get() = mutableAccountData

    private val mutableSettingsData = StateFlowBool<IDiamondsSettings>()

    val diamondsSettings: LiveData<IDiamondsSettings>
        get() = mutableSettingsData

    private val mutableProducts = StateFlowBool<List<DiamondsModel>>()

    val products: LiveData<List<DiamondsModel>>
        get() = mutableProducts

    private val productsLoadState = StateFlowBool<LoadingState>()

    /**
     * Derived from diamondsSettings in init; holds null whenever settings are null.
     */
    val exchangeRate = StateFlowBool<DiamondsExchange>()

    val showNoticeEvent = NoDataEventLiveData()

    val showDiamondsInfoEvent = NoDataEventLiveData()

    val selectedProduct = StateFlowBool<DiamondsModel>()


    init {
        // Both sources share one handler that rereads both states, so a change in either
        // recomputes the combined state.
        mutableState.addSource(accountLoadState) {
            onDataLoadStateChanged(it)
        }

        mutableState.addSource(settingsLoadState) {
            onDataLoadStateChanged(it)
        }

        exchangeRate.addSource(diamondsSettings) { settings ->
            if (settings == null) {
                exchangeRate.setValue(null)
            } else {
                // A missing rates object yields a rate of 0, so the value becomes
                // DiamondsExchange(0) rather than null.
                val rate = settings.rates?.diamondToCoinWithdrawalRate ?: 0
                val withdrawAmount = rate
                exchangeRate.setValue(DiamondsExchange(withdrawAmount))
            }
        }

        // Runs after the sources are attached, so the handlers are registered before any load
        // state is set.
        loadAll()
    }


    private val logTag: String
        get() = DiamondsShowcaseViewModel::class.java.simpleName

    private fun loadAll() {
        loadAccountData()
        loadSettingsData()
    }

    fun loadAccountData() {
        Logger.a(logTag, "loadDiamondsAccountData")
        // Set before the request so the combined state reads LOADING until this callback replies.
        accountLoadState.setValue(LoadingState.LOADING)

        controller.getDiamondsAccount(object : ResultCallback<IDiamondsAccount> {
            override fun onSuccess(data: IDiamondsAccount) {
                val loadState: LoadingState

                // The account is published even when fields are missing. In that case the load
                // state becomes ERROR, so observers of diamondsAccount can receive incomplete data.
                mutableAccountData.setValue(data)

                // SUCCESS needs all three balances to be non-null; otherwise the state is ERROR,
                // which also blocks the product rebuild.
                if (data.total != null && data.withdrawableToCoins != null && data.withdrawableToCash != null) {
                    loadState = LoadingState.SUCCESS
                    Logger.a(logTag, "Diamonds account data successfully loaded")
                } else {
                    loadState = LoadingState.ERROR
                    Logger.b(logTag, "Diamonds account data has null fields")
                }

                accountLoadState.setValue(loadState)
            }

            // The previously published account value stays in place; only the state changes.
            override fun onError(error: ProcessErrorInfo?) {
                Logger.b(logTag, "Failed to load diamonds account data")
                accountLoadState.setValue(LoadingState.ERROR)
            }
        })
    }

    fun loadSettingsData() {
        Logger.a(logTag, "loadDiamondsSettings")
        settingsLoadState.setValue(LoadingState.LOADING)

        controller.getDiamondsSettings(object : ResultCallback<IDiamondsSettings> {
            override fun onSuccess(data: IDiamondsSettings) {
                val loadState: LoadingState

                mutableSettingsData.setValue(data)

                // Settings are published before this check, so a blank currency such as "" still
                // publishes them but yields ERROR.
                if (data.rates != null && !data.currency.isNullOrEmpty()) {
                    loadState = LoadingState.SUCCESS
                    Logger.a(logTag, "Diamonds settings successfully loaded")
                } else {
                    loadState = LoadingState.ERROR
                    Logger.b(logTag, "Diamonds settings has null fields ")
                }

                settingsLoadState.setValue(loadState)
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.b(logTag, "Failed to load diamonds settings")
                settingsLoadState.setValue(LoadingState.ERROR)
            }
        })
    }

    /**
     * Always returns a one-element list; a null account or null settings are handed to
     * DiamondsToCoinsModel unchanged.
     */
    fun buildProducts(account: IDiamondsAccount?, settings: IDiamondsSettings?): List<DiamondsModel> {
        return listOf(DiamondsToCoinsModel(account, settings))
    }

    /**
     * Precedence is LOADING, then ERROR, then SUCCESS: account ERROR with settings LOADING gives
     * LOADING. A null state counts as neither, so it does not block SUCCESS.
     */
    private fun onDataLoadStateChanged(changedState: LoadingState) {
        var newValue: LoadingState = LoadingState.SUCCESS

        if (accountLoadState.value == LoadingState.LOADING ||
            settingsLoadState.value == LoadingState.LOADING
        ) {
            newValue = LoadingState.LOADING
        } else if (accountLoadState.value == LoadingState.ERROR ||
            settingsLoadState.value == LoadingState.ERROR
        ) {
            newValue = LoadingState.ERROR
        } else {
            // Runs on every successful recompute, even when the combined state was already
            // SUCCESS.
            mutableProducts.setValue(buildProducts(mutableAccountData.value, mutableSettingsData.value))
        }

        // Observers get a new value only when the combined state actually changes.
        if (newValue != mutableState.value) {
            mutableState.setValue(newValue)
        }
    }

    fun exchangeDiamondsToCoins(coins: Int) {
        // On success both loads restart before the notice fires; on error only a log is written
        // and no state changes.
        controller.withdrawToCoins(coins, object : ApiCallback {
            override fun onSuccess(value: String?) {
                Logger.a(logTag, value)
                loadAll()
                showNoticeEvent.dispatch()
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.b(logTag, "Failed to exchange diamonds for coins")
            }
        })
    }

    enum class LoadingState {   LOADING, SUCCESS, ERROR }
}
