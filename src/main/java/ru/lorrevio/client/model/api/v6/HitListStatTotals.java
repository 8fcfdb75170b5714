package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IHitListStatTotals;

import unnamed.JsonKey;

/**
 * Hit counts per period, with the number of hits not yet watched.
 */
public class HitListStatTotals implements IHitListStatTotals {
    @JsonKey("day")
    private int mDay;

    @JsonKey("id")
    private int mId;

    @JsonKey("month")
    private int mMonth;

    @JsonKey("notWatched")
    private int mNotWatched;

    @JsonKey("week")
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
