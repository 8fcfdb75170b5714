/*
 * Describes one channel subscription for Gson serialization: a channel name, a minimum and maximum
 * size, and a cursor. The public string constants are channel name prefixes. Most end with a dot,
 * but STREAMS_STATUS and STREAM_BLOCK do not. Equality and hashing depend only on the name, so
 * instances can be used as set or map keys by channel.
 */
package ru.lorrevio.client.model.api.v6.comet.channel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Channel implements IChannel {

    @SerializedName("channel")
    private String mName;

    @SerializedName("min_size")
    private int mMinSize;

    @SerializedName("max_size")
    private int mMaxSize;

    @SerializedName("cursor")
    private long mCursor;

    /**
     * Default minimum size used by the shorter constructors. The default maximum is 10.
     */
    private static final int CHANNEL_MIN_SIZE_DEFAULT = 1;

    public static final String SUPPORT_TICKET_CLOSED = "mamba.support.ticket_closed.";

    private static final int CHANNEL_MAX_SIZE_DEFAULT = 10;

    public static final String VIP_STATUS_CHANGED = "mamba.vip.status_changed.";

    public static final String DIAMONDS = "mamba.diamonds.";

    public static final String MESSAGE_COUNTER = "mamba.messenger.counter.";

    public static final String FOLDER_COUNTER = "mamba.messenger.folder.counter.";

    public static final String MESSAGES = "mamba.messenger.message.";

    public static final String IGNORE = "mamba.messenger.ignored.";

    public static final String NOTICE = "mamba.uni_notice.";

    public static final String CONTACT_EVENT = "mamba.messenger.event.";

    public static final String MESSAGE_TYPE = "mamba.messenger.message_typing_progress.";

    public static final String MESSAGE_EDITED = "mamba.messenger.message_edited.";

    public static final String MESSAGE_REMOVED = "mamba.messenger.message_removed.";

    public static final String REACTIONS_ADD = "mamba.messenger.reactions.add_reaction.";

    public static final String REACTIONS_REMOVE = "mamba.messenger.reactions.remove_reaction.";

    public static final String REACTIONS_REPLACE = "mamba.messenger.reactions.replace_reaction.";

    public static final String REACTIONS_READ = "mamba.messenger.reactions.read_reaction.";

    public static final String MESSAGE_OWN = "mamba.messenger.last_user_out.";

    public static final String MESSAGE_OWN_ACTION = "mamba.messenger.last_user.";

    public static final String MESSAGES_READ = "mamba.messenger.message_readed.";

    public static final String STREAMS_STATUS = "mamba.streams.status";

    public static final String HIT_LIST = "mamba.hit_list.";

    public static final String ANKETA_UNBAN = "mamba.anketa.unban.";

    public static final String ANKETA_BAN = "mamba.anketa.ban.";

    public static final String HANG_UP = "mamba.calls.stop_ringing.";

    public static final String INCOMING_CALL = "mamba.calls.incoming_call.";

    public static final String SUSPICIOUSNESS = "mamba.streams.suspiciousness.";

    public static final String STREAM_BLOCK = "mamba.anketa.stream_publish_block";
    public static final String MESSAGE_REQUEST_FOR_COMMUNICATION_STATUS_CHANGED =
            "mamba.messenger.request_for_communication_status_changed.";
    public static final String MESSAGE_REQUEST_FOR_COMMUNICATION_COUNT =
            "mamba.messenger.request_for_communication_count.";
    public static final String FEATURE_PHOTOS_IMPRESSIONS_COMPLETED = "mamba.photo_rating.impressions_completed.";
    public static final String PHONE_VERIFICATION_BY_MOBILE_ID_SUCCESS =
            "mamba.phone_verification.mobile_id_success.";
    public static final String ICEBREAKER = "mamba.icebreaker.calculation-is-completed.";

    public static final String COMPATIBILITY_CHECK = "mamba.compatibility.calculation-is-completed.";

    public static final String AUTODELETE_CONTACT = "mamba.messenger.autodelete.";

    public static final String LIVENESS_SESSION_RESULT = "mamba.liveness.session_result.";

    /**
     * Leaves the cursor at 0, unlike the other two constructors.
     */
    public Channel(String channel, int minSize, int maxSize) {
        mName = channel;
        mMinSize = minSize;
        mMaxSize = maxSize;
    }

    /**
     * Uses sizes 1 and 10 and starts the cursor at 1. For example, new Channel(n) serializes with
     * min_size 1, max_size 10 and cursor 1.
     */
    public Channel(String channel) {
        this(channel, CHANNEL_MIN_SIZE_DEFAULT, CHANNEL_MAX_SIZE_DEFAULT);
        mCursor = 1;
    }

    /**
     * Same default sizes as the name-only constructor, but with a caller-chosen cursor.
     */
    public Channel(String channel, long cursor) {
        this(channel, CHANNEL_MIN_SIZE_DEFAULT, CHANNEL_MAX_SIZE_DEFAULT);
        mCursor = cursor;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Two Channels match when they are exactly the same class and their names are equal ignoring
     * case. For example, "A.b" equals "a.B". A Channel whose name is null equals only itself,
     * because the identity check runs before the null check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (mName == null) return false;
        return mName.equalsIgnoreCase(((Channel) o).mName);
    }

    /**
     * With a null name this falls back to the identity hash, which fits equals treating a
     * null-named instance as equal only to itself.
     */
    @Override
    public int hashCode() {
        if (mName == null) {
            return super.hashCode();
        }
        return mName.hashCode();
    }

    /**
     * Prints the bare channel name. When the name is null or empty it prints the default Object
     * text instead.
     */
    @NonNull
    @Override
    public String toString() {
        if (TextUtils.isEmpty(mName)) {
            return super.toString();
        }

        return mName;
    }
}
