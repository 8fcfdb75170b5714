package unnamed

import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * A value that the sign-in funnel reports as one registration stat field.
 */
interface StatItemProvider {
    fun toStatItem(): SchemeStatSak.RegistrationFieldItem
}
