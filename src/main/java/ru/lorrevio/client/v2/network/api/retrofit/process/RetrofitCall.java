/*
 * Pairs a Retrofit call with a RetrofitCallback so that the call's id comes from its callback.
 * Enqueueing and cancelling are inherited from SimpleCall, which gets the same callback object.
 */
package ru.lorrevio.client.v2.network.api.retrofit.process;

import retrofit2.Call;

import ru.lorrevio.client.v2.network.api.retrofit.callback.RetrofitCallback;
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse;

public class RetrofitCall<RetrofitResponseClass extends RetrofitResponse>
        extends SimpleCall<RetrofitResponseClass> {

    private RetrofitCallback<RetrofitResponseClass> mRetrofitCallback;

    public RetrofitCall(Call<RetrofitResponseClass> retrofitCall,
                        RetrofitCallback<RetrofitResponseClass> retrofitCallback) {
        super(retrofitCall, retrofitCallback);
        // The callback is also kept under its narrower type, because the base class stores it as a
        // plain Retrofit Callback, which has no getId.
        mRetrofitCallback = retrofitCallback;
    }

    @Override
    public String getId() {
        return mRetrofitCallback.getId();
    }
}
