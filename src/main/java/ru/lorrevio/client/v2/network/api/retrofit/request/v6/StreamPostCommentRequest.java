/*
 * Request body for posting a stream comment, holding a type and a text that Gson writes under
 * matching keys.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class StreamPostCommentRequest extends RetrofitRequestApi6 {

    @SerializedName("type")
    private final String mType;

    @SerializedName("text")
    private final String mText;

    /**
     * Both fields are private and final, so this constructor is the only place they are set.
     */
    public StreamPostCommentRequest(String type, String text) {

        mType = type;
        mText = text;
    }
}
