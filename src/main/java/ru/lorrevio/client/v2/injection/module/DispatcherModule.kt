/*
 * Supplies coroutine dispatchers under qualifier annotations and builds one application-wide
 * CoroutineScope that runs on the IO dispatcher. The scope gets that dispatcher from
 * providesIoDispatcher in this same module, matched through the @IoDispatcher qualifier on its
 * parameter.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import ru.lorrevio.client.v2.utils.logWarning

@Module
class DispatcherModule {

    @Provides
    @Singleton
    @AppScope
    fun providesAppScope(
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // Uncaught exceptions of the app scope are only logged
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                this@DispatcherModule.logWarning("APP_SCOPE", exception)
            }
        }
        // SupervisorJob stops a failed child from cancelling the scope or its siblings. The
        // handler then receives the child's exception, so the scope stays usable after a failure.
        val coroutineContext = SupervisorJob() + dispatcher + exceptionHandler
        return CoroutineScope(coroutineContext)
    }

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }
}
