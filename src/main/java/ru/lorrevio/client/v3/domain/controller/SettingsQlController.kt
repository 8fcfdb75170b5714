/*
 * Gives callers one suspend entry point to the injected GraphQl client for reading settings.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.model.api.graphql.settings.IMySettings
import ru.lorrevio.client.network_module.GraphQl

/*
* Загружает настройки через GraphQl в виде IMySettings.
* */
@Singleton
class SettingsQlController @Inject constructor(private val graphQl: GraphQl) {

    /**
     * Returns GraphQl's ApiResult as is, and its payload may be null.
     */
    suspend fun getSettings(): ApiResult<IMySettings?> = graphQl.getSettings()
}
