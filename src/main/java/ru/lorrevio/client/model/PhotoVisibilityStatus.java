/*
 * Names who may see photos. Each constant carries its wire string, which both tag and toString
 * return.
 */
package ru.lorrevio.client.model;

import com.google.gson.annotations.SerializedName;

public enum PhotoVisibilityStatus {
    @SerializedName("all")
    ALL("all"),

    @SerializedName("none")
    NOBODY("none"),

    @SerializedName("favorite")
    FAVORITES("favorite");

    private String status;

    PhotoVisibilityStatus(String status) {
        this.status = status;
    }

    public String tag() {
        return status;
    }

    public static PhotoVisibilityStatus from(String status) {
        // Matching is case-insensitive. Any other string, including "none", gives NOBODY, and a
        // null status throws NullPointerException.
        if (status.equalsIgnoreCase("all"))
            return ALL;
        if (status.equalsIgnoreCase("favorite"))
            return FAVORITES;
        return NOBODY;
    }

    @Override
    public String toString() {
        return status;
    }
}
