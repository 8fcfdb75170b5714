// Stand-in for the VK mini app subscription that VK's servers describe (VK's servers are not rebuilt;
// the files name it unnamed.GameSubscription): only the members called.
package unnamed

/** A subscription to a mini app or game: its [title], whether it is bought [isInGame], its price in votes, app name and image. */
class GameSubscription(
    val title: String,
    val isInGame: Boolean,
    private val price: Int,
    private val appName: String,
    private val imageUrl: String
) {
    fun price(): Int = price

    fun appName(): String = appName

    fun imageUrl(): String = imageUrl
}
