/*
 * Parses a chat reply: the other contact, the messages, feature flags, image URL formats, the
 * contact-request status and photo-attachment rules. getMessages lazily stamps the best URL
 * pattern onto each parsed message and caches them as core Message values. The other accessors
 * return fields as parsed or substitute defaults for missing ones.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction;
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault;
import ru.lorrevio.client.model.UrlFormats;
import ru.lorrevio.client.model.api.v5.AvailableFeatures;
import ru.lorrevio.client.model.api.v5.Contact;
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus;
import ru.lorrevio.client.model.api.v5.chat.Message;
import ru.lorrevio.client.model.api.v5.chat.PhotoRestrictionImpl;
import ru.lorrevio.client.util.MambaUtils;
import ru.lorrevio.client.v2.network.api.data.IMessages;

@SuppressWarnings({"UnusedDeclaration"})
public class GetMessagesResponse extends RetrofitResponseApi5 implements IMessages {

	@SerializedName("recipient") private Contact mRecipient;
	@SerializedName("messages") private List<Message> mMessages;
	@SerializedName("availableFeatures") private AvailableFeatures mAvailableFeatures;
	@SerializedName("urlFormats") private List<UrlFormats> mUrlFormats;
	// Nullable, since the reply may omit the request status.
	@Nullable @SerializedName("requestStatus") private ContactRequestStatus mRequestStatus;
	@SerializedName("photoAttachmentsAllow") private boolean mIsPhotoAttachmentsAllow;
	@SerializedName("photosRestrictionStatus") private PhotoRestrictionImpl mPhotoRestriction;
    // Cache filled on the first getMessages call; null means it has not been built yet.
    private List<ru.lorrevio.client.core_module.entities.chat.Message> mMessagesList;

    @Override
	public List<ru.lorrevio.client.core_module.entities.chat.Message> getMessages() {
		// Building once means the URL format is applied only on the first call, and later calls
		// return the same list instance.
		if (mMessagesList == null) {
			// Picks one pattern from the server's URL formats; messages keep their own image
			// format when the result is null or empty.
			final String urlFormat = MambaUtils.selectBestPattern(mUrlFormats);
			if (!TextUtils.isEmpty(urlFormat) && mMessages != null) {
				for (Message message : mMessages) {
					message.setImageUrlFormat(urlFormat);
				}
			}
			// Built even when messages are absent, so callers get an empty list rather than null.
			mMessagesList = new ArrayList<>();
			if (mMessages != null) {
				mMessagesList.addAll(mMessages);
			}
		}
		return mMessagesList;
	}

	@Override
	public PhotoRestriction getPhotoRestriction() {
		// Missing restriction data yields a new default object on each call.
		return mPhotoRestriction == null ? new PhotoRestrictionDefault() : mPhotoRestriction;
	}

	@Override
	public Boolean isCallsAvailable() {
		// Reports false when the features block is absent.
		return mAvailableFeatures == null ? Boolean.FALSE : mAvailableFeatures.getCalls();
	}

	@Override
	public List<UrlFormats> getUrlFormats() {
		return mUrlFormats;
	}

	@Override
	public ru.lorrevio.client.core_module.entities.Contact getRecipient() {
		return mRecipient;
	}

	@Override
	public ContactRequestStatus getRequestStatus() {
		return mRequestStatus;
	}

	public boolean isPhotoAttachmentsAllow() {
		return mIsPhotoAttachmentsAllow;
	}
}
