/*
 * Wraps a function as a LiveData Observer that passes each changed value straight to it, and
 * exposes that function through FunctionHolder.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import unnamed.FunctionHolder
import androidx.lifecycle.Observer

private class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionHolder {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunction(): Function<*> {
        return function
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * instance count as equal, including another Observer type that is also a FunctionHolder.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionHolder && this.function == other.getFunction()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
