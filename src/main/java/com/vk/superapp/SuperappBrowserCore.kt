/*
 * Holds the SuperappConfig passed to init and exposes its parts, plus lazily built shared
 * services, as process-wide getters. init must run before any getter that reads settings, because
 * reading the lateinit field while unset throws. init stores the config first, then sets up plain
 * and encrypted preferences, logging and app lifecycle tracking. The executor and the computation
 * scheduler that wraps it are created on first use and then reused, so all callers share one pool.
 */
package com.vk.superapp

import android.app.Application
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vk.core.preference.Preference
import com.vk.core.preference.crypto.EncryptedPreference
import com.vk.core.preference.crypto.EncryptedPreferencesHelper
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.browser.internal.cache.AppsCacheInMemoryManager
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.utils.WebLogger
import java.io.File
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.AppsCache
import unnamed.LogsSettings
import unnamed.PreferenceStorageFactory

object SuperappBrowserCore {

    private lateinit var settings: SuperappConfig

    /**
     * Evaluated only once. If it is read before init, false is cached for the rest of the process.
     * Otherwise it asks Google Play services whether they are usable for the configured
     * application.
     */
    private val isGooglePlayLazy: Boolean by lazy {
        if (this::settings.isInitialized) {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(settings.application) == ConnectionResult.SUCCESS
        } else {
            false
        }
    }

    private val appsCacheLazy by lazy { AppsCacheInMemoryManager() }

    private val executorLazy by lazy { settings.executorProvider.getComputationExecutor() }

    val appsCache: AppsCache get() = appsCacheLazy

    /**
     * Wrapping the executor forces executorLazy, so this also needs settings to be set.
     */
    private val computationSchedulerLazy by lazy { Schedulers.from(executor) }

    val version: SuperappConfig.AppVersion get() = settings.version

    val application: Application get() = settings.application

    val loggerConfig: SuperappConfig.LoggerConfig get() = settings.loggerConfig

    val executor: ExecutorService get() = executorLazy

    val computationScheduler: Scheduler get() = computationSchedulerLazy

    val debugConfig: SuperappConfig.DebugConfig get() = settings.debugConfig

    val dataDir: File get() = settings.dataDir

    val mainThreadScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    @JvmStatic
    fun init(context: Context, settings: SuperappConfig) {
        // Stored first because executor, which the encryption setup below uses, reads
        // settings.executorProvider.
        this.settings = settings

        Preference.apply {
            initialize(settings.application)
            setStorage(PreferenceStorageFactory.create(settings.application))
        }

        EncryptedPreferencesHelper.apply {
            setStrictMode(settings.debugConfig.encryptionStrictMode)
            initEncryptionManager(context, executor)
        }

        EncryptedPreference.apply {
            initialize(context, executor, false)
        }

        settings
            .debugConfig
            .apply {
                LogsSettings.setConfig(logsConfig)
                // An external logger is registered only when the debug config supplies one.
                externalLogger?.let { WebLogger.addExternalLogger(it) }
            }

        // Lifecycle tracking uses the application context rather than the context passed in, and
        // the cast throws ClassCastException if that context is not an Application.
        val app = context.applicationContext as Application
        AppLifecycleDispatcher.init(app)
    }

    fun isAppInForeground(): Boolean = AppLifecycleDispatcher.isInForeground()

    fun isGooglePlayAvailable(): Boolean = isGooglePlayLazy

    fun isDebugMode(): Boolean = settings.isDebug

    /**
     * The app name is compared exactly, with case counting.
     */
    @Suppress("unused")
    fun isVkClientApp(): Boolean = version.appName == "vkclient"

}
