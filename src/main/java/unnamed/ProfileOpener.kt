package unnamed

/**
 * A screen (the stream activities) that opens the profile of a stream viewer or comment author.
 */
interface ProfileOpener {
    fun openProfile(profileId: Long)
}
