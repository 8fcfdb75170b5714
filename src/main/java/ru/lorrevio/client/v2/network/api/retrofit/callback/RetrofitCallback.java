/*
 * Adapts Retrofit call results to an ApiResponseCallback, turning both transport failures and HTTP
 * responses into either an ApiError or a delivered response. onFailure and onResponse ask
 * ApiErrorFactory for an error using the callback's int filter. A non-null error whose type is not
 * -1 goes to the callback's onError, and otherwise onResponse preprocesses the body and passes it
 * on. Both delivery paths first inspect any notice the response carries, and the callback's two
 * string filters decide whether that notice is ignored or logged.
 */
package ru.lorrevio.client.v2.network.api.retrofit.callback;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.network.ApiResponseCallback;
import ru.lorrevio.client.v2.network.api.data.INoticeHolder;
import ru.lorrevio.client.v2.network.api.data.IResponse;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;
import ru.lorrevio.client.v2.network.api.error.ApiError;
import ru.lorrevio.client.v2.network.api.error.ApiErrorFactory;
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse;

public class RetrofitCallback<RetrofitResponseClass extends RetrofitResponse> implements Callback<RetrofitResponseClass> {

    private static final String TAG = RetrofitCallback.class.getSimpleName();
    private final ApiResponseCallback mApiResponseCallback;

    public RetrofitCallback(@NonNull ApiResponseCallback apiResponseCallback) {
        mApiResponseCallback = apiResponseCallback;
    }

    /**
     * Only notice holders with a non-null notice are inspected. If the first string filter accepts
     * the notice id, the notice is skipped. Otherwise the second filter's verdict is passed to
     * logLostNotice as the lost flag.
     */
    private void checkResponseForNotice(IResponse apiResponse) {
        if (apiResponse instanceof INoticeHolder) {
            ApiNotice notice = ((INoticeHolder) apiResponse).getNotice();
            if (notice != null) {
                if (mApiResponseCallback.getStringFilter().accept(notice.getNoticeId())) {
                    LogHelper.logVerbose(TAG, "Ignore api notice: " + notice);
                    return;
                }

                final boolean isLost = mApiResponseCallback.getSecondaryStringFilter().accept(notice.getNoticeId());
                mApiResponseCallback.logLostNotice(notice, isLost);
            }
        }
    }

    private boolean notifyRequestFailed(ApiError apiError, Call<RetrofitResponseClass> call) {
        // A null error, or one whose type is -1, counts as no failure, and the method returns
        // false so the caller falls through to its own handling.
        if (apiError != null && apiError.getType() != -1) {
            LogHelper.logDebug(TAG + "[ERROR_RESOLVING]", "On API Error " + apiError + " with request " + call.request());
            onApiError(apiError);
            return true;
        }
        return false;
    }

    private void onApiError(ApiError error) {
        // The notice is read from the response attached to the error before the error is reported.
        checkResponseForNotice(error.getResponse());
        mApiResponseCallback.onError(error);
    }

    public String getId() {
        return mApiResponseCallback.getRequestId();
    }

    public void onApiResponse(RetrofitResponseClass retrofitResponse) {
        checkResponseForNotice(retrofitResponse);
        mApiResponseCallback.handleResponse(retrofitResponse);
    }

    @Override
    public void onFailure(Call<RetrofitResponseClass> call, Throwable t) {
        LogHelper.logDebug(TAG, "RetrofitCallback#onFailure: ");
        LogHelper.logDebug(TAG, t != null ? t.toString() : "Null throwable");

        if (JsonParseException.class.isInstance(t)) {
            LogHelper.logDebug(TAG, "On JsonParseException with request: " + call.request());
            LogHelper.logDebug(TAG, "Cause: " + t.getCause());
            LogHelper.logDebug(TAG, "Message: " + t.getMessage());
            LogHelper.logThrowable(TAG, t);
        }

        ApiError apiError = ApiErrorFactory.getInstance().createError(t, mApiResponseCallback.getIntFilter(), call.isCanceled());
        notifyRequestFailed(apiError, call);
    }

    @Override
    public void onResponse(Call<RetrofitResponseClass> call, Response<RetrofitResponseClass> response) {
        // The factory inspects every received response, so a delivered HTTP response may still end
        // up on the error path.
        ApiError requestFailedError = ApiErrorFactory.getInstance().createError(response, mApiResponseCallback.getIntFilter());

        if (!notifyRequestFailed(requestFailedError, call)) {
            RetrofitResponse apiResponse = response.body();
            // A null body skips preprocess but is still delivered to onApiResponse.
            if (apiResponse != null) {
                apiResponse.preprocess();
            }
            onApiResponse((RetrofitResponseClass) apiResponse);
        }
        else {
            LogHelper.logDebug(TAG + "[ERROR_RESOLVING]", "Response succeed, but ApiError generated.");
        }
    }

}
