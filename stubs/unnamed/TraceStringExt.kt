// Stand-in for VK's toTraceString extension (VK's core utils; no registry serves it, the files name it
// unnamed.toTraceString): the stack trace as text.
package unnamed

fun Throwable.toTraceString(): String = stackTraceToString()
