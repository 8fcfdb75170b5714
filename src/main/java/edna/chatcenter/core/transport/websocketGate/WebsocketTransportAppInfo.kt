/*
 * Supplies the AppInfo from the service locator on demand, looking it up again on every call.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.AppInfo

internal object WebsocketTransportAppInfo : () -> AppInfo {
    override fun invoke() = LocatorContext.locator.resolveInstance(AppInfo::class).instance as AppInfo
}
