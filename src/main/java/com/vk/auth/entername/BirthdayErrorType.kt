/*
 * Lists the three ways a birthday can fail validation, each carrying the string resource shown as
 * its error message.
 */
package com.vk.auth.entername

import com.vk.superapp.R
import unnamed.ErrorTypeWithMessage

internal enum class BirthdayErrorType(override val messageResId: Int) : ErrorTypeWithMessage {
    INCORRECT_DATE(R.string.vk_auth_sign_up_enter_birthday_incorrect),
    TOO_YOUNG(R.string.vk_auth_sign_up_enter_birthday_too_young),
    TOO_OLD(R.string.vk_auth_sign_up_enter_birthday_too_old)
}
