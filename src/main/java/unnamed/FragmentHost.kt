package unnamed

/**
 * An activity that removes one of its fragments by tag on the fragment's request.
 */
interface FragmentHost {
    fun removeFragment(tag: String)
}
