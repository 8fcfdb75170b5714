/*
 * Request body for adding a photo, sent with a view count and text; Gson writes each field under
 * the key named in its SerializedName annotation.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class AddToPhotolineRequest extends RetrofitRequestApi6 {

    @SerializedName("numberOfViews")
    public int mNumberOfViews;

    @SerializedName("photoId")
    public long mPhotoId;

    @SerializedName("text")
    public String mText;

    /**
     * Argument order is photoId, numberOfViews, text, which differs from the field order.
     */
    public AddToPhotolineRequest(long photoId, int numberOfViews, String text) {
        mPhotoId = photoId;
        mNumberOfViews = numberOfViews;
        mText = text;
    }
}
