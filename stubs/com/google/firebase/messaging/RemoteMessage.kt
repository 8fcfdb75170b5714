package com.google.firebase.messaging

/**
 * Stand-in for Firebase Cloud Messaging's message (no registry serves firebase-messaging): the
 * message's data payload.
 */
class RemoteMessage(val data: Map<String, String>)
