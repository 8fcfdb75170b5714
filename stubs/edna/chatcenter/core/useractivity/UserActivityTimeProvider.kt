// Stand-in for the missing part of the edna chat center SDK: when the user last touched the chat.
package edna.chatcenter.core.useractivity

object UserActivityTimeProvider {
    val lastUserActivityTimeCounter = LastUserActivityTimeCounter()
}

class LastUserActivityTimeCounter {
    @Volatile
    var lastUserActivityTime: Long = 0L
        private set

    fun updateLastUserActivityTime() {
        lastUserActivityTime = System.currentTimeMillis()
    }

}
