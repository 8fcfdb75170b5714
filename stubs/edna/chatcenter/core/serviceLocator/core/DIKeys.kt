// Stand-in for the missing part of the edna chat center SDK: keys of the string values the locator
// keeps beside the services.
package edna.chatcenter.core.serviceLocator.core

enum class DIKeys {
    /** Device address the server gave on device registration. */
    DEVICE_ADDRESS
}
