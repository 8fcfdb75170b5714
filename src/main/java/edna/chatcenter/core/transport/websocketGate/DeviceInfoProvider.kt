/*
 * Supplies DeviceInfo by resolving it from LocatorContext's locator each time it is invoked. The
 * hard cast throws ClassCastException if the resolved object has another type.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Provider for DeviceInfo from the service locator
 */
internal object DeviceInfoProvider : () -> edna.chatcenter.core.utils.DeviceInfo {
    override fun invoke(): edna.chatcenter.core.utils.DeviceInfo =
        LocatorContext.locator.resolveInstance(edna.chatcenter.core.utils.DeviceInfo::class).instance
            as edna.chatcenter.core.utils.DeviceInfo
}
