/*
 * Registration parameter keys with optional fixed values; only REGISTRATION_METHOD has one, the
 * others leave paramValue null.
 */
package ru.lorrevio.client.v2.analytics.appsflyer

enum class RegistrationParamName(
    val paramName: String,
    val paramValue: String? = null
) {
    REGISTRATION_METHOD("af_registration_method", "android_app_registration"),
    CUSTOMER_USER_ID("af_customer_user_id"),
    REGISTRATION_DATE("af_registration_date_ms")
}
