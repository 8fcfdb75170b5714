/*
 * Body for a horoscope statistics hit. A factory picks the horoscope type, personal or
 * compatibility, and the caller passes the event, normally one of the EVENT constants.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HoroscopeStatHitRequest extends RetrofitRequestApi6 {

    private static final String HOROSCOPE_TYPE_COMPATIBILITY = "compatibility";
    private static final String HOROSCOPE_TYPE_PERSONAL = "personal";

    /**
     * Event values for the steps of the horoscope flow. The event field accepts any string, so
     * these constants are the known choices rather than an enforced set.
     */
    public static final String EVENT_BANNER_CLICK = "banner_click";
    public static final String EVENT_FIRST_STEP = "first_step";
    public static final String EVENT_SECOND_STEP = "second_step";
    public static final String EVENT_PROCEED_ORDER = "proceed_order";

    /**
     * Source-only marker that lists no values, so the type strings are not checked when the code
     * compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HoroscopeType { }

    @HoroscopeType
    @SerializedName("horoscopeType")
    public String mHoroscopeType;
    /** Horoscope STAT event */
    @SerializedName("event")
    public String mEvent;

    public static HoroscopeStatHitRequest createCompatibilityEvent(String event) {
        return new HoroscopeStatHitRequest(HOROSCOPE_TYPE_COMPATIBILITY, event);
    }

    public static HoroscopeStatHitRequest createPersonalEvent(String event) {
        return new HoroscopeStatHitRequest(HOROSCOPE_TYPE_PERSONAL, event);
    }

    /**
     * Use createCompatibilityEvent or createPersonalEvent
     */
    private HoroscopeStatHitRequest(@HoroscopeType String horoscopeType, String event) {
        this.mHoroscopeType = horoscopeType;
        this.mEvent = event;
    }
}
