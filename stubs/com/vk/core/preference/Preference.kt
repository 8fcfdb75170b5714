// Stand-in for VK's Preference (VK's core preference kit: the entry point to the preference files of VK's
// kits; no registry serves it): only the members called.
package com.vk.core.preference

import android.content.Context
import android.content.SharedPreferences

object Preference {

    private var context: Context? = null

    /** The preference file the kits keep their own values in, once set. */
    var storage: SharedPreferences? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun setStorage(storage: SharedPreferences) {
        this.storage = storage
    }
}
