// Stand-in for the start modes of VK's sign-in screen (a sign-in service; no registry serves it): what the
// screen opens with; only the modes named.
package unnamed

enum class AuthStartMode { NewAccountMode, NewOrLoginMode }
