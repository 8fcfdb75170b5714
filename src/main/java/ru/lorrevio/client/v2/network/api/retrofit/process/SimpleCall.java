/*
 * Wraps a Retrofit call and its callback behind IApiCall. onEnqueue sends the request, either on
 * the held call or on a fresh clone, and onCancel stops whichever call is held at that moment. The
 * callback is fixed at construction and is passed to every enqueue.
 */
package ru.lorrevio.client.v2.network.api.retrofit.process;

import retrofit2.Call;
import retrofit2.Callback;

import ru.lorrevio.client.v2.network.api.data.IResponse;
import ru.lorrevio.client.v2.network.api.process.IApiCall;

public class SimpleCall<RetrofitResponseClass extends IResponse>
        extends BaseCall
        implements IApiCall {

    protected Call<RetrofitResponseClass> mRetrofitCall;
    protected Callback<RetrofitResponseClass> mRetrofitCallback;

    public SimpleCall(Call<RetrofitResponseClass> retrofitCall, Callback<RetrofitResponseClass> retrofitCallback) {
        this.mRetrofitCall = retrofitCall;
        this.mRetrofitCallback = retrofitCallback;
    }

    public Callback<RetrofitResponseClass> getCallback() {
        return mRetrofitCallback;
    }

    @Override
    public void onCancel() {
        // Cancels the most recently enqueued call, including a clone made by onEnqueue with clone set.
        mRetrofitCall.cancel();
    }

    @Override
    public void onEnqueue(boolean clone) {
        // Retrofit runs each Call only once, so sending the request again needs a clone. The clone
        // replaces the stored call so that a later cancel reaches it.
        if (clone) {
            mRetrofitCall = mRetrofitCall.clone();
            mRetrofitCall.enqueue(getCallback());
        } else {
            mRetrofitCall.enqueue(getCallback());
        }
    }

    @Override
    public String toString() {
        if (mRetrofitCall == null ||
                mRetrofitCall.request() == null) {
            return super.toString();
        }

        return "ApiCall@" + hashCode() + ": " + mRetrofitCall.request().toString();
    }
}
