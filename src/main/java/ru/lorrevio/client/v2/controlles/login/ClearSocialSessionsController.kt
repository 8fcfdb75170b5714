/*
 * Declares the single operation for clearing social login sessions.
 */
package ru.lorrevio.client.v2.controlles.login

interface ClearSocialSessionsController {

    fun clearSessions()

}
