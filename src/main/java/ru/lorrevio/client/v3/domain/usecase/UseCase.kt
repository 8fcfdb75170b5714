/*
 * Base class for use cases that produce a Result in a coroutine; subclasses implement execute.
 * invoke runs it in the caller's coroutine, while async launches it in a given scope and delivers
 * the result on scopes.mainDispatcher.
 */
package ru.lorrevio.client.v3.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.utils.Result

abstract class UseCase<Params, Data>
constructor(private val scopes: Scopes) {

    suspend operator fun invoke(params: Params? = null): Result<Data>? {
        return execute(params)
    }

    /**
     * Запускает выполнение в [scope] и отдаёт результат в [callback] на главном потоке.
     */
    fun async(
        scope: CoroutineScope,
        params: Params?,
        callback: (result: Result<Data>?) -> Unit
    ) {
        scope.launch {
            val result = execute(params)
            // If the scope is cancelled before this switch, withContext throws and the callback is
            // never called.
            withContext(scopes.mainDispatcher) {
                callback(result)
            }
        }
    }

    protected abstract suspend fun execute(params: Params?): Result<Data>?
}
