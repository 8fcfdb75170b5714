/*
 * Initialization step that asks SystemSettingsController to fetch authorized A/B test groups for a
 * fixed list of three test ids, then reports itself finished. The controller is resolved through
 * dagger.Lazy after Injector injects the command in init. The fetch callback only logs success or
 * failure.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.injection.Injector

class AbTestGroupsCommand : BaseInitializationCommand() {

    @Inject
    lateinit var abTestsController: Lazy<SystemSettingsController>

    init {
        Injector.getComponent().inject(this)
    }

    /**
     * Список идентификаторов aBTest
     */
    private val abTestIds = listOf(
        "hitsHiddenData",
        "bestOptionForRequestingLocation",
        "hideAdvBlocks"
    )

    override fun onExecute() {
        LogHelper.logVerbose(commandName, "Start loading abTests groups for ids $abTestIds")
        if (!abTestIds.isEmpty()) {
            abTestsController
                .get()
                .fetchAuthorizedAbTestGroups(abTestIds, object : Callbacks.ApiCallback {
                    override fun onError(error: ProcessErrorInfo?) {
                        LogHelper.logVerbose(commandName, "On loading abTests group list error")
                    }

                    override fun onSuccess(successInfo: String?) {
                        LogHelper.logVerbose(commandName, "On loading abTests group list success")
                    }
                })
        }
        // Called right after the fetch starts, not inside the callback. Finishing therefore does
        // not wait for the server response, and a failed fetch does not keep this command from
        // finishing.
        notifyFinish()
    }
}
