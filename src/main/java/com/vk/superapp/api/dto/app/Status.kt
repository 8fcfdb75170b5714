/*
 * Load status parsed from text: only exactly "loaded" gives LOADED, anything else WAITING.
 */
package com.vk.superapp.api.dto.app

enum class Status {
    WAITING,
    LOADED;

    companion object {
        fun fromString(string: String) =
            if (string == "loaded") {
                LOADED
            } else WAITING
    }
}
