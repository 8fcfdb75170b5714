/*
 * Declares the app-facing auth repository, which brings login, registration and logout together.
 * Logins and logOut report through callbacks. Registration and fetching the registration form each
 * have a suspend form returning Result and a callback form. A suspend registration ends in a
 * RegistrationResult, which says that registration finished, that verification is needed, or that
 * the form came back invalid.
 */
package ru.lorrevio.client.core_module.auth

import java.time.LocalDate

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.onboarding.GoalValues
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import unnamed.FormCallback
import unnamed.RegistrationCallback

interface AuthorizeRepository {

    /**
     * resolveErrors defaults to true here, so callers that leave it out get that value.
     */
    fun doLogin(
        login: String,
        password: String,
        callback: Callbacks.LoginCallback,
        resolveErrors: Boolean = true
    )

    fun loginWithSecretUid(
        secretKey: String,
        uid: String,
        callback: Callbacks.LoginCallback
    )

    fun loginWithSecretKey(
        secretKey: String,
        callback: Callbacks.LoginCallback, resolveErrors: Boolean
    )

    fun loginWithSocialPayload(payload: SocialAuthResult.Payload, callback: Callbacks.LoginCallback)

    suspend fun checkUsername(username: String): ApiResult<IApiData>

    /**
     * The suspend form of registration built from five values. Its outcome comes back as a
     * RegistrationResult inside Result rather than through a callback.
     */
    suspend fun register(
        userName: String,
        userEmail: String,
        userGender: Gender,
        userBirth: LocalDate,
        goal: GoalValues
    ): Result<RegistrationResult>

    suspend fun getOauthVendors(): Result<List<OauthVendor>>
    suspend fun getRegistrationForm(): Result<FormBuilder>

    /**
     * Callback form of getRegistrationForm.
     */
    fun loadForm(callback: FormCallback)

    /**
     * Sends a registration form the caller has filled; the form comes back through onFormErrors when
     * the server rejects some field values.
     */
    fun register(form: FormBuilder, callback: RegistrationCallback)

    /**
     * Finish and VerificationNeeded are singletons with no data. Only FormInvalid carries a form,
     * so a when over the result reads the form in that branch alone.
     */
    sealed class RegistrationResult {
        object Finish : RegistrationResult()
        object VerificationNeeded : RegistrationResult()
        class FormInvalid(val form: FormBuilder) : RegistrationResult()
    }

    /**
     * Unlike logOut, this takes no callback and returns nothing, so callers get no report of its
     * outcome.
     */
    fun clearSession()

    /**
     * The callback is nullable, so callers may pass none.
     */
    fun logOut(callback: Callbacks.LogOutCallback?)
}
