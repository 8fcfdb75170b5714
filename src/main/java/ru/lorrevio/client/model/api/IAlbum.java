/*
 * Read-only, parcelable view of a photo album: identity, name, cover, photo lists including
 * pending ones, visibility state, and flags for deleting, commenting, default, current or system.
 */
package ru.lorrevio.client.model.api;

import android.os.Parcelable;

import java.util.List;

import ru.lorrevio.client.model.PhotoVisibilityStatus;

public interface IAlbum extends Parcelable {

    String getUpdated();

    boolean isDefault();

    long getId();

    String getName();

    String getCoverUrl();

    boolean isCurrent();

    boolean isSystem();

    int getPhotosCount();

    List<IPhoto> getPhotos();

    List<IPhoto> getPendingPhotos();

    PhotoVisibilityStatus getVisibleState();

    boolean isEnabled();

    boolean canDeleted();

    boolean canCommented();

    boolean commentsAllowed();
}
