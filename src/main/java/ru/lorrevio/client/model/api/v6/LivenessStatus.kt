/*
 * Maps the liveness verification status strings of the JSON to enum constants, and toStatus
 * converts each constant one-to-one to LivenessRepository.Status; note that "pending-response"
 * lands on PENDING_RESULT and "failed" on ERROR.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.liveness.LivenessRepository

/**
 * Liveliness API 6 статусы верификации.
 */
enum class LivenessStatus {
    @SerializedName("verified") VERIFIED,
    @SerializedName("not-verified") NOT_VERIFIED,
    @SerializedName("pending-response") PENDING_RESULT,
    @SerializedName("failed") ERROR;

    fun toStatus(): LivenessRepository.Status {
        return when(this) {
            VERIFIED -> LivenessRepository.Status.VERIFIED
            NOT_VERIFIED -> LivenessRepository.Status.NOT_VERIFIED
            PENDING_RESULT -> LivenessRepository.Status.PENDING_RESULT
            ERROR -> LivenessRepository.Status.ERROR
        }
    }
}
