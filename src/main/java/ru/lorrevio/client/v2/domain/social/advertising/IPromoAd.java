/*
 * Adds promo content to the ad contract: a non-null title and description, a drawable icon
 * resource, a promo type and an action label.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType;

public interface IPromoAd extends IAd {

    @NonNull
    String getTitle();

    @NonNull
    String getDescription();

    @DrawableRes
    int getIconRes();

    PromoType getPromoType();

    String getActionText();

}
