/*
 * Holds hit-list counters for the day, week and month, a not-watched count and an id, all read by
 * Gson; a key missing from the JSON leaves its counter at 0.
 */
package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IHitListStatTotals;

import com.google.gson.annotations.SerializedName;

public class HitListStatTotals implements IHitListStatTotals {
    @SerializedName("day")
    private int mDay;

    @SerializedName("id")
    private int mId;

    @SerializedName("month")
    private int mMonth;

    @SerializedName("notWatched")
    private int mNotWatched;

    @SerializedName("week")
    private int mWeek;


    @Override
    public int getDay() {
        return mDay;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getMonth() {
        return mMonth;
    }

    @Override
    public int getNotWatched() {
        return mNotWatched;
    }

    @Override
    public int getWeek() {
        return mWeek;
    }
}
