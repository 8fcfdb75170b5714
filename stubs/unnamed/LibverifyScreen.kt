// Stand-in for the libverify screen of VK's sign-in kit (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.LibverifyScreen): what the screen is opened with; only the members
// called.
package unnamed

class LibverifyScreen {

    /** A libverify check of the libverify session [sid] for the validation [validationSid]. */
    class Data(
        val sid: String,
        val validationSid: String,
        val isAuth: Boolean,
        val authState: AuthState,
        val phoneMask: String
    )
}
