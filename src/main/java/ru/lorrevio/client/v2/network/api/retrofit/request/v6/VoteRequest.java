/*
 * Vote body whose only field is the source of the vote. Create it through createBySource with
 * SOURCE_ENCOUNTERS or SOURCE_PROFILE.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoteRequest extends RetrofitRequestApi6 {

    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteSource {
    }

    public static final int SOURCE_ENCOUNTERS = 1;
    public static final int SOURCE_PROFILE = 2;

    /**
     * Any int is accepted here, because VoteSource lists no values and is kept only in source.
     */
    public static VoteRequest createBySource(@VoteSource int voteSource) {
        VoteRequest request = new VoteRequest();
        request.mVoteSource = voteSource;
        return request;
    }

    /**
     * Where user press "like" button
     */
    @SerializedName("voteSource")
    public int mVoteSource;

}
