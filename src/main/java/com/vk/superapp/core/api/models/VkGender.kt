/*
 * Maps a gender between its numeric id and its API string.
 */
package com.vk.superapp.core.api.models

enum class VkGender(
    val id: Int,
    val apiValue: String
) {
    UNDEFINED(0, "undefined"),
    FEMALE(1, "female"),
    MALE(2, "male");

    companion object {
        fun fromId(id: Int?): VkGender {
            // A null or unmatched id, such as 5, yields UNDEFINED.
            return values().find { it.id == id } ?: UNDEFINED
        }

        fun fromValue(value: String?): VkGender {
            return values().find { it.apiValue == value } ?: UNDEFINED
        }
    }
}
