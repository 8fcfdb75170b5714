// Stand-in for an error VK's common-error framework shows as an alert (VK's auth kit, a sign-in service; no
// registry serves it).
package unnamed

class AlertError(errorInfo: ErrorInfo, val title: String, val message: String) : ErrorScreen(errorInfo)
