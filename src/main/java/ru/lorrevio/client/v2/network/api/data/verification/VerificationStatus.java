/*
 * Verification states that Gson maps from JSON strings; the enum names differ from the serialized
 * values, so the JSON must use the SerializedName strings.
 */
package ru.lorrevio.client.v2.network.api.data.verification;

import com.google.gson.annotations.SerializedName;

public enum VerificationStatus {

    @SerializedName("not_verified")
    NOT_CONFIRMED,
    @SerializedName("verified")
    CONFIRMED,
    @SerializedName("previously_verified")
    PREVIOUSLY_CONFIRMED,
}
