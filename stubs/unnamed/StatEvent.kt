// Stand-in for an event of VK's statistics (VK's kits; no registry serves it): its name. VK's statistics
// are not connected; only what the filters read.
package unnamed

class StatEvent(val name: String)
