/*
 * Holds a page of stream comments and a total count read by Gson, and presents the comments as
 * IStreamUserComment items. On the first getComments call each comment marked premium is wrapped
 * in a StreamPremiumComment and the rest are added as they are. The resulting list is cached and
 * returned on every later call.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.IStreamUserComment;
import ru.lorrevio.client.model.api.v6.comet.content.streams.StreamContentComment;
import ru.lorrevio.client.model.api.v6.comet.content.streams.StreamPremiumComment;
import ru.lorrevio.client.v2.network.api.data.stream.IStreamComments;

import com.google.gson.annotations.SerializedName;

public class GetStreamPremiumCommentsResponse extends RetrofitResponseApi6 implements IStreamComments {

    @SerializedName("comments")
    private List<StreamContentComment> mComments;

    @SerializedName("total")
    private int mTotal;

    private List<IStreamUserComment> mCommentsReadOnly;

    public GetStreamPremiumCommentsResponse() {

        // Starting with an empty list lets getComments loop without a null check when the comments
        // key is absent; an explicit null in the JSON would still replace it.
        mComments = new ArrayList<>();
    }

    @Override
    public List<IStreamUserComment> getComments() {

        if (mCommentsReadOnly == null) {
            mCommentsReadOnly = new ArrayList<>();
            for (IStreamUserComment comment : mComments) {
                // Example: comments [A premium, B plain] give [StreamPremiumComment(A), B],
                // keeping the original order.
                if (comment.isPremium()) {
                    mCommentsReadOnly.add(new StreamPremiumComment(comment));
                } else {
                    mCommentsReadOnly.add(comment);
                }
            }

        }
        return mCommentsReadOnly;
    }

    @Override
    public int getTotal() {
        // Returned exactly as read, with no link to the size of the comment list.
        return mTotal;
    }
}
