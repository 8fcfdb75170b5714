/*
 * Declares four constants, in ordinal order: SAME, NO_SESSION, ANONYMOUS_SESSION, SESSION.
 */
package ru.ok.android.api.core

enum class ApiScopeAfter {
    SAME,
    NO_SESSION,
    ANONYMOUS_SESSION,
    SESSION,
}
