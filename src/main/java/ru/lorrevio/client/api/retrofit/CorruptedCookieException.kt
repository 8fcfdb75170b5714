package ru.lorrevio.client.api.retrofit

/**
 * Exception thrown when malformed cookie received from server.
 */
class CorruptedCookieException @JvmOverloads constructor(cookieName: String, cookieValue: String, exception: Exception? = null) :
    RuntimeException("Corrupted cookie detected: $cookieName:$cookieValue", exception)
