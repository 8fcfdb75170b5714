/*
 * Models a failed API reply parsed from JSON: a raw message, a string code, human-readable text
 * and an optional notice. Error details are attached later through setData. getMessage prefers the
 * human-readable text, and the notice accessors let the object act as an INoticeHolder.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.INoticeHolder;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;
import ru.lorrevio.client.v2.network.api.error.data.BaseErrorData;

@SuppressWarnings({"UnusedDeclaration"})
public class RetrofitErrorResponse implements RetrofitResponse, INoticeHolder {

	@SerializedName("message") private String mMessage;
	@SerializedName("code") private String mStringCode;
	@SerializedName("humanMessage") private String mHumanMessage;
	@SerializedName("notice") private ApiNotice mNotice;

    // Has no serialized key name; callers attach parsed error details through setData.
    private BaseErrorData mData;

	// Falls back to the raw message when the human-readable one is null or empty; e.g.
	// humanMessage "" with message "X" yields "X".
	public String getMessage() {
		if (TextUtils.isEmpty(mHumanMessage)) {
			return mMessage;
		}
		return mHumanMessage;
	}

    public String getStringCode() {
        return mStringCode;
    }

    public BaseErrorData getData() {
        return mData;
    }

    public void setData(BaseErrorData data) {
        this.mData = data;
    }

    @Override
	public ApiNotice getNotice() {
		return mNotice;
	}

	@Override
	public boolean hasNotice() {
		return mNotice != null;
	}

	// Empty: an error reply has no extra step here.
	@Override
	public void preprocess() {

	}
}
