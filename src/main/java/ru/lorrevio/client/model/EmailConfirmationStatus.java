/*
 * Gson reads "0" as CONFIRMED and "1" as UNCONFIRMED email status.
 */
package ru.lorrevio.client.model;

import com.google.gson.annotations.SerializedName;

public enum EmailConfirmationStatus {
    @SerializedName("0")
    CONFIRMED,

    @SerializedName("1")
    UNCONFIRMED
}
