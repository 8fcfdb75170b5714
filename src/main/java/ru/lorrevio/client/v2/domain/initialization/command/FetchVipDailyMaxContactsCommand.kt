/*
 * Launches a GraphQL request for the VIP daily contact limit on the main scope and calls
 * notifyFinish straight away, without waiting for the request. When it later succeeds with
 * non-null data, the count is written to the session settings gateway.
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

/**
 * Команда - загрузка суточного лимита контактов VIP с сервера
 */
internal class FetchVipDailyMaxContactsCommand : BaseInitializationCommand() {

    @Inject
    lateinit var graphQl: Lazy<GraphQl>
    @Inject
    lateinit var sessionSettingsGateway: Lazy<ISessionSettingsGateway>
    @Inject
    lateinit var scopes: Lazy<Scopes>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        scopes.get().mainScope.launch {
            // ApiResult.Error and Success with null data both leave vipContactsLimit untouched.
            when (val result = graphQl.get().getVipDailyMaxContacts()) {
                is ApiResult.Error -> Unit
                is ApiResult.Success -> result.data?.let {
                    sessionSettingsGateway.get().vipContactsLimit = it.count
                }
            }
        }
        // Runs before the request above completes, so later commands cannot rely on
        // vipContactsLimit already being updated.
        notifyFinish()
    }
}
