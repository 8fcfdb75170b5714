/*
 * Fetches server feature flags and holds back its own completion only when no flags are loaded
 * yet. If the provider already holds flags, a fresh fetch starts with no callback and the command
 * finishes at once. Otherwise completion waits for the controller's callback. On success it logs
 * the enabled features and finishes; on failure it reports an error. Performance trace points mark
 * the start and each way the command ends.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.data.IFeatureList
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.network.api.feature.Feature

class LoadServerFeaturesCommand : BaseInitializationCommand() {

    @Inject
    lateinit var apiFeatureProvider: ApiFeatureProvider

    @Inject
    lateinit var featureController: Lazy<SystemSettingsController>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        SimplePerformanceTracer.trace("[COLD_PHASE] LoadServerFeaturesCommand#doExecute")

        if (apiFeatureProvider.isFeaturesLoaded) {
            logInfo("Feature flags already loaded, load asynchronously")

            // A null callback means nothing is notified of this fetch's result. Finishing right
            // away lets the command complete with the flags already held.
            featureController.get().fetchFeatures(null)

            notifyFinish()
        } else {
            logInfo("Feature flags loading synchronously")

            featureController.get().fetchFeatures(object : Callbacks.CheckFeaturesCallback {
                override fun onFeaturesChecked(features: IFeatureList) {
                    logInfo("Feature flags are loaded")

                    // chunked(4) splits the received feature data into groups of four elements.
                    // mapNotNull keeps only the groups that Feature.find resolves. A null feature
                    // list skips this log entirely.
                    features.features?.chunked(4)?.let { list ->
                        val enabledFeatures = list.mapNotNull { Feature.find(it) }.joinToString()
                        LogHelper.logVerbose("LoadServerFeaturesCommand", "$enabledFeatures enabled by Server")
                    }
                    SimplePerformanceTracer.trace("[COLD_PHASE] LoadServerFeaturesCommand#onFinish")

                    notifyFinish()
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    SimplePerformanceTracer.trace("[COLD_PHASE] LoadServerFeaturesCommand#onFinishError")

                    // The error path calls reportError instead of notifyFinish, so completion is
                    // never signalled here.
                    reportError("Feature flags load error")
                }
            })
        }
    }

}
