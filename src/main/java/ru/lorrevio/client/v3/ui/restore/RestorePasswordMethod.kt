/*
 * Enumerates the two channels a password restore can use.
 */
package ru.lorrevio.client.v3.ui.restore

enum class RestorePasswordMethod {
    EMAIL, PHONE
}
