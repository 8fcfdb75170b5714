package ru.lorrevio.client.v2.domain.social.advertising;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Map;

import ru.lorrevio.client.MambaApplication;

/**
 * Base for ad sources. It registers itself with the current FragmentActivity's lifecycle, so it is
 * destroyed when that activity is destroyed.
 */
public abstract class AdsSource implements IAdsSource {

    /**
     * Shared static counts per placement, used by getAdsCount. Because it is a mutable map, any
     * change affects all sources.
     */
    public static final Map<PlacementType, Integer> adsCountByPlacement = new HashMap<PlacementType, Integer>();

    static {
        adsCountByPlacement.put(PlacementType.SEARCH, 5);
        adsCountByPlacement.put(PlacementType.ENCOUNTERS, 3);
        adsCountByPlacement.put(PlacementType.CONTACTS, 4);
        adsCountByPlacement.put(PlacementType.VISITORS, 4);
        adsCountByPlacement.put(PlacementType.PHOTO_VIEWER, 3);
        adsCountByPlacement.put(PlacementType.CAPTCHA, 1);
    }

    public PlacementType placementType;
    public Context context;
    public boolean isDestroyed = false;

    public long lastTickTime;

    /**
     * Observes whichever activity is current at construction. If there is none, or it is not a
     * FragmentActivity, destroy() is never triggered automatically.
     */
    public AdsSource(Context context, PlacementType placementType){
        this.context = context;
        this.placementType = placementType;
        Activity activity = MambaApplication.getCurrentActivity();
        if(activity instanceof FragmentActivity) {
        	// NOTE: this provides single place to destroy all ad sources
	        ((FragmentActivity)activity).getLifecycle().addObserver(this);
        }
    }

    /**If you want to load ads use this method
     * @param adsLoadListener - callback will be called after ads loading.
     */
    @Override
    public abstract void loadAds(@Nullable OnAdsLoadListener adsLoadListener);

    /**Scroll through available and loaded ads and return to you one of ads
     * @return - if no ad returns null
     */
    @Override
    @Nullable
    public abstract IAd getNextAd();

    /**(SourceType) source.type like ADMOB_NATIVE and YANDEX...
     */
    @Override
    public abstract SourceType getType();

    /**Return true if you have at least one loaded ad
     * @return boolean
     */
    @Override
    public abstract boolean hasLoadedAds();

    /**Releases this source; called when the current activity is destroyed
     */
    public abstract void destroy();

    @Override
    public boolean destroyed() {
        return isDestroyed;
    }

    /**
     * Set current time of this tick
     * Use this method with tack method to measure
     * the time since the last tick
     */
    public void tick() {
        // Wall-clock time, so a change to the system clock can skew tack().
        lastTickTime = System.currentTimeMillis();
    }

    /**
     * Get interval between now and last tick time in milliseconds
     * @return tact, time interval between now and last tick
     */
    public long tack() {
        // Measures from 0 when tick() was never called. For example, 1000 at tick and 1250 now
        // gives 250.
        return System.currentTimeMillis() - lastTickTime;
    }

    public PlacementType getPlacementType() {
        return placementType;
    }

    /**
     * TEST and any unmapped placement fall back to 5, the same count as SEARCH.
     */
    public int getAdsCount(PlacementType pt) {
        if(adsCountByPlacement.containsKey(pt)) {
            return adsCountByPlacement.get(pt);
        } else {
            return 5;
        }
    }

    /**
     * Sets the flag before calling destroy(), so destroyed() is already true while subclass
     * cleanup runs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onCurrentActivityDestroyed() {
        isDestroyed = true;
        destroy();
    }

}
