/*
 * Groups the balance, info and params of one stream, each read by Gson from its own key and
 * returned through IStreamFullInfo getters typed as interfaces. Any of the three is null when its
 * key is missing from the response, and the getters return that null unchanged, so callers must
 * check each part on its own.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import ru.lorrevio.client.model.api.IStreamBalance;
import ru.lorrevio.client.model.api.IStreamFullInfo;
import ru.lorrevio.client.model.api.IStreamInfo;
import ru.lorrevio.client.model.api.IStreamParams;
import ru.lorrevio.client.model.api.v6.stream.StreamBalance;
import ru.lorrevio.client.model.api.v6.stream.StreamInfo;
import ru.lorrevio.client.model.api.v6.stream.StreamParams;

import com.google.gson.annotations.SerializedName;

public class StreamParamsWithInfoResponse extends RetrofitResponseApi6 implements IStreamFullInfo {

    @SerializedName("balance")
    private StreamBalance mBalance;

    @SerializedName("info")
    private StreamInfo mInfo;

    @SerializedName("params")
    private StreamParams mParams;


    @Override
    public IStreamBalance getBalance() {
        return mBalance;
    }

    @Override
    public IStreamInfo getInfo() {
        return mInfo;
    }

    @Override
    public IStreamParams getParams() {
        return mParams;
    }
}
