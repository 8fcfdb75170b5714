/*
 * Three reconnect policies, NEVER, ONCE or MANY, with no data.
 */
package ru.lorrevio.client.billing

enum class ReconnectPolicy {

    NEVER,
    ONCE,
    MANY

}
