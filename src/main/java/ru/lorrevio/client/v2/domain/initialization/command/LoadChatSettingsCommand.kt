/*
 * Reads chat settings from the GraphQL service and stores the auto-delete period for contacts in
 * the session settings gateway. The request runs in a coroutine on the main scope, but
 * notifyFinish is called right after the launch. So the command reports completion before the
 * response arrives, and the stored value is written some time after the command has finished.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace

class LoadChatSettingsCommand : BaseInitializationCommand() {

    @Inject
    lateinit var graphQl: Lazy<GraphQl>

    @Inject
    lateinit var scopes: Lazy<Scopes>

    @Inject
    lateinit var sessionSettingsGateway: Lazy<ISessionSettingsGateway>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        scopes.get().mainScope.launch {
            when (val result = graphQl.get().getChatSettings()) {
                is ApiResult.Error -> {
                    logDebug(this, "Error while loading chat settings")

                    // A failed request falls back to 3 days. That is the same default used when a
                    // successful response carries no data.
                    sessionSettingsGateway.get().setAutoDeleteContactInDays(3)
                }
                is ApiResult.Success -> {
                    logTrace(this, "Loading chat settings success")

                    sessionSettingsGateway.get().setAutoDeleteContactInDays(result.data?.autoDeleteContactInDays ?: 3)
                }
            }
        }

        notifyFinish()
    }
}
