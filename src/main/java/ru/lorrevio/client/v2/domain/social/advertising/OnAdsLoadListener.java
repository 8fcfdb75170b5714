package ru.lorrevio.client.v2.domain.social.advertising;

/**
 * Marker callback with no methods.
 */
public interface OnAdsLoadListener {
  
}
