// Stand-in for com.vk.superapp.core.api.models.SignUpField of VK's superapp core (no registry serves
// it): the sign-up fields the server can require; only the values this project names.
package com.vk.superapp.core.api.models

import org.json.JSONArray

enum class SignUpField {
    NAME, FIRST_LAST_NAME, GENDER, BIRTHDAY;

    companion object {
        /** The fields named in [array] (by their lower-case names); unknown names are skipped, a missing array gives null. */
        fun parseList(array: JSONArray?): List<SignUpField>? = array?.let {
            (0 until it.length()).mapNotNull { i -> values().find { field -> field.name.equals(it.optString(i), ignoreCase = true) } }
        }
    }
}
