/*
 * Maps numeric restore-confirmation codes to enum constants.
 */
package com.vk.superapp.api.dto.restore

enum class VkRestoreConfirmInstantResult(val code: Int) {
    SUCCESS(1), ALREADY_CONFIRMED(2);

    companion object {
        fun fromCode(code: Int): VkRestoreConfirmInstantResult {
            // Searches both constants by code: 2 gives ALREADY_CONFIRMED, while 0 or 3 throws.
            return values().find { code == it.code }
                ?: throw IllegalArgumentException("Unknown value for restore confirmation result")
        }
    }
}
