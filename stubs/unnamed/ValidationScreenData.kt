// Stand-in for what VK's sign-in kit opens its validation screen with (a sign-in service; no registry serves
// it): the phone validation session, whether it is a sign-in's, and whether it may be skipped.
package unnamed

sealed class ValidationScreenData {

    class Phone(val sid: String, val isAuth: Boolean, val canSkip: Boolean) : ValidationScreenData()
}
