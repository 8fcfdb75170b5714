package ru.lorrevio.client.v2.domain.social.advertising;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

/**
 * Extends LifecycleObserver so sources can be added directly to an activity lifecycle.
 */
public interface IAdsSource extends LifecycleObserver {
    /**If you want to load ads use this method
     * @param adsLoadListener - callback will be called after ads loading.
     */
    void loadAds(@Nullable OnAdsLoadListener adsLoadListener);

    /**Scroll through available and loaded ads and return to you one of ads
     * @return - if no ad returns null
     */
    @Nullable
    IAd getNextAd();

    /**(SourceType) source.type like ADMOB_NATIVE and YANDEX...
     */
    SourceType getType();

    /**Return true if you have at least one loaded ad
     * @return boolean
     */
    boolean hasLoadedAds();

    /**
     * True once the source has been released. Callers should not request ads after that.
     */
    boolean destroyed();

}
