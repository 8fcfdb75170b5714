// Stand-in for VK's AuthNetworkConfig (the network settings of VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.AuthNetworkConfig): a storage's settings, or several
// storages' settings together.
package unnamed

open class AuthNetworkConfig {
    /** The settings of several account storages, in their order. */
    class Combined(val configs: List<AuthNetworkConfig>) : AuthNetworkConfig()
}
