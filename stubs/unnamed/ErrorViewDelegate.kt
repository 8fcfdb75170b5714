// Stand-in for the error view of a screen of VK's sign-in kit (a sign-in service; no registry serves it):
// the common error view a screen makes for its errors.
package unnamed

interface ErrorViewDelegate : ApiErrorViewDelegate
