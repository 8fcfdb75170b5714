/*
 * Album holder that also reports two limits: photos allowed per album and photos allowed per
 * message.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

public interface IAttachAlbumHolder extends IAlbumHolder {
    int getMaxPhotosInAlbum();

    int getMaxPhotosInMessage();
}
