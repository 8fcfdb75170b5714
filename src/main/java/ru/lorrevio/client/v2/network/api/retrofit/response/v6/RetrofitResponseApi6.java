/*
 * Base class for the v6 responses here. Gson fills the shared code, message, humanMessage and
 * notice fields, and each subclass adds its own payload fields. getMessage prefers humanMessage
 * and falls back to message. isAuthorized and getMiniProfile return fixed false and null values,
 * and preprocess does nothing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IProfileMini;
import ru.lorrevio.client.v2.network.api.data.IApiData;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse;

public class RetrofitResponseApi6 implements IApiData, RetrofitResponse {
    private static final String ERROR_CODE_NOT_AUTHORIZED = "auth";

    @SerializedName("code")
    protected String mStringCode;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("notice")
    private ApiNotice mNotice;

    @SerializedName("humanMessage")
    private String mHumanMessage;

    public RetrofitResponseApi6() {
    }

    @Override
    public void preprocess() {

    }

    @Override
    public String getMessage() {
        // TextUtils.isEmpty treats null and "" alike. So with humanMessage "" and message "err"
        // the result is "err", and a null humanMessage also falls back to message.
        if (TextUtils.isEmpty(mHumanMessage))
            return mMessage;

        return mHumanMessage;
    }

    @Override
    public boolean isAuthorized() {
        return false;
    }

    @Override
    public IProfileMini getMiniProfile() {
        return null;
    }

    @Override
    public ApiNotice getNotice() {
        return mNotice;
    }

    @Override
    public boolean hasNotice() {
        // A notice counts as present only when Gson found a "notice" object.
        return mNotice != null;
    }

    public String getStringCode() {
        return mStringCode;
    }
}
