// Stand-in for VK's registration field values (the sign-in kit's statistics; no registry serves it): the text
// a registration stat field carries for a value.
package unnamed

object RegistrationFieldValues {

    fun fromBoolean(value: Boolean): String = value.toString()
}
