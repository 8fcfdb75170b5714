package unnamed

/**
 * A screen that dismisses one of its dialogs by tag.
 */
interface DismissCallback {
    fun dismissDialog(tag: String)
}
