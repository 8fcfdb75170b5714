/*
 * Enumerates complaint cause kinds. Each constant carries the same lowercase string that Gson
 * serializes, and toString returns that string.
 */
package ru.lorrevio.client.model;

import com.google.gson.annotations.SerializedName;

public enum ComplaintCauseType {

    @SerializedName("none")
    NONE("none"),

    @SerializedName("complaint")
    COMPLAINT("complaint"),

    @SerializedName("ban")
    BAN("ban");

    public final String name;

    ComplaintCauseType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
