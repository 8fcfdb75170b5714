package com.vk.toggle.anonymous

import com.vk.toggle.internal.ToggleManager
import unnamed.FeatureProvider
import unnamed.FeatureToggles

class SakFeatures(
    manager: ToggleManager
) : FeatureProvider {

    companion object {
        /**
         * Set by every SakFeatures constructor; the latest instance's manager wins and is used by
         * all Type.isEnabled() calls.
         */
        lateinit var managerSak: ToggleManager
    }

    val featureKeys: ArrayList<String>

    init {
        managerSak = manager

        // Keys follow enum declaration order, one per constant; adding a constant to Type exposes
        // its key here automatically.
        featureKeys = ArrayList(Type.values().map { it.getKey() })
    }

    override fun getKeys() = featureKeys

    /**
     * Delegates to the interface's default bodies, which rely on getKeys() returning featureKeys.
     */
    override fun getFeatures() = super.getFeatures()

    override fun initialize() = super.initialize()

    override fun getSupportedFeatures() = super.getSupportedFeatures()

    enum class Type(private val featureKey: String) : FeatureToggles.Feature {

        // Тестовый тоггл
        FEATURE_TEST_TOGGLE("test_sak_toggle"),

        // Включить авторизацию по oauth
        FEATURE_OAUTH_TOGGLE("vkc_oauth_enable"),

        // Включить кастомные правила для стойкого пароля
        FEATURE_STRONG_PASSWORD("vkc_strong_password_android"),

        // Отключить продолжение по OTP
        FEATURE_CONTINUE_OTP_DISABLED("vkc_otp_continue_disabled"),

        // Подписывать анонимный токен
        FEATURE_SIGN_ANONYMOUS_TOKEN("sak_sign_anonymous_token"),

        // Тестовый тоггл анонимной авторизации
        FEATURE_TEST_ANONYMOUS_TOGGLE("vkc_test_anonymous_toggle"),

        // Авторизация через приложение Tinkoff (app to app)
        FEATURE_TINKOFF_APP_TO_APP_TOGGLE("vkc_tinkoff_app_to_app_android"),

        // Фича для множественности аккаунтов, для дебаг версии.
        FEATURE_VKC_USE_MULTI_SESSIONS_DEBUG("vkc_use_multi_sessions_debug"),

        // Фича для множественности аккаунтов, для продакшен версии.
        FEATURE_VKC_USE_MULTI_SESSIONS_PROD("vkc_use_multi_sessions_prod");

        // Reads the shared companion manager, so calling this before any SakFeatures has been
        // constructed throws UninitializedPropertyAccessException.
        fun isEnabled() = managerSak.isFeatureEnabled(this)

        override fun getKey(): String = featureKey
    }
}
