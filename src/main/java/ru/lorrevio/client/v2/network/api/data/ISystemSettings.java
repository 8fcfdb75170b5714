/*
 * Contract for system settings: feature flags, a geo relocation code, a remaining-time value for a
 * featured photo offer, the start screen and comet URLs.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.api.ICometUrls;
import ru.lorrevio.client.model.api.StartScreen;

public interface ISystemSettings {

    boolean isNewYearEnabled();
    boolean isVipTrialPromoAvailable();
    int getGeoRelocation();
    long getFeaturedPhotoX3TimeToEnd();
    StartScreen getStartScreen();
    ICometUrls getCometUrls();

}
