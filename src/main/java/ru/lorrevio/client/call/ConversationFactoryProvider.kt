/*
 * Builds a fully configured calls ConversationFactory for the app. createConversationFactory first
 * runs process-wide setup: OneLogger with an API client keyed by ApiKeys.buildThirdKey() and the
 * stored device id, then ConversationFactory's static init. Only afterwards does it build an OkApi
 * client whose session is persisted through OkApiSessionStore and whose tokens come from
 * CallsAccessTokenRepository. The factory is created over that OkApi and given a CallLogger.
 */
package ru.lorrevio.client.call

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.lorrevio.client.core_module.call.CallsAccessTokenRepository
import ru.lorrevio.client.util.ApiKeys
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.ok.android.api.core.ApiClient
import ru.ok.android.ext.OneLogger
import ru.ok.android.externcalls.sdk.ConversationFactory
import ru.ok.android.externcalls.sdk.ConversationFactoryInitParams
import ru.ok.android.sdk.api.ApiDeviceIdProvider
import ru.ok.android.sdk.api.OkApi

/**
 * Wrapper for ConversationFactory instance with all options.
 */

class ConversationFactoryProvider @Inject constructor(
    private val context: Context,
    private val appSettingsGateway: IAppSettingsGateway,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val callsAccessTokenRepository: CallsAccessTokenRepository
) {

    fun createConversationFactory(): ConversationFactory {
        val apiClientProvider: Provider<ApiClient> = OneLogger.mkDefaultApiClient(
            ApiKeys.buildThirdKey(),
            appSettingsGateway.deviceId
        )
        // Every call to createConversationFactory reaches this init again; an
        // IllegalStateException is treated as OneLogger already being set up, so later calls only
        // log a trace and continue.
        try {
            OneLogger.init(apiClientProvider)
        } catch (e: IllegalStateException) {
            logTrace("OneLogger is already initialized")
        }
        ConversationFactory.disableObsoleteStatistics()
        ConversationFactory.init(
            ConversationFactoryInitParams.Builder(context)
                .build()
        )

        // The app key and device id are given as lambdas, so their values are read whenever OkApi
        // asks for them rather than captured once here.
        val api = OkApi.Builder()
            .setAppKeyProvider { ApiKeys.buildThirdKey() }
            .setDeviceIdProvider(ApiDeviceIdProvider { appSettingsGateway.deviceId })
            .setSessionStore(OkApiSessionStore(sessionSettingsGateway))
            .setTokenInfoProvider(callsAccessTokenRepository)
            .build()

        val callFactory = ConversationFactory(
            api,
            context,
            "MAMBA"
        )

        callFactory.setLogger(CallLogger())
        callFactory.analyticsSender.configuration.setApplicationNameProvider { "" }
        return callFactory
    }

}
