/*
 * Supplies the application Context by returning whatever ContextHolder currently holds, with no
 * locator lookup.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.main.ContextHolder

/**
 * Провайдер контекста приложения.
 */
internal object ContextProvider : () -> Context {

    override fun invoke(): Context {
        return ContextHolder.context
    }
}
