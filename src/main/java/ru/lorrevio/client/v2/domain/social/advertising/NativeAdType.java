package ru.lorrevio.client.v2.domain.social.advertising;

/**
 * Which layout a native ad is drawn with: the regular one or the creative (full image) one.
 */
public enum NativeAdType {
    DEFAULT,
    CREATIVE,
}
