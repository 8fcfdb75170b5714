package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Stand-in for Firebase Analytics (no registry serves firebase-analytics): events and user
 * properties go nowhere.
 */
class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {}

    fun setUserProperty(name: String, value: String?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context?): FirebaseAnalytics = instance
    }
}
