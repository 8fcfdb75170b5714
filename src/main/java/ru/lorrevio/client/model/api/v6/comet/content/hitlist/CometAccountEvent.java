/*
 * Carries hit-list updates from a global comet channel. Gson fills the event groups and a nested
 * Counter object, and the getters return them as the interfaces the rest of the app reads. A key
 * absent from the JSON leaves its list or object null and its ints at 0.
 */
package ru.lorrevio.client.model.api.v6.comet.content.hitlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.core_module.event.AccountEventGroup;
import ru.lorrevio.client.model.api.ICometAccountEvent;
import ru.lorrevio.client.model.api.IEventsCounter;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;
import ru.lorrevio.client.model.api.v6.comet.content.global.IGlobalContent;

/**
 * Hit list comet event: the event groups that changed and the counters of unseen events; gson maps
 * "groups" and "counter".
 */
public class CometAccountEvent extends ChannelContent implements ICometAccountEvent, IGlobalContent {

    /**
     * Null, not empty, when the message has no groups key.
     */
    @SerializedName("groups")
    private List<AccountEventGroup> mGroups;

    @SerializedName("counter")
    private Counter mCounter;

    @Override
    public List<AccountEventGroup> getGroups() {
        return mGroups;
    }

    /**
     * Returns the nested Counter as IEventsCounter; null when the JSON has no counter.
     */
    @Override
    public IEventsCounter getCounter() {
        return mCounter;
    }

    /**
     * The unseen-event counts by kind, as the server sends them.
     */
    public static class Counter implements IEventsCounter {

        @SerializedName("likes")
        private int mLikes;

        @SerializedName("visits")
        private int mVisits;

        /**
         * Read as sent; it is not computed here from likes, visits and favorites.
         */
        @SerializedName("total")
        private int mTotal;

        @SerializedName("favorites")
        private int mFavorites;

        @Override
        public int getLikes() {
            return mLikes;
        }

        @Override
        public int getVisits() {
            return mVisits;
        }

        @Override
        public int getTotal() {
            return mTotal;
        }

        @Override
        public int getFavorites() {
            return mFavorites;
        }

        /**
         * Prints all four counts, for logs.
         */
        @Override
        public String toString() {
            return "Counter{" +
                    "likes=" + mLikes +
                    ", visits=" + mVisits +
                    ", total=" + mTotal +
                    ", favorites=" + mFavorites +
                    '}';
        }
    }
}
