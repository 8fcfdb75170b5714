/*
 * Response that Gson fills from JSON. It adds only the newCommentsState object to the
 * PlaceCodeResponse fields, and that object is null when the key is missing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import ru.lorrevio.client.model.NewCommentsState;
import ru.lorrevio.client.v2.network.api.data.comment.ICommentsState;

import com.google.gson.annotations.SerializedName;

public class CommentsStateResponse extends PlaceCodeResponse implements ICommentsState {
    @SerializedName("newCommentsState")
    private NewCommentsState mNewCommentsState;

    @Override
    public NewCommentsState getNewCommentsState() {
        return mNewCommentsState;
    }
}
