/*
 * Reads the "startScreen" value from an API response and turns it into the ScreenType the app
 * opens first. Only the exact string "Search" maps to SEARCH. "Voting", a missing value and any
 * other string all map to VOTING.
 */
package ru.lorrevio.client.model.api.v6;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.lorrevio.client.model.ScreenType;
import ru.lorrevio.client.v2.network.api.data.IStartScreen;
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6;

public class StartScreen extends RetrofitResponseApi6 implements IStartScreen {

    /**
     * Package-private wire values that the switch below matches case-sensitively, so "search"
     * falls through to the default.
     */
    static final String START_SCREEN_TYPE_SEARCH = "Search";
    static final String START_SCREEN_TYPE_VOTING = "Voting";

    @SerializedName("startScreen")
    private String mStartScreen;

    @Override
    public ScreenType getStartScreen() {
        // A missing "startScreen" falls back to voting, because switching on a null
        // String throws.
        switch (mStartScreen == null ? START_SCREEN_TYPE_VOTING : mStartScreen) {
            case START_SCREEN_TYPE_SEARCH: {
                return ScreenType.SEARCH;
            }
            case START_SCREEN_TYPE_VOTING:
            default: {
                return ScreenType.VOTING;
            }
        }
    }

    /**
     * Limits, for source-level lint checks, which String constants may be passed where this
     * annotation is applied; with SOURCE retention it is not kept at runtime.
     */
    @StringDef({START_SCREEN_TYPE_SEARCH, START_SCREEN_TYPE_VOTING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StartScreenType {
    }

}
