/*
 * Holds diamond rates and a currency string, parsed from JSON and exposed through
 * IDiamondsSettings. Both are nullable, so callers must handle either one being null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.diamonds

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.diamonds.DiamondRates
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

data class DiamondsSettingsResponse(
    @SerializedName("rates") override val rates: DiamondRates?,
    @SerializedName("currency") override val currency: String?
): RetrofitResponseApi6(), IDiamondsSettings
