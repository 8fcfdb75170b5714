// Stand-in for the error-type interface of VK's auth UI (no registry serves it; the files name it
// unnamed.ErrorTypeWithMessage): an error kind with the string resource of its message.
package unnamed

interface ErrorTypeWithMessage {
    val messageResId: Int
}
