/*
 * Keeps a mobile-operator VIP subscription code in app settings and takes it through the backend.
 * saveActivationCode stores the provider and code, checkCode validates them, activateByCode sends
 * them for activation, and the other methods read or reset that stored state. A successful
 * activation, a failed check, a check with a notice and a decline all end in clearState, so later
 * calls see an empty code. Network calls run on the IO dispatcher from Scopes.
 */
package ru.lorrevio.client.repository_module.mobile

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.data.sale.IMobileVipActivationState.Provider
import ru.lorrevio.client.data.sale.MobileVipActivationState
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MegafonVipActivateRequest
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTraceGroup

class MobileVipRepository @Inject constructor(
    private val appSettingsGateway: IAppSettingsGateway,
    private val api6: Api6,
    private val scopes: Scopes,
) {
    /**
     * Only an empty code skips the request and returns success; the provider is sent as stored. On
     * error the state is kept, so a later call sends the same code again. On success it is
     * cleared, so a repeat call returns success without a request.
     */
    suspend fun activateByCode(): Status<Unit> = withContext(scopes.ioDispatcher) {
        val state = appSettingsGateway.vipActivationState
        val subscriptionCode = state.subscriptionCode
        val provider = state.provider
        if (subscriptionCode.isEmpty()) return@withContext Status.createSuccess(null)
        val result = api6.mobileVipActivate(
            provider = provider.id,
            request = MegafonVipActivateRequest(subscriptionCode),
        )
        when (result) {
            is ApiResult.Error -> Status.createError()
            is ApiResult.Success -> {
                clearState()
                Status.createSuccess(null)
            }
        }
    }

    /**
     * Проверяет код подписки.
     */
    suspend fun checkCode(): Status<Unit> {
        logTraceGroup(TAG, "Check subscription code....")
        val state = appSettingsGateway.vipActivationState
        val subscriptionCode = state.subscriptionCode
        val provider = state.provider
        logTraceGroup(TAG, "Code: [$provider] '$subscriptionCode'")

        // Если кода нет - это ошибка
        if (subscriptionCode.isEmpty() || provider == Provider.NONE) {
            logTraceGroup(TAG, "There is no actual code. Return error.")
            return Status.createError()
        }

        // The empty-code and NONE-provider checks above run on the caller's dispatcher; only the
        // request moves to IO.
        return withContext(scopes.ioDispatcher) {
            val result = api6.mobileVipCodeCheck(provider.id, subscriptionCode)
            // A rejected code is cleared, so hasSubscriptionCode and isVipPromptEnabled turn false
            // afterwards.
            if (result is ApiResult.Error) {
                logTraceGroup(TAG, "Subscription code check: Response with error")
                result.apiError?.let { logDebug("Api Check Error: $it") }
                clearState()
                return@withContext Status.createError()
            }

            logTraceGroup(TAG, "Subscription code check: Success. Check if there is notice...")

            // Past the error branch the result is a success; a null payload gives a null notice
            // and falls through to success.
            val response = (result as? ApiResult.Success)?.data
            val notice = response?.notice
            // Any notice, whatever its id, fails the check and discards the stored code.
            if (notice != null) {
                logTraceGroup(TAG, "There is notice '${notice.noticeId}'. Return error.")
                clearState()
                return@withContext Status.createError()
            }

            logTraceGroup(TAG, "Empty response. Return success.")
            // The stored code is left in place, so activateByCode can still send it.
            Status.createSuccess(null)
        }
    }

    /**
     * Отклоняет VIP-предложение пользователем.
     *
     * Очищает сохранённое состояние активации.
     */
    fun declineVip() {
        logTraceGroup(TAG, "onVipDeclined")
        clearState()
    }

    /**
     * Очищает состояние активации VIP-статуса.
     */
    private fun clearState() {
        logTraceGroup(TAG, "Clear Repo state")
        // Resetting to NONE, an empty code and false makes hasSubscriptionCode and
        // isVipPromptEnabled return false and makes activateByCode return success without a
        // request.
        appSettingsGateway.setVipActivationState(
            MobileVipActivationState(Provider.NONE, "", false)
        )
    }

    /**
     * Отмечает, что VIP-предложение было показано пользователю.
     */
    fun markVipSuggestionShown() {
        logTraceGroup(TAG, "onVipSuggestionShowed")
        val state = appSettingsGateway.vipActivationState
        // suggestAuth changes the state object that was read, and that same object is then passed
        // to the setter to store it.
        state.suggestAuth()
        appSettingsGateway.setVipActivationState(state)
    }

    fun saveActivationCode(
        provider: Provider,
        subscriptionCode: String
    ) {
        // Replaces the whole state, so a shouldSuggestVipAuth flag set earlier by
        // markVipSuggestionShown goes back to false.
        appSettingsGateway.setVipActivationState(
            MobileVipActivationState(
                provider = provider,
                subscriptionCode = subscriptionCode,
                shouldSuggestVipAuth = false
            )
        )
    }

    /**
     * Проверяет, был ли сохранён код подписки.
     *
     * @return true, если код подписки не пустой.
     */
    fun hasSubscriptionCode(): Boolean {
        // Stays true for a code saved with Provider.NONE, unlike isVipPromptEnabled.
        return appSettingsGateway.vipActivationState.subscriptionCode.isNotEmpty()
    }

    /**
     * A saved operator code can be activated, so the VIP offer may be shown.
     */
    fun isVipPromptEnabled(): Boolean =
        hasSubscriptionCode() && appSettingsGateway.vipActivationState.provider != Provider.NONE

    /**
     * Whether the current profile already has VIP.
     */
    fun isVip(): Boolean = Injector.getComponent().accountGateway().hasVip

    companion object {
        /**
         * Passed to every logTraceGroup call in this class; the logDebug call does not use it.
         */
        private const val TAG = "MOBILE_VIP"
    }
}
