/*
 * Parcelable description of one stream: author, access type, face coordinates, counters,
 * timestamps, URLs and diamonds balance. setIsInFavourite is the only mutator; every other member
 * reads a value.
 */
package ru.lorrevio.client.model.api;

import android.os.Parcelable;

import ru.lorrevio.client.model.api.v6.Coordinate;

public interface IStreamInfo extends Parcelable {
    StreamAccessType getAccessType();

    IProfile getAuthor();

    Coordinate getFaceCoordinates();

    int getCommentsCount();

    long getCreatedAt();

    String getBackgroundUrl();

    int getId();

    /**
     * Returns url to public stream
     *
     * @return url to public stream
     */
    String getShareUrl();

    int getStreamDuration();

    boolean isIgnored();

    boolean isFavored();

    void setIsInFavourite(boolean isFavored);

    boolean isRecommended();

    int getViewersCount();

    IDiamondsBalance getDiamondsBalance();

}
