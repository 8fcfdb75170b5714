/*
 * Lists the sources an authorization can be tagged with; submitSignUp uses REGISTRATION.
 */
package com.vk.auth.main

enum class SilentAuthSource {
    FAST_LOGIN,
    SILENT_LOGIN,
    INTERNAL,
    BY_LOGIN,
    BY_OAUTH,
    BY_EMAIL,
    BY_ECOSYSTEM_PUSH,
    ADDITIONAL_OAUTH,
    BY_PHONE,
    REGISTRATION,
    BUTTON
}
