/*
 * Carries icebreaker suggestions for one target user. Gson maps "messages" into three Topic
 * objects, one per tone (romantic, friendly, playful). Each Topic holds a short, medium and large
 * text. Any object or string absent from the JSON stays null, so callers must check each level.
 */
package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.IIcebreakerCompleteEvent;
import ru.lorrevio.client.model.api.v6.IIcebreakerMessages;
import ru.lorrevio.client.model.api.v6.IIcebreakerTopic;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * Icebreaker suggestions computed for the user "targetId"; "messages" holds one topic per tone.
 */
public class IcebreakerCompleteEvent extends ChannelContent implements IIcebreakerCompleteEvent {

    /**
     * The user the suggestions are meant for; 0 when the key is absent.
     */
    @SerializedName("targetId")
    private long mTargetId;

    /**
     * Null when the event carries no messages object.
     */
    @SerializedName("messages")
    private Messages mMessages;

    @Override
    public IIcebreakerMessages getMessages() {
        return mMessages;
    }

    @Override
    public long getTargetId() {
        return mTargetId;
    }

    /**
     * One field per tone. A tone the server omits stays null.
     */
    public static class Messages implements IIcebreakerMessages {

        @SerializedName("romantic")
        private Topic mRomantic;

        @SerializedName("friendly")
        private Topic mFriendly;

        @SerializedName("playful")
        private Topic mPlayful;

        @Override
        public IIcebreakerTopic getRomantic() {
            return mRomantic;
        }

        @Override
        public IIcebreakerTopic getFriendly() {
            return mFriendly;
        }

        @Override
        public IIcebreakerTopic getPlayful() {
            return mPlayful;
        }
    }

    /**
     * Holds the texts of one tone, stored under the JSON keys "short", "medium" and "large".
     */
    public static class Topic implements IIcebreakerTopic {

        @SerializedName("medium")
        private String mMedium;

        @SerializedName("short")
        private String mShort;

        @SerializedName("large")
        private String mLarge;

        @Override
        public String getMedium() {
            return mMedium;
        }

        @Override
        public String getShort() {
            return mShort;
        }

        @Override
        public String getLarge() {
            return mLarge;
        }
    }
}
