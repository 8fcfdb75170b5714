package ru.lorrevio.client.v2.domain.social.advertising;

import java.util.List;

/**
 * Callback of an ad source's load: the types of the ads it loaded, or an error. One of the two is
 * called once per load.
 */
public interface OnAdsLoadListener {

    void onLoaded(List<AdType> types);

    void onError();
}
