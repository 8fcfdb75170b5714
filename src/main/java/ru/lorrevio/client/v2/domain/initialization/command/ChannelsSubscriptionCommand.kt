/*
 * Reports the account's user id to the performance monitor, but only when the app is not a
 * debuggable build, then subscribes to the global channels, releases the API notice handler and
 * calls notifyFinish, all synchronously in one onExecute call. Each dependency is a dagger Lazy
 * filled in by the init block, so no instance is resolved until its get() runs in onExecute.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor
import ru.lorrevio.client.util.MambaUtils
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.domain.controller.global.GlobalChannelHandler
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler

/**
 * Команда "subscribe on global channels"
 */
class ChannelsSubscriptionCommand : BaseInitializationCommand() {

    @Inject
    lateinit var globalChannelHandler: Lazy<GlobalChannelHandler>
    @Inject
    lateinit var apiNoticeHandler: Lazy<ApiNoticeHandler>
    @Inject
    lateinit var appPerformanceMonitor: Lazy<IAppPerformanceMonitor>
    @Inject
    lateinit var accountGateway: Lazy<IAccountGateway>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        // A debuggable build skips only the user id step; the subscription and release below run
        // in every build.
        if (!MambaUtils.isDebuggable(MambaApplication.getContext())) {
            appPerformanceMonitor.get().setUserId2(
                accountGateway.get().userId
            )
        }
        globalChannelHandler.get().subscribeToGlobalChannels()
        apiNoticeHandler.get().release()
        // This is reached only after both calls above return.
        notifyFinish()
    }
}
