/*
 * Collects server settings from one response, each JSON block parsed by Gson into a small nested
 * holder or a shared model type. The ISystemSettings getters turn these holders into plain values
 * and supply defaults when a block is missing: 0 for distances and timers, SEARCH for the start
 * screen, and false for the New Year flag.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.ICometUrls;
import ru.lorrevio.client.model.api.StartScreen;
import ru.lorrevio.client.model.api.v6.CometUrls;
import ru.lorrevio.client.model.api.v6.GamePromoInfo;
import ru.lorrevio.client.v2.network.api.data.ISystemSettings;

public class GetSystemSettingsResponse extends RetrofitResponseApi6 implements ISystemSettings {

    @SerializedName("geoRelocation")
    private GeoRelocation mGeoRelocation;

    @SerializedName("startScreen")
    private StartScreenSetting mStartScreen;

    @SerializedName("promoNewYear2018")
    private BooleanSetting mIsNewYearEnabled;

    @SerializedName("comet")
    private CometUrls mCometUrls;

    @SerializedName("theGamePromo")
    private GamePromoInfo mGamePromoInfo;

    @SerializedName("vipTrialPromo")
    private BooleanSetting mVipTrialPromoAvailable;

    @SerializedName("feturedPhotosPromoX3")
    private FeaturedPhotoX3Promo mX3Promo;


    @Override
    public ICometUrls getCometUrls() {
        return mCometUrls;
    }

    @Override
    public long getFeaturedPhotoX3TimeToEnd() {
        // Returns "secondsLeft" only when the promo block exists and "isActive" is true;
        // {"isActive": true, "secondsLeft": 3600} gives 3600, while an inactive or missing block
        // gives 0.
        if (mX3Promo != null && FeaturedPhotoX3Promo.getIsActive(mX3Promo)) {
            return FeaturedPhotoX3Promo.getTimeToEnd(mX3Promo);
        }
        return 0;
    }

    @Override
    public int getGeoRelocation() {
        // Yields 0, the same as a block without "distance", if "geoRelocation" was absent.
        if (mGeoRelocation == null) {
            return 0;
        }
        return GeoRelocation.getDistance(mGeoRelocation);
    }

    @Override
    public StartScreen getStartScreen() {
        if (mStartScreen == null) {
            // Falls back to SEARCH only when the whole block is missing; a present block returns
            // whatever its inner "startScreen" parsed to.
            return StartScreen.SEARCH;
        }
        return mStartScreen.getStartScreen();
    }

    @Override
    public boolean isNewYearEnabled() {
        // An absent block counts as disabled.
        return mIsNewYearEnabled != null && mIsNewYearEnabled.isEnabled();
    }

    @Override
    public boolean isVipTrialPromoAvailable() {
        return mVipTrialPromoAvailable.isEnabled();
    }

    public static class GeoRelocation {
        @SerializedName("distance")
        private int distance;

        /**
         * Private constructor keeps callers from creating this holder; Gson still builds it from
         * JSON.
         */
        private GeoRelocation() {}

        public static int getDistance(GeoRelocation r) {
            return r.distance;
        }
    }

    public static class FeaturedPhotoX3Promo {
        @SerializedName("isActive")
        private Boolean isActive;

        @SerializedName("secondsLeft")
        private Long timToEnd;

        private FeaturedPhotoX3Promo() {}

        public static Boolean getIsActive(FeaturedPhotoX3Promo p) {
            return p.isActive;
        }

        public static Long getTimeToEnd(FeaturedPhotoX3Promo p) {
            return p.timToEnd;
        }
    }

    public static class StartScreenSetting {
        @SerializedName("startScreen")
        private StartScreen mStartScreen;

        private StartScreenSetting() {}

        public StartScreen getStartScreen() {
            return mStartScreen;
        }
    }

    public static class BooleanSetting {
        /**
         * Gson accepts "enabled", "active" or "isEligible" as the key, so {"active": true} and
         * {"isEligible": true} both make isEnabled return true; with none of them present it stays
         * false.
         */
        @SerializedName(value = "enabled", alternate = {"active", "isEligible"})
        private boolean mIsEnabled;

        public boolean isEnabled() {
            return mIsEnabled;
        }
    }
}
