/*
 * Request body that holds one token, which Gson writes under the key token.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.statistic;

import com.google.gson.annotations.SerializedName;

public class MailStatRequest {
    @SerializedName("token")
    public String token;
}
