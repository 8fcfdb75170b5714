// Stand-in for the libverify part of VK's sign-in kit (VK's auth kit, a sign-in service; no registry
// serves it): whether phones may be confirmed through libverify; only the members called.
package unnamed

class LibverifyInteractor(val config: Config) {

    /** The client's libverify settings. */
    class Config(val libverifyEnabled: Boolean)
}
