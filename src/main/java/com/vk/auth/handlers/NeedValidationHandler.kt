/*
 * Routes a need-validation answer to its next step by validation type. PUSH, EMAIL, APP,
 * LIBVERIFY, PHONE, URL and both PHONE_OAUTH types navigate at once. SMS and CALL_RESET first
 * request phone validation, then open a code screen using a code state built on demand. A
 * successful result goes through CodeStateFactory.fromResult and
 * ValidatePhoneHelper.openValidationScreen. A failure falls back to the check-code screen when
 * validation is unavailable, and otherwise shows a mapped error. Each navigation is preceded by
 * cancelDialogs.
 */
package com.vk.auth.handlers

import android.content.Context

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.api.models.ValidationType

import unnamed.AuthMetaInfo
import unnamed.AuthState
import unnamed.CodeState
import unnamed.CodeStateFactory
import unnamed.CommonApiErrorViewDelegate
import unnamed.DisposableBag
import unnamed.LibverifyScreen
import unnamed.NeedValidationAnswer
import unnamed.ResultConsumer
import unnamed.VkErrorMapper
import unnamed.addTo
import unnamed.isValidationUnavailable

/**
 * Обработчик ошибки Need validation
 * Перенаправляет на следующий шаг валидации по типу из ответа (ввод кода, libverify, телефон, ссылка и тд.)
 * @param context, по которому строятся ошибки для показа
 * @param authMetaInfo - мета-информация авторизации
 * @param showVkError - Абстракция для показа ошибок
 * @param cancelDialogs - Абстракция для закрытия открытыхдиалгов
 * @param commonApiErrorViewDelegate - делегат для обработки общих ошибок API
 */
class NeedValidationHandler(
    private val context: Context,
    private val authMetaInfo: AuthMetaInfo,
    private val showVkError: ((error: VkErrorMapper.VkApiErrorUi) -> Unit)? = null,
    private val cancelDialogs: (() -> Unit)? = null,
    override val commonApiErrorViewDelegate: CommonApiErrorViewDelegate?
) : CommonApiErrorHandler {

    /**
     * Both are read once from the global AuthLib config when the handler is constructed, not on
     * each answer.
     */
    private val signUpRouter: SignUpRouter = AuthLib.authConfig.signUpRouter
    private val signUpStrategy: SignUpStrategy = AuthLib.authConfig.signUpStrategy

    fun handleValidationAnswer(answer: NeedValidationAnswer, authState: AuthState, disposable: DisposableBag) {
        // A null result means the branch has already navigated, or there is nothing to do, as with
        // unlisted types. A non-null lambda means phone validation must be requested first, and
        // the lambda builds the fallback code state later.
        val createCodeState: (() -> CodeState)? = when (answer.validationType) {
            ValidationType.SMS -> {
                {
                    // Wrapped in a lambda so the start time is read when the state is built after
                    // the validation response, not when the answer arrives.
                    CodeState.SmsWait(System.currentTimeMillis(), CodeState.defaultDelay())
                }
            }

            ValidationType.PUSH -> {
                cancelDialogs?.invoke()
                // For push, the code state is built immediately, with the code length taken from
                // the answer.
                signUpRouter.openCheckCode(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    codeState = CodeState.PushWait(System.currentTimeMillis(), codeLength = answer.codeLength),
                    isAuth = answer.isAuth,
                    serviceName = answer.serviceName
                )
                null
            }

            ValidationType.EMAIL -> {
                cancelDialogs?.invoke()
                // For email, the code state is derived from the answer itself by CodeStateFactory.
                signUpRouter.openCheckCode(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    codeState = CodeStateFactory.fromAnswer(answer),
                    isAuth = answer.isAuth,
                    serviceName = answer.serviceName
                )
                null
            }

            ValidationType.APP -> {
                cancelDialogs?.invoke()
                // For app codes, the code length is fixed at 6, whatever the answer says.
                signUpRouter.openCheckCode(
                    authState = authState,
                    phoneMask = answer.phoneMask,
                    validationSid = answer.validationSid,
                    codeState = CodeState.AppWait(System.currentTimeMillis(), 6),
                    isAuth = answer.isAuth,
                    serviceName = answer.serviceName
                )
                null
            }

            ValidationType.CALL_RESET -> {
                {
                    // Same deferred pattern as SMS, but with a call-reset wait state.
                    CodeState.CallResetWait(System.currentTimeMillis(), CodeState.defaultDelay())
                }
            }

            ValidationType.LIBVERIFY -> {
                // If authState carries no libverify sid, nothing opens and the dialogs stay open;
                // the branch still returns null, so no validation request follows either.
                authState.libverifyInfo?.sid?.let {
                    val data = LibverifyScreen.Data(
                        sid = it,
                        validationSid = answer.validationSid,
                        isAuth = answer.isAuthByLibverify,
                        authState = authState,
                        phoneMask = answer.phoneMask
                    )
                    cancelDialogs?.invoke()
                    signUpRouter.openLibverifyCheck(data)
                }
                null
            }

            ValidationType.PHONE -> {
                cancelDialogs?.invoke()
                signUpRouter.openPhoneValidation(authState = authState, validationSid = answer.validationSid)
                null
            }

            ValidationType.URL -> {
                cancelDialogs?.invoke()
                signUpRouter.openValidationUrl(authState = authState, verificationUrl = answer.verificationUrl)
                null
            }

            ValidationType.PHONE_OAUTH -> {
                cancelDialogs?.invoke()
                signUpStrategy.startPhoneOAuth(answer.validationSid, authMetaInfo)
                null
            }

            ValidationType.PHONE_OAUTH_CONFIRMATION -> {
                cancelDialogs?.invoke()
                signUpRouter.openPhoneOAuthConfirmation(phoneMask = answer.phoneMask, validationSid = answer.validationSid)
                null
            }

            else -> null
        }
        // Only the SMS and CALL_RESET branches get here.
        createCodeState?.let {
            val sender = AuthLibBridge.statSender
            // The answer's validationSid is the first argument, and both call reset and push are
            // allowed. The ValidationCallback reports success or error to the stat sender,
            // separately from the result and error consumers below.
            val disposables = ValidatePhoneHelper.validatePhone(
                ValidatePhoneHelper.PhoneValidationParams(
                    answer.validationSid,
                    libverifyEnabled = AuthLibBridge.libverifyInteractor.config.libverifyEnabled,
                    allowCallReset = true,
                    allowPush = true
                ),
                ValidatePhoneHelper.ValidationCallback(
                    { sender.onValidatePhoneSuccess() },
                    { sender.onValidatePhoneError(it) }
                )
            ).subscribe(
                createResultConsumer(
                    authState,
                    answer.phoneMask,
                    answer.validationSid,
                    createCodeState,
                    answer.isAuth
                ),
                createErrorConsumer(
                    authState,
                    answer.phoneMask,
                    answer.validationSid,
                    createCodeState,
                    answer.isAuth
                )
            )
            // Added to the caller's bag, so the caller controls when the request is disposed.
            disposables.addTo(disposable)
        }
    }

    /**
     * Wraps onValidationSuccess so the captured screen parameters travel with the consumer.
     */
    fun createResultConsumer(
        authState: AuthState,
        phoneMask: String,
        validationSid: String,
        fallbackCodeState: () -> CodeState,
        isAuth: Boolean
    ): ResultConsumer<VkAuthValidatePhoneResult> {
        return ResultConsumer {
            onValidationSuccess(
                fallbackCodeState = fallbackCodeState,
                authState = authState,
                phoneMask = phoneMask,
                validationSid = validationSid,
                isAuth = isAuth,
                result = it
            )
        }
    }

    /**
     * Wraps onValidationError with the same captured parameters as the result consumer.
     */
    fun createErrorConsumer(
        authState: AuthState,
        phoneMask: String,
        validationSid: String,
        fallbackCodeState: () -> CodeState,
        isAuth: Boolean
    ): ResultConsumer<Throwable> {
        return ResultConsumer {
            onValidationError(
                authState = authState,
                phoneMask = phoneMask,
                validationSid = validationSid,
                isAuth = isAuth,
                fallbackCodeState = fallbackCodeState,
                error = it
            )
        }
    }

    private fun onValidationSuccess(
        fallbackCodeState: () -> CodeState,
        authState: AuthState,
        phoneMask: String,
        validationSid: String,
        isAuth: Boolean,
        result: VkAuthValidatePhoneResult
    ) {
        cancelDialogs?.invoke()
        // The fallback lambda is evaluated here every time, even if the factory uses data from the
        // result, so each call takes a new timestamp.
        val codeState = CodeStateFactory.fromResult(result, fallbackCodeState())
        // A missing libverifySid in the result is passed on as an empty string.
        ValidatePhoneHelper.openValidationScreen(
            signUpRouter = signUpRouter,
            params = ValidatePhoneHelper.ValidationScreenParams(
                authState = authState,
                phoneMask = phoneMask,
                validationSid = validationSid,
                codeState = codeState,
                isAuth = isAuth,
                libverifySid = result.libverifySid.orEmpty()
            )
        )
    }

    private fun onValidationError(
        authState: AuthState,
        phoneMask: String,
        validationSid: String,
        isAuth: Boolean,
        fallbackCodeState: () -> CodeState,
        error: Throwable
    ) {
        // When validation is unavailable, the user still gets a check-code screen with the
        // fallback state; unlike the PUSH branch, no serviceName is passed. For any other error
        // the mapped message is shown through showVkError, and nothing happens if that callback is
        // null.
        when {
            error is VKApiExecutionException && error.isValidationUnavailable() -> {
                cancelDialogs?.invoke()
                signUpRouter.openCheckCode(
                    authState = authState,
                    phoneMask = phoneMask,
                    validationSid = validationSid,
                    codeState = fallbackCodeState(),
                    isAuth = isAuth
                )
            }

            else -> showVkError?.invoke(VkErrorMapper.map(context, error))
        }
    }

    companion object
}
