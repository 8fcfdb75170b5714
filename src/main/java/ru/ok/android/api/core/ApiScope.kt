/*
 * Orders scopes by declaration, so NONE is lowest and SESSION is highest.
 */
package ru.ok.android.api.core

enum class ApiScope {
    NONE, APPLICATION, OPT_SESSION, SESSION;

    /**
     * Returns this or other, whichever is declared later; for example,
     * APPLICATION.requireAtLeast(SESSION) gives SESSION.
     */
    fun requireAtLeast(other: ApiScope): ApiScope {
        return coerceAtLeast(other)
    }
}
