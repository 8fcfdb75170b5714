// Stand-in for an error VK's common-error framework shows on a full screen (VK's auth kit, a sign-in service;
// no registry serves it).
package unnamed

class FullscreenError(errorInfo: ErrorInfo, val title: String, val subtitle: String) : ErrorScreen(errorInfo)
