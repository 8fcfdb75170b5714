// Stand-in for the password rules of VK's sign-up (VK's auth kit, a sign-in service; no registry serves
// it, the files name it unnamed.PasswordValidator): the shortest password allowed.
package unnamed

class PasswordValidator(val minLength: Int) {

    companion object {
        /** The rules when the sign-up gives none: eight characters at least. */
        val DEFAULT = PasswordValidator(8)

        fun isBlank(password: String): Boolean = password.isBlank()
    }
}
