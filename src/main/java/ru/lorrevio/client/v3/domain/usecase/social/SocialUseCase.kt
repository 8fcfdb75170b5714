/*
 * Base for social use cases: execute moves to the IO dispatcher, builds a request from the params,
 * then lets the subclass handle it.
 */
package ru.lorrevio.client.v3.domain.usecase.social

import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.UseCase
import ru.lorrevio.client.v3.domain.utils.Result

abstract class SocialUseCase<Params, Request, Data>(
    protected val scopes: Scopes
) : UseCase<Params, Data>(scopes) {

    override suspend fun execute(params: Params?): Result<Data>? {

        // createRequest also runs in the IO context. By default it yields null, so handleRequest
        // gets null unless a subclass overrides it.
        return withContext(scopes.getIoDispatcher()) {
            val request = createRequest(params)

            handleRequest(request)
        }

    }

    abstract suspend fun handleRequest(request: Request?): Result<Data>?

    protected open suspend fun createRequest(params: Params?): Request? {
        return null
    }

}
