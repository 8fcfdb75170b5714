/*
 * Starts the SuperappKit stack once per process. It builds default external bridges from the
 * config, registers them with the bridges holder, and wires API host changes in both directions.
 * It then initialises auth, anonymous feature toggles, logging and session statistics. initialize
 * is the usual entry point, and initializeInternal takes ready-made bridges and refuses a second
 * start. Start-up timing and crash handler setup are wrapped in runCatching, so a failure in
 * either never stops initialisation.
 */
package com.vk.superapp

import android.app.Application
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.advertisement.bridges.DefaultSuperappAdBridge
import com.vk.superapp.analytics.MyTrackerAnalytics
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.exception.SuperappkitUncaughtExceptionHandler
import com.vk.superapp.logs.SuperappLogger
import com.vk.superapp.perf.time.SuperAppKitPerformanceRouter
import com.vk.superapp.stats.SuperappSessionStat
import com.vk.superapp.toggles.AnonymousFeatureManagerUtils
import unnamed.AdvertisementBridge
import unnamed.AnalyticsConfig
import unnamed.ApiHostManager
import unnamed.AuthBridge
import unnamed.CrashHandlerFactory
import unnamed.DefaultAdvertisementBridge
import unnamed.DefaultAuthBridge
import unnamed.DefaultClipboardBridge
import unnamed.DefaultEventsBridge
import unnamed.DefaultLocationBridge
import unnamed.DefaultNavigationBridge
import unnamed.DefaultPermissionBridge
import unnamed.DefaultScanBridge
import unnamed.DefaultShareBridge
import unnamed.DefaultStorageBridge
import unnamed.DefaultTokenBridge
import unnamed.DefaultVkBridge
import unnamed.EmptySuperappAdBridge
import unnamed.EmptySuperappAnalyticsBridge
import unnamed.EventsBridge
import unnamed.LocationBridge
import unnamed.NavigationBridge
import unnamed.PermissionBridge
import unnamed.ScanBridge
import unnamed.ShareBridge
import unnamed.StorageBridge
import unnamed.SuperappAdBridge
import unnamed.TokenBridge
import unnamed.VkBridge

object SuperappKit {

    @JvmStatic
    fun initialize(config: SuperappKitConfig, bridges: SuperappBridgesHolder.Bridges) {
        // No setters are called, so every bridge keeps the builder's default and host stays empty.
        // Building the builder throws when MyTracker is neither disabled nor given an id.
        val externalBridges = BridgesBuilder(config).build()
        initializeInternal(config, bridges, externalBridges)
    }

    @JvmStatic
    fun isInitialized(): Boolean = SuperappBridgesHolder.isInitialized()

    /**
     * Throws [IllegalStateException] if SuperappKit was already initialized.
     */
    @JvmStatic
    fun initializeInternal(
        config: SuperappKitConfig,
        bridges: SuperappBridgesHolder.Bridges,
        externalBridges: SuperappBridgesHolder.ExternalBridges
    ) {
        // Double-checked. On a repeat call the unlocked check throws, while the locked check only
        // logs a warning. That warning covers a thread that passed the first check while another
        // thread held the lock.
        if (!isInitialized()) {
            synchronized(this) {
                if (!isInitialized()) {
                    runCatching {
                        val timeTracker = SuperAppKitPerformanceRouter.initTimeTracker()
                        timeTracker.begin()
                    }

                    // isInitialized reports the holder's state, so registering bridges here is
                    // what both checks above depend on.
                    SuperappBridgesHolder.init(config.superappConfig, bridges, externalBridges)

                    val core = SuperappApiCore
                    // bind receives the core's current host and a callback that writes
                    // manager-side changes back into the core. The listener set just below pushes
                    // core-side changes to the manager, so the two stay in step.
                    val viewModel = ApiHostManager.apply {
                        bind(core.vkHost) { core.setVKHostInternal(it) }
                    }

                    core.setHostChangeListener { viewModel.setHost(it) }

                    VkClientAuthLib.init(config.authConfig)

                    AnonymousFeatureManagerUtils(
                        config.superappConfig.application,
                        config.superappConfig.executorProvider
                    ).init(config.superappConfig.anonymousFeatureSettings, true)

                    // The cast throws ClassCastException unless the auth config's context is an
                    // Application.
                    val context = config.authConfig.context as Application

                    SuperappLogger.init(
                        context,
                        config.superappConfig.version.appId,
                        config.superappConfig.version.versionName,
                        config.superappConfig.dataDir,
                        config.superappConfig.debugConfig.logsConfig
                    )

                    SuperappSessionStat.init(
                        context,
                        config.superappConfig.version
                    )

                    // The custom crash handler replaces the default uncaught exception handler
                    // only when isDebug is false. Debug builds keep whatever handler was already
                    // set.
                    if (!config.superappConfig.isDebug) {
                        runCatching {
                            Thread.setDefaultUncaughtExceptionHandler(
                                SuperappkitUncaughtExceptionHandler(
                                    CrashHandlerFactory.create(context)
                                )
                            )
                        }
                    }

                    runCatching {
                        // The tracker is fetched again because the one from the start block exists
                        // only inside that runCatching lambda.
                        val timeTracker = SuperAppKitPerformanceRouter.initTimeTracker()
                        timeTracker.end(context)
                    }
                } else {
                    WebLogger.logWarning("SuperappKit was already initialized!")
                }
            }
        } else {
            throw IllegalStateException("SuperappKit was already initialized!")
        }
    }

    /**
     * Each var holds a default that a caller may replace before build. analyticsBridge is fixed
     * when the builder is constructed and can throw at that point.
     */
    class BridgesBuilder(config: SuperappKitConfig) {
        var authBridge: AuthBridge = DefaultAuthBridge()
        var advertisementBridge: AdvertisementBridge = DefaultAdvertisementBridge()
        var navigationBridge: NavigationBridge = DefaultNavigationBridge()
        var permissionBridge: PermissionBridge = DefaultPermissionBridge()
        val analyticsBridge: SuperappAnalyticsBridge =
            SuperappKit.createAnalyticsBridge(config.analyticsConfig)

        var storageBridge: StorageBridge = DefaultStorageBridge()
        var shareBridge: ShareBridge = DefaultShareBridge()
        var locationBridge: LocationBridge = DefaultLocationBridge()
        var clipboardBridge: DefaultClipboardBridge = DefaultClipboardBridge()
        var tokenBridge: TokenBridge = DefaultTokenBridge()
        /**
         * Falls back to the empty ad bridge when constructing the default one throws.
         */
        var adBridge: SuperappAdBridge = runCatching { DefaultSuperappAdBridge() }.getOrNull() ?: EmptySuperappAdBridge()
        var vkBridge: VkBridge = DefaultVkBridge()
        /**
         * Handed to the advertisement bridge during build. It stays empty unless set.
         */
        var host = ""
        var scanBridge: ScanBridge = DefaultScanBridge()
        var eventsBridge: EventsBridge = DefaultEventsBridge()

        /**
         * The arguments are positional, so their order must match the parameter order of the
         * ExternalBridges constructor.
         */
        fun build(): SuperappBridgesHolder.ExternalBridges {
            advertisementBridge.setHost(host)

            return SuperappBridgesHolder.ExternalBridges(
                authBridge,
                advertisementBridge,
                navigationBridge,
                permissionBridge,
                analyticsBridge,
                storageBridge,
                shareBridge,
                tokenBridge,
                locationBridge,
                adBridge,
                vkBridge,
                scanBridge,
                clipboardBridge,
                eventsBridge,
            )
        }
    }

    /**
     * There are three cases. Disabled gives the empty bridge, and enabled without an id throws.
     * Enabled with an id tries MyTracker and falls back to the empty bridge if its constructor
     * throws.
     */
    private fun createAnalyticsBridge(analyticsConfig: AnalyticsConfig): SuperappAnalyticsBridge {
        return if (analyticsConfig.disableMyTrackerAnalytics) {
            EmptySuperappAnalyticsBridge
        } else if (analyticsConfig.myTrackerId == null) {
            throw IllegalStateException("You should either provide MyTracker ID or disable analytics via disableMyTrackerAnalytics()")
        } else {
            runCatching { MyTrackerAnalytics(analyticsConfig) }.getOrNull() ?: EmptySuperappAnalyticsBridge
        }
    }

}
