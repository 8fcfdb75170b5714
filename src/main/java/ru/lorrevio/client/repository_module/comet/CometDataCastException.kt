/*
 * Unchecked exception that carries only a message and no cause.
 */
package ru.lorrevio.client.repository_module.comet

class CometDataCastException(message: String): RuntimeException(message)
