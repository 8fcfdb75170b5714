// Stand-in for an error VK's common-error framework does not show (VK's auth kit, a sign-in service; no
// registry serves it).
package unnamed

class SkipError(errorInfo: ErrorInfo) : ErrorScreen(errorInfo)
