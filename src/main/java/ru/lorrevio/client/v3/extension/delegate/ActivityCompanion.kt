/*
 * Abstract subtype of SimpleActivityCompanion that carries an IntentOptions type parameter and has
 * no members of its own.
 */
package ru.lorrevio.client.v3.extension.delegate

abstract class ActivityCompanion<IntentOptions> : SimpleActivityCompanion()
