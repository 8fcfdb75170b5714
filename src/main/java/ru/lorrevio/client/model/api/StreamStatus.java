/*
 * Stream states that Gson reads from the lowercase JSON strings given in SerializedName.
 */
package ru.lorrevio.client.model.api;

import com.google.gson.annotations.SerializedName;

public enum StreamStatus {
    @SerializedName("published")
    PUBLISHED,
    @SerializedName("unpublished")
    UNPUBLISHED,
    @SerializedName("deleted")
    DELETED;

    /**
     * True for PUBLISHED and UNPUBLISHED; DELETED is the only state that returns false.
     */
    public boolean isLive(){
        return equals(PUBLISHED) || equals(UNPUBLISHED);
    }

}
