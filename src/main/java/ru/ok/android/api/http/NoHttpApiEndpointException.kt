/*
 * Signals that there is no endpoint for an authority, and names that authority in the message.
 */
package ru.ok.android.api.http

import java.util.NoSuchElementException

class NoHttpApiEndpointException(authority: String) :
    NoSuchElementException("No endpoint for authority $authority")
