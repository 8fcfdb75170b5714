/*
 * A flag for whether a birthday change is allowed, plus an allowedSince string.
 */
package ru.lorrevio.client.core_module.profile.edit

interface IChangeBirthdayAllowed {
    val allowed: Boolean
    val allowedSince: String
}
