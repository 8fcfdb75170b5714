package ru.lorrevio.client.model.api;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface IAttachedPhoto extends Parcelable {

    String getSquarePhotoUrl();

    String getMediumPhotoUrl();

    String getHugePhotoUrl();

    /**
     * IPhoto overrides this as the photo id. MessagePhoto parses it from a string.
     */
    long getId();

    long getAlbumId();

    /**
     * Фотография проверена и отклонена модератором.
     *
     * @return признак того является ли фотография отклоненной.
     */
    boolean isReject();

    /**
     * May be null where no extra-large size exists.
     */
    @Nullable String getXHugePhotoUrl();
}
