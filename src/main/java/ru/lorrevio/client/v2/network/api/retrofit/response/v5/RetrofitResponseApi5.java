/*
 * Base for version 5 API replies: it parses the error fields, auth flag, mini profile and notice
 * that any reply may carry. getErrorMessage merges the two error sources. preprocess copies the
 * mini profile into the account gateway, so app-wide account state follows each reply that
 * includes one. Subclasses add their own payload fields and inherit both steps.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import ru.lorrevio.client.model.api.IProfileMini;
import ru.lorrevio.client.model.api.v5.ProfileMini;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.data.IApiData;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse;

@SuppressWarnings({"UnusedDeclaration"})
public class RetrofitResponseApi5 implements IApiData, RetrofitResponse {

	// Log tag set per instance from the runtime class, so subclasses log under their own name.
	protected final String TAG = getClass().getSimpleName();

	// Starts at -1, so a reply without "errorCode" is distinct from one that sends 0.
	@SerializedName("errorCode") private int mErrorCode = -1;
	@SerializedName("errorMessage") private String mErrorMessage;
	@SerializedName("errors") private Map<String, String> mErrors;
	@SerializedName("exception") private ServerException mException;
	@SerializedName("message") private String mMessage;
	
	@SerializedName("isAuth") private boolean mIsAuthorized;
	@SerializedName("profile") private ProfileMini mProfile;
	@SerializedName("uniNotice") private ApiNotice mNotice;

	public int getErrorCode() {
		return mErrorCode;
	}

	// Prefers errorMessage. If it is null or empty, uses a non-empty "internal" entry of the
	// errors map; e.g. errors {"internal": "Bad token"} gives "Bad token".
	public String getErrorMessage() {
		if (!TextUtils.isEmpty(mErrorMessage)) {
			return mErrorMessage;
		}
		if (mErrors != null) {
			if (mErrors.containsKey("internal")  && !TextUtils.isEmpty(mErrors.get("internal"))) {
				return mErrors.get("internal");
			}
		}
		// Neither source had text, so this returns the original null or empty value.
		return mErrorMessage;
	}

	@Nullable
	public Map<String, String> getErrors() {
		return mErrors;
	}

	@Nullable
	public ServerException getException() {
		return mException;
	}

	@Override
	public boolean hasNotice() {
		return mNotice != null;
	}

	@Override
	public ApiNotice getNotice() {
		return mNotice;
	}

	@Override
	public String getMessage() {
		return mMessage;
	}

	@Override
	public boolean isAuthorized() {
		return mIsAuthorized;
	}

	@Override
	public IProfileMini getMiniProfile() {
		return mProfile;
	}

	@Override
	public void preprocess() {
		// Replies without a mini profile leave account state unchanged.
		IProfileMini profileMini = getMiniProfile();

		if (profileMini != null) {
			// Fetches the gateway from the injector graph, which must be set up before any reply
			// is preprocessed.
			final IAccountGateway accountGateway = Injector.getComponent().accountGateway();
			accountGateway.setUserId(profileMini.getId());
			accountGateway.setMenuBadgeCount(profileMini.getUnreadMessages());
			accountGateway.setGender(profileMini.getGender());
			accountGateway.setOnlineStatusVisible(profileMini.isVip());
			accountGateway.setBalance(profileMini.getAccountBalance());
			accountGateway.setAvatar(profileMini.getSquarePhotoUrl());
			accountGateway.setHasVip(profileMini.isVip());
			accountGateway.setVipTrial(profileMini.isIncognitoIsOn());
			accountGateway.setDisplayName(profileMini.getName());
			accountGateway.setNewMessagesCount(profileMini.getUnreadMessages());
			accountGateway.setGender(profileMini.getGender());
			LogHelper.logInfo(TAG, "Setting updated just after response received");
		}
	}

	// Holds the raw "result" value of a server exception; the private constructor leaves creation
	// to Gson's reflection.
	public static class ServerException {
		@SerializedName("result") private Object mResult;

		private ServerException() {
		}
	}
}
