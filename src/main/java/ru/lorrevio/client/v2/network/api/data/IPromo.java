/*
 * API payload that carries a list of promo banners alongside the IApiData fields.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.promo.PromoMambaBanner;

public interface IPromo extends IApiData {
    List<PromoMambaBanner> getPromoBanners();
}
