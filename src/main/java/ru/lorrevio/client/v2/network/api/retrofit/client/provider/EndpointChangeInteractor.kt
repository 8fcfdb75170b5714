/*
 * Switches the app between backend domains and carries cookies over to the new one.
 * changeEndpointMode and changeWww read the old base domain before updating the repository, whose
 * setters recompute baseDomain. They then move only the CSRF cookie, and only if the domain
 * actually changed. Reading baseDomain after the setter would make old and new equal, and nothing
 * would migrate. migrateForNewDomain forces production mode and copies every cookie stored for a
 * fixed old host to the current base domain.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.provider

import java.net.URI
import javax.inject.Inject
import ru.lorrevio.client.api.retrofit.MambaCookieManager
import ru.lorrevio.client.util.equalsIgnoreCase
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode

class EndpointChangeInteractor @Inject constructor(private val endpointRepository: EndpointRepository) {

    private fun migrateCookies(oldDomain: String, newDomain: String, csrfOnly: Boolean) {
        val uriOld = URI.create(oldDomain)
        val uriNew = URI.create(newDomain)

        val cookieStore = MambaCookieManager.getInstance().cookieStore
        // Takes the cookies the store associates with the old domain URI.
        val cookies = cookieStore[uriOld]

        with(StringBuilder()) {
            append("migrateCookies\n")
            append("old = $oldDomain, new = $newDomain\n")
            append("csrfOnly = $csrfOnly\n")
            cookies.forEach { append("${it}\n") }
            // The cookie list is logged first, and the migration runs inside also afterwards.
            this@EndpointChangeInteractor.logTrace("migrateCookies, old = $oldDomain, new = $newDomain,\n ${toString()}").also {
                val cookieDomain = ".${uriNew.host}"
                cookies.forEach {
                    if (csrfOnly) {
                        if (it.name == CSRF_COOKIE_NAME) {
                            it.domain = cookieDomain
                            cookieStore.add(uriNew, it)
                            // This is a non-local return from the inline forEach, so it leaves
                            // migrateCookies at once and moves only the first matching cookie.
                            return
                        }
                    } else {
                        it.domain = cookieDomain
                        cookieStore.add(uriNew, it)
                    }
                }
            }
        }
    }

    private fun onEndpointModeChanged(oldDomain: String, newDomain: String) {
        logTrace("onEndpointChanged, old = $oldDomain, new = $newDomain")

        // Domains are compared case-insensitively, and an unchanged domain skips migration.
        if (oldDomain.equalsIgnoreCase(newDomain)) {
            return
        }

        migrateCookies(oldDomain, newDomain, csrfOnly = true)
    }

    fun changeEndpointMode(mode: EndpointMode) {
        val oldDomain = endpointRepository.baseDomain

        endpointRepository.currentEndpointMode = mode

        onEndpointModeChanged(
            oldDomain = oldDomain,
            newDomain = endpointRepository.baseDomain
        )
    }

    fun changeWww(www: Int) {
        val oldDomain = endpointRepository.baseDomain

        endpointRepository.currentWww = www

        onEndpointModeChanged(
            oldDomain = oldDomain,
            newDomain = endpointRepository.baseDomain
        )
    }

    fun migrateForNewDomain() {
        logTrace("migrateForNewDomain")

        endpointRepository.currentEndpointMode = EndpointMode.PRODUCTION

        migrateCookies(
            oldDomain = "https://old.backend.example",
            newDomain = endpointRepository.baseDomain,
            csrfOnly = false
        )
    }

    companion object {
        /**
         * Name of the one cookie moved when csrfOnly is true.
         */
        private const val CSRF_COOKIE_NAME = "s_post"
    }
}
