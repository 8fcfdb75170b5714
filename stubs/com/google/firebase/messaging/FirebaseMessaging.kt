package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Firebase Cloud Messaging (no registry serves firebase-messaging): there is no push
 * service here, so asking for the device token fails.
 */
class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forException(IllegalStateException("Firebase Cloud Messaging is not available"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
