/*
 * Requests A/B test group assignments for a fixed list of test IDs without an authorized user. The
 * fetch is fire-and-forget: notifyFinish runs right after the request starts. The callbacks only
 * write verbose log lines, so the command's outcome does not depend on whether the groups load.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.injection.Injector

class NonAuthorizedAbTestGroupsCommand : BaseInitializationCommand() {

    @Inject
    lateinit var abTestsController: Lazy<SystemSettingsController>

    init {
        Injector.getComponent().inject(this)
    }

    private val abTestIds = listOf("RemoveHeightAndAgeFromOnboarding")

    override fun onExecute() {
        val tag = commandName
        LogHelper.logVerbose(tag, "Start loading abTests groups for ids $abTestIds")

        // An empty ID list skips the network request, but the command still finishes.
        if (abTestIds.isNotEmpty()) {
            abTestsController.get().fetchAbTestGroup(abTestIds, object : Callbacks.ApiCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    val tag = commandName
                    LogHelper.logVerbose(tag, "On loading abTests group list error")
                }

                override fun onSuccess(successMessage: String?) {
                    val tag = commandName
                    LogHelper.logVerbose(tag, "On loading abTests group list success")
                }

            })
        }

        notifyFinish()
    }
}
