/*
 * Initialization step that sets up process-wide services at startup: resource flags, vector
 * drawable compatibility, performance monitoring, Timber logging, the VK SDKs, WorkManager and the
 * stored install time. Much of it depends on ProcessInfo.isMainProcess. Only the main process
 * initializes the performance monitor, plants a log tree and traces VK setup, while other
 * processes have every Timber tree uprooted. Debug builds in the main process get a debug tree
 * whose tags carry the package and line, plus a file logger. Dependencies come through dagger.Lazy
 * fields injected in init. onExecute runs each step synchronously and calls notifyFinish last.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKOkHttpProvider
import com.vk.id.VKID
import com.vk.id.captcha.okhttp.api.CaptchaHandlingInterceptor
import dagger.Lazy
import fr.bipi.treessence.file.FileLoggerTree
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.PerformanceClassProvider
import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.util.FlagsStorage
import ru.lorrevio.client.util.MambaUtils
import ru.lorrevio.client.util.ProcessInfo
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.utils.logWarning
import ru.lorrevio.client.v2.view.support.utility.TimeUtility
import ru.lorrevio.client.v2.view.support.utility.nullIfEmpty
import timber.log.Timber

class ApplicationInitCommand : BaseInitializationCommand() {

    @Inject
    lateinit var appSettingsGateway: Lazy<IAppSettingsGateway>

    @Inject
    lateinit var performanceClassProvider: Lazy<PerformanceClassProvider>

    @Inject
    lateinit var performanceMonitor: Lazy<IAppPerformanceMonitor>

    @Inject
    lateinit var tracer: Lazy<IPerformanceTracer>

    private val application = MambaApplication.getInstance()
    /**
     * Computed once when the command is constructed. Both the logging branches and the performance
     * monitor init read this value.
     */
    private val debugBuild = MambaUtils.isDebuggable(application)

    init {
        Injector.getComponent().inject(this)
    }


    /**
     * Serves as WorkManager's initialization exception handler. The throwable may be null, in
     * which case only the group message is logged.
     */
    private fun logWorkManagerError(cb: ApplicationInitCommand, throwable: Throwable?) {

        logTraceGroup(cb, TAG, "Throwable when WorkManager Initializatoin")

        throwable?.let {
            logWarning(cb, TAG, it)
        }
    }

    override fun onExecute() {
        SimplePerformanceTracer.trace("[APP_PHASE] ApplicationInitCommand#doExecute")
        FlagsStorage.init(application.resources)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Read once here and reused for the monitor, the tree choice and the file logger checks.
        // initVk queries ProcessInfo again on its own.
        val isMainProcess = ProcessInfo.isMainProcess()

        val performanceMonitor = performanceMonitor.get()
        if (isMainProcess) {
            logTrace(this, "Init Performance Monitor in Main process")
            performanceMonitor.init(application, debugBuild)
        }

        // Branch order matters. A debug main process gets the DebugTree, a release main process
        // gets the monitor's tree, and any other process gets null. For example, debugBuild=false
        // with isMainProcess=true selects performanceMonitor.timberTree.
        val tree = when {
            debugBuild && isMainProcess -> {
                logTrace(this, "Plant simple DebugLog Tree for debugging purpose")
                object : Timber.DebugTree() {
                    override fun createStackElementTag(element: StackTraceElement): String {
                        return application.packageName
                            .plus(':')
                            .plus(super.createStackElementTag(element))
                            .plus(':')
                            .plus(element.lineNumber)
                    }
                }
            }
            isMainProcess -> {
                logTrace(this, "Plant Performance (Crashlytics) Tree for release purpose")
                performanceMonitor.timberTree
            }
            else -> {
                logTrace(this, "Don't create any log Tree. Because it isn't Main process")
                null
            }
        }

        // When no tree is planted, Timber.uprootAll() is called instead.
        tree?.let { Timber.plant(it) } ?: Timber.uprootAll()

        // This file tree is planted in addition to the DebugTree, so debug main-process logs reach
        // both logcat and a file.
        if (debugBuild && isMainProcess) {
            try {
                val file = File(application.filesDir.absolutePath, "logs")
                val fileTree: FileLoggerTree = FileLoggerTree.Builder()
                    .withFileName("timber_logs.txt")
                    .withDirName(file.absolutePath)
                    .withSizeLimit(10 * 1000 * 1000)
                    .withFileLimit(1)
                    .withMinPriority(2)
                    .appendToFile(true)
                    .build()

                Timber.plant(fileTree)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }

        logTrace(this, "Performance class = ${performanceClassProvider.get().getPerformanceClass().name}")

        val builder = Configuration.Builder().apply {
            // The default process name is set only when a context is available. Otherwise
            // WorkManager's configuration is built without it.
            if (MambaApplication.getContext() != null) {
                val processName = MambaApplication.getContext().packageName
                logTrace(this@ApplicationInitCommand, "Apply DefaultProcess for WorkManager Configuration: $processName")
                setDefaultProcessName(processName)
            }

            setInitializationExceptionHandler { logWorkManagerError(this@ApplicationInitCommand, it) }
        }

        initVk()

        // WorkManager.initialize may be called only once per process, so this command must run
        // once.
        // (Robolectric, the app's host here, creates the application again in one process.)
        if (!WorkManager.isInitialized()) WorkManager.initialize(application, builder.build())

        saveInstallTime()

        SimplePerformanceTracer.trace("[APP_PHASE] ApplicationInitCommand#notifyOnFinish")

        // Reached only after every step above has returned, so an uncaught exception thrown
        // earlier leaves this command without notifying finish.
        notifyFinish()
    }

    private fun initVk() {
        val tracer = tracer.get()
        val isMainProcess = ProcessInfo.isMainProcess()
        // Tracing is limited to the main process, like the performance monitor, which is
        // initialized only there.
        if (isMainProcess) {
            tracer.startTrace(CUSTOM_TRACE_VK_INIT)
        }
        val context = application.applicationContext
        VKID.setLogsEnabled(MambaApplication.isDebug)

        // Initialize the VKID SDK.
        VKID.init(application)

        VK.initialize(context)
        val builder = VKApiConfig(
            context = context,
        ).builder(context)
        val okHttpProvider = VKOkHttpProvider.DefaultProvider()
        // Adds CaptchaHandlingInterceptor to the OkHttp client builder of the default provider
        // that the VK API will use.
        okHttpProvider.updateClient(object : VKOkHttpProvider.BuilderUpdateFunction {
            override fun update(builder: OkHttpClient.Builder): OkHttpClient.Builder {
                return builder.addInterceptor(CaptchaHandlingInterceptor())
            }
        })
        // The config built here carries the provider with the captcha interceptor, so VK API
        // requests pass through it.
        VK.setConfig(builder.setOkHttpProvider(okHttpProvider).build())
        if (isMainProcess) {
            tracer.stopTrace(CUSTOM_TRACE_VK_INIT)
        }
    }

    private fun saveInstallTime() {
        val appSettings = appSettingsGateway.get()
        // Runs only while the stored install time is empty. Once a value is written, later runs
        // leave it alone.
        if (appSettings.installTime.isEmpty()) {
            val installDate = TimeUtility.formatInstallDate(application)
            var nowDate = TimeUtility.getCurrentDateTime()
            logTraceGroup(
                appSettings,
                TAG,
                "Package install time: $installDate, now time: $nowDate"
            )
            // installDate is stored unless nullIfEmpty turns it into null, in which case nowDate
            // is stored instead.
            appSettings.installTime = installDate.nullIfEmpty() ?: nowDate
        }
    }

    companion object {
        private const val TAG = "AppInitCommand"

        private const val CUSTOM_TRACE_VK_INIT = "VkInit"
    }
}
