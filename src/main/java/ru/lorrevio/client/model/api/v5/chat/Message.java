/*
 * Holds one chat message that Gson fills by serialized name, exposes it through the core chat
 * Message interface, and lets Android pass it between components as a Parcelable. Getters turn the
 * raw values into domain terms: getType maps MessageTypeDto onto MessageType, getTimeCreated turns
 * the created string into milliseconds and caches it, and getStatus derives delivery state from
 * the incoming and unread flags. Attachment data lives in a MessageOptions object returned by
 * getAttachment, and a replied message is itself a nested Message. Image URLs only resolve after
 * setImageUrlFormat has passed the URL format down to the options and to the replied message.
 */
package ru.lorrevio.client.model.api.v5.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

import ru.lorrevio.client.core_module.entities.chat.MessageAttachment;
import ru.lorrevio.client.core_module.entities.chat.MessageReaction;
import ru.lorrevio.client.core_module.entities.chat.MessageType;
import ru.lorrevio.client.core_module.entities.chat.ShortMessage;
import ru.lorrevio.client.util.LogHelper;

public class Message implements ru.lorrevio.client.core_module.entities.chat.Message, Parcelable {

	@SerializedName("id")
    private long mId;
    @SerializedName("contact_id")
    private long mContactId;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("message_text")
    private String mMessagePlainText;
    @SerializedName("uuid")
    private String mUuid;
    @SerializedName("type")
    private MessageTypeDto mType;
    /**
     * A nested instance of this same class, so parceling and setImageUrlFormat recurse through the
     * whole reply chain.
     */
    @SerializedName("repliedMessage")
    private Message mRepliedMessage;
    @SerializedName("repliedPhotoId")
    private Long mRepliedPhotoId;
    /**
     * Only whether this is null matters; isEdited reads nothing else from it.
     */
    @SerializedName("last_edit_date")
    private String mEditDate;

    @SerializedName("user_from_id")
    private long mFromUserId; // ID отправителя
    @SerializedName("user_to_id")
    private long mUserToId; // ID получателя

    @SerializedName("incoming")
    private boolean mIsIncoming;
    @SerializedName("unread")
    private boolean mIsUnread;

    @SerializedName("removeAllowed")
    private boolean mRemoveAllowed;
    @SerializedName("removeForRecipientAllowed")
    private boolean mRemoveByRecipientAllowed;
    @SerializedName("reactionAllowed")
    private boolean mReactionAllowed;
    @SerializedName("replyAllowed")
    private boolean mReplyAllowed;

    @SerializedName("created")
    private String mTimeCreated;
    @SerializedName("folder_to_id")
    private long mFolderId;

    @SerializedName("reactions")
    private List<MessageReactionData> mReactions;

    /**
     * The value -1 means not yet computed: getTimeCreated fills it on first call and caches it,
     * and setTimeCreated overrides it directly.
     */
    private long mTrueTimeCreated = -1;  //записи из сервера приходят в секундах. нужны мс.

    @SerializedName("options")
    private MessageOptions mMessageOptions;

    @Override
	public int describeContents() {
		return 0;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// The write order here must match the read order in the Parcel constructor exactly, since
    	// a Parcel has no field names; a new field must be added at the same position in both.
    	dest.writeLong(mId);
        dest.writeString(mTimeCreated);
        dest.writeByte((byte) (mIsIncoming ? 1 : 0));
        dest.writeByte((byte) (mIsUnread ? 1 : 0));
        dest.writeString(mMessage);
        dest.writeLong(mFolderId);
        dest.writeLong(mContactId);
        dest.writeLong(mFromUserId);
        dest.writeLong(mUserToId);
        dest.writeString(mMessagePlainText);
        dest.writeString(mUuid);
        // The type travels as its ordinal, with -1 for no type, so it reads back correctly only
        // while MessageTypeDto keeps the same constant order on both sides.
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        // Calls the replied message's own writeToParcel, so a chain of replies is written depth
        // first.
        dest.writeParcelable(mRepliedMessage, flags);
        // writeValue is used because the boxed Long may be null, which writeLong cannot carry.
        dest.writeValue(mRepliedPhotoId);
        dest.writeString(mEditDate);
        dest.writeByte((byte) (mRemoveAllowed ? 1 : 0));
        dest.writeByte((byte) (mRemoveByRecipientAllowed ? 1 : 0));
        dest.writeByte((byte) (mReactionAllowed ? 1 : 0));
        dest.writeByte((byte) (mReplyAllowed ? 1 : 0));
        dest.writeLong(mTrueTimeCreated);
        // Reactions and options are not Parcelable, so they travel as JSON.
        dest.writeString(new Gson().toJson(mReactions));
        dest.writeString(new Gson().toJson(mMessageOptions));
    }

    public static final Parcelable.Creator<Message> CREATOR = new Creator<Message>() {
		public Message[] newArray(int size) {
			return new Message[size];
		}

		public Message createFromParcel(Parcel source) {
			return new Message(source);
		}
	};

	/**
	 * Rebuilds a message in the same field order that writeToParcel used.
	 */
	public Message(Parcel in) {
		mId = in.readLong();
        mTimeCreated = in.readString();
        mIsIncoming = in.readByte() != 0;
        mIsUnread = in.readByte() != 0;
        mMessage = in.readString();
        mFolderId = in.readLong();
        mContactId = in.readLong();
        mFromUserId = in.readLong();
        mUserToId = in.readLong();
        mMessagePlainText = in.readString();
        mUuid = in.readString();
        int type = in.readInt();
        mType = type == -1 ? null : MessageTypeDto.values()[type];
        mRepliedMessage = in.readParcelable(Message.class.getClassLoader());
        // Returns null when null was written, keeping the optional photo id absent.
        mRepliedPhotoId = (Long) in.readValue(Long.class.getClassLoader());
        mEditDate = in.readString();
        mRemoveAllowed = in.readByte() != 0;
        mRemoveByRecipientAllowed = in.readByte() != 0;
        mReactionAllowed = in.readByte() != 0;
        mReplyAllowed = in.readByte() != 0;
        mTrueTimeCreated = in.readLong();
        // The TypeToken gives Gson the list's element type. A null list was written as the JSON
        // text null and reads back as null, which getReactions then reports as an empty list.
        mReactions = new Gson().fromJson(in.readString(), new TypeToken<List<MessageReactionData>>() {}.getType());
        mMessageOptions = new Gson().fromJson(in.readString(), MessageOptions.class);
    }

    public Message() {
    }

    public long getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public String getMessagePlainText() {
        return mMessagePlainText;
    }

    @Nullable
    public String getUuid() {
        return mUuid;
    }

    @Override
    public long getSenderId() {
        return mFromUserId;
    }

    @Override
    public long getRecipientId() {
        return mUserToId;
    }

    public boolean isIncoming() {
        return mIsIncoming;
    }

    @Override
    public boolean getCouldBeReacted() {
        return mReactionAllowed;
    }

    @Override
    public boolean getCouldBeRemoved() {
        return mRemoveAllowed;
    }

    @Override
    public boolean getCouldBeRemovedByRecipient() {
        return mRemoveByRecipientAllowed;
    }

    @Override
    public boolean getCouldBeReplied() {
        return mReplyAllowed;
    }

    @Override
    @NonNull
    public List<MessageReaction> getReactions() {
        // Unchecked cast that relies on MessageReactionData implementing MessageReaction. If the
        // JSON had no reactions, this returns an empty list.
        if (mReactions == null) {
            return Collections.emptyList();
        }
        return (List<MessageReaction>) ((List) mReactions);
    }

    /**
     * Флаг непрочитанности.
     */
    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    /**
     * Incoming messages, and outgoing ones the recipient has read, count as DELIVERED. Only an
     * outgoing message still flagged unread is SENT; for example, incoming false with unread true
     * gives SENT.
     */
    @NonNull
    public ru.lorrevio.client.core_module.entities.chat.Message.Status getStatus() {
        return (isIncoming() || !isUnread()) ? Status.DELIVERED : Status.SENT;
    }

    /**
     * A missing type falls back to TEXT. REMOVED and REMOVED_FOR_RECIPIENT both become REMOVED,
     * and PHOTO_COMMENT becomes UNKNOWN. Every other constant maps to the MessageType of the same
     * name.
     */
    @NonNull
    public MessageType getType() {
        if (mType == null) {
            return MessageType.TEXT;
        }

        switch (mType) {
            case TEXT:
                return MessageType.TEXT;

            case STICKER:
                return MessageType.STICKER;

            case ATTACHED_PHOTO:
                return MessageType.ATTACHED_PHOTO;

            case MUTUAL_ELECTION_LIKE:
                return MessageType.MUTUAL_ELECTION_LIKE;

            case MUTUAL_LIKE:
                return MessageType.MUTUAL_LIKE;

            case REMOVED:
            case REMOVED_FOR_RECIPIENT:
                return MessageType.REMOVED;

            case PROFILE_LINK:
                return MessageType.PROFILE_LINK;

            case REGISTRATION_GREETING:
                return MessageType.REGISTRATION_GREETING;

            case WINK:
                return MessageType.WINK;

            case STOP:
                return MessageType.STOP;

            case GIFT:
                return MessageType.GIFT;

            case LOCATION:
                return MessageType.LOCATION;

            case PHOTO_COMMENT:
                return MessageType.UNKNOWN;

            case VERIFICATION_PHOTO:
                return MessageType.VERIFICATION_PHOTO;

            case INCOGNITO_REQUEST:
                return MessageType.INCOGNITO_REQUEST;

            case INCOGNITO_RESPONSE:
                return MessageType.INCOGNITO_RESPONSE;

            case VIP_PRESENT:
                return MessageType.VIP_PRESENT;

            case VIP_PROLONG:
                return MessageType.VIP_PROLONG;

            case TOP_PRESENT:
                return MessageType.TOP_PRESENT;

            case ICEBREAK:
                return MessageType.ICEBREAK;

            case PHOTO_RATE:
                return MessageType.PHOTO_RATE;

            case RATE_SUPPORT:
                return MessageType.RATE_SUPPORT;

            case VOICE_CHAT:
                return MessageType.VOICE_CHAT;

            case PLACECARD_INVITE:
                return MessageType.PLACECARD_INVITE;

            case APPLICATION_MESSAGE:
                return MessageType.APPLICATION_MESSAGE;

            case SYSTEM:
                return MessageType.SYSTEM;

            case SUPPORT:
                return MessageType.SUPPORT;

            case ANSWER:
                return MessageType.ANSWER;

            case QUESTION_LIKE:
                return MessageType.QUESTION_LIKE;

            case SMSKI:
                return MessageType.SMSKI;

            case UNKNOWN:
                return MessageType.UNKNOWN;

            case VIP_END_PRESENT:
                return MessageType.VIP_END_PRESENT;

            case ASK_TO_FILL_INTERESTS:
                return MessageType.ASK_TO_FILL_INTERESTS;

            case MISSED_CALL:
                return MessageType.MISSED_CALL;

            case INFORMATION_ABOUT_CALL:
                return MessageType.INFORMATION_ABOUT_CALL;

            case SHARED_CONTACT:
                return MessageType.SHARED_CONTACT;

            case SUPER_LIKE:
                return MessageType.SUPER_LIKE;

            // Every current MessageTypeDto constant has a case above, so only a constant added
            // without a case reaches this line.
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    @Override
    @Nullable
    public ShortMessage getRepliedMessage() {
        return mRepliedMessage;
    }

    @Nullable
    @Override
    public Long getRepliedPhotoId() {
        return mRepliedPhotoId;
    }

    /**
     * Any edit date counts, whatever its content; the date is never parsed.
     */
    @Override
    public boolean isEdited() {
        return mEditDate != null;
    }

    /**
     * Null or empty text is returned unchanged. Otherwise the HTML is parsed in compact mode and
     * flattened to plain text, so "a &amp; <b>b</b>" becomes "a & b".
     */
    public String getReadableMessage() {
        if (TextUtils.isEmpty(mMessage)) {
            return mMessage;
        }

        return HtmlCompat.fromHtml(mMessage, HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
    }

    /**
     * Prints the raw, unstripped message text, and "null" when no type is set.
     */
    public String toString() {
        String mTypeToPrint = (mType == null) ? "null" : mType.name();

        return "{ id = "
                + mId
                + "; message = "
                + mMessage
                + "; type = "
                + mTypeToPrint
                + "; senderId = "
                + getSenderId()
                + "; mFromUserId = "
                + mFromUserId
                + ", mUserToId = "
                + mUserToId
                + "; mContactId = "
                + mContactId
                +" }";
    }

    /**
     * A message without a type is unsupported, even though getType would show it as TEXT. The
     * second check rejects a non-text type that would still come out as TEXT.
     */
    public boolean isTypeSupported() {
        if (mType == null) {
            return false;
        }

    	if (getType() == MessageType.TEXT && !mType.equals(MessageTypeDto.TEXT)) {
    		return false;
    	}

        return true;
    }

    @Override
    public long getTempId() {
        return 0;
    }

    @Override
    public long getContactId() {
        return mContactId;
    }

    @Override
    public long getFolderId() {
        return mFolderId;
    }

    /**
     * Tries epoch seconds first, then the pattern year-month-day hours:minutes:seconds. A
     * successful parse is cached in mTrueTimeCreated. Every failure path returns 0 without
     * caching, so the next call parses again.
     */
    public long getTimeCreated() {
        if (mTrueTimeCreated < 0) {
            try {
                // Timestamps given as epoch seconds, e.g. "1600000000" becomes 1600000000000 ms.
                // Parsing a null value also throws NumberFormatException and returns 0 before the
                // date parse.
                mTrueTimeCreated = Long.parseLong(mTimeCreated) * 1000; // Перевод в милисекунды
            } catch (NumberFormatException e) {
                LogHelper.logVerbose(Message.class.getSimpleName(), "Can't parse create time as Long: '" + mTimeCreated + "'");

                if (mTimeCreated == null) {
                    return 0;
                }

                // No time zone is set, so the text is read in the device's default time zone. The
                // English locale keeps field parsing independent of the user's locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                try {
                    Date date = dateFormat.parse(mTimeCreated);

                    // A guard that returns 0 without caching if parse yields no date.
                    if (date == null) {
                        return 0;
                    }

                    mTrueTimeCreated = date.getTime();
                } catch (ParseException e1) {
                    LogHelper.logVerbose(Message.class.getSimpleName(), "Can't parse create time as yyyy-MM-dd HH:mm:ss: '" + mTimeCreated + "'");
                    LogHelper.logError(Message.class.getSimpleName(), "Error while parsing message time created: ", e1);
                    return 0;
                }
            }
        }

        return mTrueTimeCreated;
    }

    public void setIncoming(boolean isIncoming) {
        mIsIncoming = isIncoming;
    }

    public void setUnread(boolean isUnread) {
        mIsUnread = isUnread;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Expects milliseconds and skips string parsing entirely. A negative value makes the next
     * getTimeCreated parse mTimeCreated again.
     */
    public void setTimeCreated(long trueTimeCreated) {
        mTrueTimeCreated = trueTimeCreated;
    }

    @Nullable
    @Override
    public MessageAttachment getAttachment() {
        return mMessageOptions;
    }

    public void setType(MessageTypeDto type) {
        mType = type;
    }

    /**
     * Needs to run before getAttachment().getImage() is used, since the options build their image
     * URL from this format. The format is also passed to the replied message, which forwards it
     * down its own chain.
     */
    public void setImageUrlFormat(String urlFormat) {
        if (mMessageOptions != null) {
            mMessageOptions.setImageUrlFormat(urlFormat);
        }
        if (mRepliedMessage != null) {
            mRepliedMessage.setImageUrlFormat(urlFormat);
        }
    }
}
