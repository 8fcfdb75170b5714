package ru.lorrevio.client.core_module.verification

/**
 * Lists the seven vendors through which a password verification can pass.
 */
enum class PasswordVerificationVendor {
    FACEBOOK,
    TELEGRAM,
    VIBER,
    WHATSAPP,
    PHONE,
    YANDEX,
    VK_CONNECT
}
