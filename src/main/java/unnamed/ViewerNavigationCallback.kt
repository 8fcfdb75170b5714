package unnamed

/**
 * A stream activity that closes one of its fragments by tag.
 */
interface ViewerNavigationCallback {
    fun popFragment(tag: String)
}
