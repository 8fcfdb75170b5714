// Stand-in for VK's DebugStatsEvent (one debug stats event of VK's auth kit statistics; no registry serves
// it, the files name it unnamed.DebugStatsEvent): its name and data.
package unnamed

class DebugStatsEvent(val key: String, val data: String)
