/*
 * Gson maps the JSON strings "manual" and "auto" to these two main-photo modes.
 */
package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

public enum MainPhotoChangingMode {
    @SerializedName("manual")
    MANUAL,
    @SerializedName("auto")
    AUTO,
}
