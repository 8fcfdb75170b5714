/*
 * Configures the Mindbox SDK during app initialization and records the device UUID it reports.
 * onExecute builds a configuration for the application context and initializes the SDK with the
 * interactor's log setting. It then registers a UUID callback, and the command reports completion
 * only from inside that callback. Dependencies are injected in init, so the Injector component
 * must exist before this command is constructed.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import android.content.Context

import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration

import javax.inject.Inject

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider

import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import unnamed.Logger
import unnamed.MindboxInteractor

class MindBoxInitCommand() : BaseInitializationCommand() {

    @Inject lateinit var deviceInfoProvider: DeviceInfoProvider
    @Inject lateinit var appSettingsGateway: AppSettingsGateway
    @Inject lateinit var mindboxInteractor: MindboxInteractor

    private val sourceName = "mamba-android"

    /**
     * Holds the value returned by Mindbox.j.M. The callback passes it to Mindbox.j.s only when it
     * is non-null, so a callback that runs before M has returned skips that step.
     */
    private var uuidSubscription: String? = null

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        Logger.debug(this, "MINDBOX", "Init mindbox...")

        // Without an application context nothing is configured, the exception is logged, and
        // the command finishes so initialization can proceed.
        val applicationContext = MambaApplication.getContextOrNull()
        if (applicationContext != null) {
            val configuration =
                MindboxConfiguration.a(
                    applicationContext,
                    "api.mindbox.ru",
                    sourceName
                ).m(true)
                    .n(true)
                    .a()
            Mindbox.j.z(
                MambaApplication.getContextOrNull(),
                configuration,
                // TODO проверить, правильно ли задается
                mindboxInteractor.canSendLogs()
            )

            Logger.debug(this, "MINDBOX", "Subscribe to device UUID...")
            uuidSubscription = Mindbox.j.M {
                Logger.debug(this, "MINDBOX", "Device UUID: $it")
                uuidSubscription?.let {
                    Logger.debug(this, "MINDBOX", "Dispose subscription to UUID")
                    Mindbox.j.s(it)
                }

                // The UUID is saved, then the provider is notified, and only then is finish
                // signalled, so completion always follows both steps.
                appSettingsGateway.setMindboxUuid(it)
                deviceInfoProvider.notifyMindboxUuidChanged()
                notifyFinish()
            }
        } else {
            Logger.logException(
                this,
                IllegalStateException("ApplicationContext Unavailable")
            )
            notifyFinish()
        }
    }
}
