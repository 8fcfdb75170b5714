/*
 * Mutable box holding a nullable value that callers can read and replace.
 */
package ru.lorrevio.client.util

class ObjectHolder<T>(obj: T?) {
    private var value : T? = obj

    fun get() = value

    fun set(newObj: T?) {
        value = newObj
    }
}
