/*
 * Field names read from login responses and parameter names sent with login requests.
 */
package ru.ok.android.api.methods.authV2.login

object LoginApiConstants {

    /**
     * The result and parameter groups share the same field names for uid and payload.
     */
    const val RESULT_NAME_UID = "uid"
    const val RESULT_NAME_PAYLOAD = "payload"
    const val RESULT_NAME_SESSION_KEY = "session_key"
    const val RESULT_NAME_SESSION_SECRET_KEY = "session_secret_key"
    const val RESULT_NAME_AUTH_TOKEN = "auth_token"

    /**
     * The parameter names only cover what is sent; the session and token names above only cover
     * what is read.
     */
    const val PARAM_NAME_UID = "uid"
    const val PARAM_NAME_DEVICE_ID = "device_id"
    const val PARAM_NAME_PAYLOAD = "payload"
    const val PARAM_NAME_PASSWORD = "password"
    const val PARAM_NAME_OLD_PASSWORD = "old_password"
    const val PARAM_NAME_USERNAME = "user_name"
}
