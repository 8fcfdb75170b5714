/*
 * Holds a page of streams and a total count read by Gson, and presents the streams as IStreamInfo
 * items through a list built once and cached.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.IStreamInfo;
import ru.lorrevio.client.model.api.v6.stream.StreamInfo;
import ru.lorrevio.client.v2.network.api.data.stream.IStreamList;

import com.google.gson.annotations.SerializedName;

public class StreamListResponse extends RetrofitResponseApi6 implements IStreamList {

    @SerializedName("total")
    private int mTotal;

    @SerializedName("items")
    private List<StreamInfo> mStreams;

    private List<IStreamInfo> mStreamsInfo;

    public StreamListResponse() {
    }

    @Override
    public int getTotalCount() {
        return mTotal;
    }

    @Override
    public List<IStreamInfo> getStreams() {

        // Built on the first call only; a null mStreams gives an empty list, so callers never
        // receive null.
        if (mStreamsInfo == null) {
            mStreamsInfo = new ArrayList<>();
            if (mStreams != null) {
                mStreamsInfo.addAll(mStreams);
            }
        }
        return mStreamsInfo;
    }
}
