/*
 * Declares an empty interface for a payments network source; it has no members.
 */
package ru.lorrevio.client.core_module.settings

interface PaymentsNetworkSource
