// Stand-in for how VK's common-error framework shows an error (VK's auth kit, a sign-in service; no registry
// serves it): an alert, an input error, a full screen, or nothing.
package unnamed

sealed class ErrorScreen(val errorInfo: ErrorInfo)
