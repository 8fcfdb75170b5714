// Stand-in for VK's registration field provider (the sign-in kit's statistics; no registry serves it): gives one
// field of a registration stat event.
package unnamed

import com.vk.stat.sak.scheme.SchemeStatSak

interface RegistrationFieldProvider {

    fun getField(): SchemeStatSak.RegistrationFieldItem
}
