package ru.lorrevio.client.v3.ui.onboarding

import javax.annotation.concurrent.Immutable

/**
 * Способ входа: авторизация, настройка отпечатка или создание профиля
 */
@Immutable
sealed class SignInMethod {

    /**
     * Авторизация пользователя
     */
    @Immutable
    data class Auth(val authMethod: AuthMethod) : SignInMethod()

    /**
     * Настройка биометрической авторизации пользователя
     */
    @Immutable
    object Fingerprint : SignInMethod()

    /**
     * Создание нового профиля
     */
    @Immutable
    object CreateProfile : SignInMethod()
}
