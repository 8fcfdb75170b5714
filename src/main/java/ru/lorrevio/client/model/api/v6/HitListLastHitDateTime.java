/*
 * Keeps the last hit's date as server-formatted strings in four variants plus a time string, read
 * by Gson and returned as is.
 */
package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IHitListLastHitDateTime;

import com.google.gson.annotations.SerializedName;

public class HitListLastHitDateTime implements IHitListLastHitDateTime {
    /**
     * Key names keep the server's spelling "dateVerbous"; changing the annotation values would
     * stop Gson from filling these fields.
     */
    @SerializedName("dateVerbous")
    private String mDateVerbous;

    @SerializedName("dateVerbousShort")
    private String mDateVerbousShort;

    @SerializedName("dateVerbousShortWithDayOfWeek")
    private String mDateVerbousShortWithDayOfWeek;

    @SerializedName("dateVerbousWithDayOfWeek")
    private String mDateVerbousWithDayOfWeek;

    @SerializedName("time")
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
