/*
 * Declares an empty singleton object; it has no members or state.
 */
package ru.lorrevio.client.v3.extension.delegate.intent

object IntentExtra
