/*
 * Search visibility levels that Gson reads and writes as the strings all, auth, verified and
 * nobody.
 */
package ru.lorrevio.client.v2.domain.settings;

import com.google.gson.annotations.SerializedName;

public enum SearchVisibility {
    @SerializedName("all")
    ALL,
    @SerializedName("auth")
    AUTH,
    @SerializedName("verified")
    VERIFIED,
    @SerializedName("nobody")
    NOBODY;

}
