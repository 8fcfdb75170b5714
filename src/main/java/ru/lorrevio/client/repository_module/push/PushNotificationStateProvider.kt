/*
 * Declares the checks and the one write that push token sync makes against the notification
 * permission state.
 */
package ru.lorrevio.client.repository_module.push

interface PushNotificationStateProvider {
    fun hasAllPermissions(): Boolean
    fun saveRegistrationState(hasRegisteredToken: Boolean)
    fun areNotificationsEnabled(): Boolean
}
