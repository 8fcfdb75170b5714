// Stand-in for the domain of VK's sign-in pages (a sign-in service; no registry serves it): the host the
// client sets, vk.com until then.
package unnamed

object AuthDomain {

    private var host = "vk.com"

    fun setHost(host: String) {
        this.host = host
    }

    fun getHost(): String = host
}
