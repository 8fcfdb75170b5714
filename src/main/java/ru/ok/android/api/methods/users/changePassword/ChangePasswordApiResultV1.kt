/*
 * Carries the parsed change-password token, null when the response had none.
 */
package ru.ok.android.api.methods.users.changePassword

class ChangePasswordApiResultV1(val authToken: String?)
