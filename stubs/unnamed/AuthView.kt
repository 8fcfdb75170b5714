// Stand-in for the view contract of VK's sign-in screens (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.AuthView): a screen with nothing more than a presenter asks.
package unnamed

interface AuthView
