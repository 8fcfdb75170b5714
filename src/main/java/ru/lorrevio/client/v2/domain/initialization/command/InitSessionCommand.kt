/*
 * Ensures a CSRF token is present before initialization moves on. If the system settings
 * controller has none, it asks the controller to init the session and waits for the callback.
 * Otherwise it finishes at once. Success and error both lead to finishInit, so a failed session
 * update is logged but does not stop the sequence.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logException

class InitSessionCommand : BaseInitializationCommand() {

    @Inject
    lateinit var systemController: Lazy<SystemSettingsController>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        SimplePerformanceTracer.trace("[COLD_PHASE] InitSessionCommand#doExecute")

        initSession()
    }

    private fun initSession() {
        systemController.get().also { controller ->
            if (!controller.hasCsrfToken()) {
                // Without a token the finish is deferred until the controller invokes one of the
                // callback methods below.
                logInfo("CSRF unavailable. Init Session")
                controller.initSession(object : Callbacks.ApiSuccessCallback {
                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        logError("Error to update session")
                        logException(this, IllegalStateException("Can't update session with API"))
                        // The error is logged and reported through logException, yet the command
                        // still finishes like the success path.
                        finishInit()
                    }

                    override fun onSuccess() {
                        logInfo("CSRF update. Proceed to load features.")
                        finishInit()
                    }
                })
            } else {
                // A token is already held, so no request is made and the command finishes
                // synchronously.
                finishInit()
            }
        }
    }

    /**
     * Single exit for all three paths, so the onFinish trace and notifyFinish happen once per
     * execution.
     */
    private fun finishInit() {
        SimplePerformanceTracer.trace("[COLD_PHASE] InitSessionCommand#onFinish")

        notifyFinish()
    }
}
