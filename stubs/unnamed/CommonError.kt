// Stand-in for the error of VK's common-error framework (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.CommonError): a failed call's error, which either the kit shows
// or the caller's fallback handles.
package unnamed

interface CommonError {

    val throwable: Throwable

    /** Shows the error the kit's way; when the kit can't, runs [fallback]. */
    fun handle(fallback: () -> Unit)

    /** Shows the error the kit's way, with no fallback. */
    fun handleDefault()
}
