/*
 * Gives access to a shared default Location, a receiver for location-provider change broadcasts
 * that takes no action, and a check of whether device location is switched on. All of it lives in
 * one object, so every caller sees the same location instance.
 */
package com.vk.location.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.provider.Settings
import unnamed.DefaultLocation
import unnamed.ReceiverHelper

object LocationCommon {

    private val defaultLocation = DefaultLocation.instance

    private val receiverHelper = ReceiverHelper()

    val location: Location get() = defaultLocation

    class GpsLocationReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action!!
            if (("android.location.PROVIDERS_CHANGED").toRegex().matches(action)) {
                // No listener of the kit waits for the new state, so the change is taken in and
                // nothing more.
            }
        }
    }

    /**
     * Reads the secure LOCATION_MODE setting. A missing setting counts as LOCATION_MODE_OFF and so
     * gives false. Any other mode, such as high accuracy or battery saving, gives true.
     */
    fun isLocationEnabled(context: Context): Boolean {
        return try {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (e: Settings.SettingNotFoundException) {
            Settings.Secure.LOCATION_MODE_OFF
        } != Settings.Secure.LOCATION_MODE_OFF
    }

}
