package ru.lorrevio.client.v3.domain.interactors.splash

/**
 * Описание параметров преререхода после сплэш скрина.
 */
sealed class SplashNavigation {
    object SignIn : SplashNavigation()
    /**
     * These are classes, not objects, so every instance is distinct and compares by identity.
     */
    class DefaultNavigation : SplashNavigation()
    class DeepLink : SplashNavigation()

    object BiometricCheck : SplashNavigation()
}
