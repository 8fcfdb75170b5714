/*
 * Names the four sign-up form fields: first name, last name, gender and birthday.
 */
package com.vk.auth.entername

internal enum class FieldTypes {
    FIRST_NAME, LAST_NAME, GENDER, BIRTHDAY
}
