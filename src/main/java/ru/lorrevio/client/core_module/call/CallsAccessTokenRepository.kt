/*
 * Adds one switch to the SDK's ApiTokenInfoProvider for ignoring API events.
 */
package ru.lorrevio.client.core_module.call

import ru.ok.android.sdk.api.token.ApiTokenInfoProvider

interface CallsAccessTokenRepository : ApiTokenInfoProvider {
    fun setIgnoreApiEvents(ignoreApiEvents: Boolean)
}
