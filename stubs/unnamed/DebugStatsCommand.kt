// Stand-in for VK's DebugStatsCommand (sends a debug stats event to VK's statistics, a sign-in service's
// analytics; no registry serves it, the files name it unnamed.DebugStatsCommand): VK's statistics are not
// connected here, so nothing is sent.
package unnamed

class DebugStatsCommand(private val event: DebugStatsEvent) {
    fun execute() = Unit
}
