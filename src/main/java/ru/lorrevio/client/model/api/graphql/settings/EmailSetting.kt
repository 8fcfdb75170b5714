/*
 * Holds an email with verified and password-required flags; every field has a default, so it
 * builds with no arguments.
 */
package ru.lorrevio.client.model.api.graphql.settings

data class EmailSetting(
    val email: String = "",
    val isVerified: Boolean = false,
    val passwordRequiredToChange: Boolean = false
)
