/*
 * A Value that wraps a nullable Int and has no behaviour of its own.
 */
package ru.lorrevio.client.core_module.profile.edit

data class NumberValue(val value: Int?) : Value {

}
