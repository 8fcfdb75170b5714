/*
 * Promo kinds that Gson maps to and from their lowercase JSON strings.
 */
package ru.lorrevio.client.model.api.graphql.account

import com.google.gson.annotations.SerializedName

enum class PromoType {
    @SerializedName("astrostar")
    ASTROSTAR,
    /**
     * Every constant is annotated, so an unlisted JSON string matches no constant here.
     */
    @SerializedName("teamo_not_passed")
    TEAMO_NOT_PASSED,
    @SerializedName("teamo_passed")
    TEAMO_PASSED,
    @SerializedName("teamo_compatibility")
    TEAMO_COMPATIBILITY,
    @SerializedName("viber")
    VIBER
}
