package unnamed

/**
 * A screen that follows whether the stream author is in the user's favourites.
 */
interface FavouriteListener {
    fun setFavourite(isFavourite: Boolean)
}
