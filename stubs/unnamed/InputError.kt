// Stand-in for an error VK's common-error framework shows at an input (VK's auth kit, a sign-in service; no
// registry serves it): with the alert to show when no input shows it and the text when it is out of focus.
package unnamed

class InputError(errorInfo: ErrorInfo, val alertError: AlertError, val outOfFocusErrorText: String) : ErrorScreen(errorInfo)
