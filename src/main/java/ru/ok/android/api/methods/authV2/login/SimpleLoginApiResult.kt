/*
 * Immutable LoginApiResult holding exactly the three values passed to it.
 */
package ru.ok.android.api.methods.authV2.login

class SimpleLoginApiResult(
    override val userId: String?,
    override val sessionKey: String,
    override val sessionSecret: String) : LoginApiResult
