/*
 * Callback that receives the ad whose promo was clicked.
 */
package ru.lorrevio.client.v2.view.adapters.ad;

import ru.lorrevio.client.v2.domain.social.advertising.IAd;

public interface IPromoClickListener {

    void onPromoClicked(IAd ad);

}
