/*
 * Kinds of user lock; unlock routing treats NAME apart from the other three.
 */
package ru.lorrevio.client.v3.mvp.lockuser.model

enum class LockType {
    ANKETA,
    NAME,
    IP,
    TRACKER
}
