/*
 * Declares an empty interface that marks the registration network source as a type.
 */
package ru.lorrevio.client.core_module.auth

interface RegistrationNetworkSource
