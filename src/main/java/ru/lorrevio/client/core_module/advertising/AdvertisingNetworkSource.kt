/*
 * Declares an empty interface that marks the advertising network source as a type.
 */
package ru.lorrevio.client.core_module.advertising

interface AdvertisingNetworkSource
