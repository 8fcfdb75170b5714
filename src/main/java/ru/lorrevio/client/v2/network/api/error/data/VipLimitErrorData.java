/*
 * Holds the integer "limit" value that Gson reads from an error payload; when the key is absent,
 * the field stays 0.
 */
package ru.lorrevio.client.v2.network.api.error.data;

import com.google.gson.annotations.SerializedName;

public class VipLimitErrorData extends BaseErrorData {
    @SerializedName("limit")
    private int mLimit;

    public int getLimit() {
        return mLimit;
    }
}
