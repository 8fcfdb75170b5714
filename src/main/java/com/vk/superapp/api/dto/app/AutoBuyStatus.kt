/*
 * Auto-buy states, each paired with its string form, including a literal "null".
 */
package com.vk.superapp.api.dto.app

enum class AutoBuyStatus(val value: String) {

    CHECKED("checked"),
    UNCHECKED("unchecked"),
    DISABLED("disabled"),
    NULL("null")
}
