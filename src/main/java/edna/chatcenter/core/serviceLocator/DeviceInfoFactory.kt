package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.utils.DeviceInfo

/**
 * Фабрика для создания экземпляра класса [DeviceInfo].
 */
internal object DeviceInfoFactory : () -> DeviceInfo {

    /**
     * Has no dependencies; each call creates a new instance.
     */
    override fun invoke(): DeviceInfo {
        return DeviceInfo()
    }
}
