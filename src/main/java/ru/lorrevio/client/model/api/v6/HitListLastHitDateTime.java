package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IHitListLastHitDateTime;

import unnamed.JsonKey;

/**
 * Date of the last hit in pre-formatted forms, with and without the day of week.
 */
public class HitListLastHitDateTime implements IHitListLastHitDateTime {
    @JsonKey("dateVerbous")
    private String mDateVerbous;

    @JsonKey("dateVerbousShort")
    private String mDateVerbousShort;

    @JsonKey("dateVerbousShortWithDayOfWeek")
    private String mDateVerbousShortWithDayOfWeek;

    @JsonKey("dateVerbousWithDayOfWeek")
    private String mDateVerbousWithDayOfWeek;

    @JsonKey("time")
    private String mTime;


    @Override
    public String getDateVerbous() {
        return mDateVerbous;
    }

    @Override
    public String getDateVerbousShort() {
        return mDateVerbousShort;
    }

    @Override
    public String getDateVerbousShortWithDayOfWeek() {
        return mDateVerbousShortWithDayOfWeek;
    }

    @Override
    public String getDateVerbousWithDayOfWeek() {
        return mDateVerbousWithDayOfWeek;
    }

    @Override
    public String getTime() {
        return mTime;
    }

}
