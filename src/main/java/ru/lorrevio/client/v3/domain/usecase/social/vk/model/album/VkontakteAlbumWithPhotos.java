/*
 * Extends VkontakteAlbum with a mutable photo list that is attached after construction through
 * setPhotos(). fromAlbum() rebuilds an existing album through the subclass Builder, whose
 * overridden build() returns this type.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.album;

import java.util.List;

import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhoto;

public class VkontakteAlbumWithPhotos extends VkontakteAlbum {

    /**
     * Null until setPhotos() is called; the list is stored exactly as given.
     */
    public List<VkontaktePhoto> photos;

    public VkontakteAlbumWithPhotos(Builder builder) {
        super(builder);
    }

    /**
     * Copies the ids, thumbId, title, description, timestamps and size. thumbUrl and the three
     * flags are not carried over, so the copy has a null thumbUrl and flags of 0.
     */
    public static VkontakteAlbumWithPhotos fromAlbum(VkontakteAlbum album) {
        return new VkontakteAlbumWithPhotos.Builder(album.getAlbumId(), album.getOwnerId())
                .setThumbId(album.getThumbId())
                .setTitle(album.getTitle())
                .setDescription(album.getDescription())
                .setCreateTimestamp(album.getCreateTimestamp())
                .setUpdateTimestamp(album.getUpdateTimestamp())
                .setSize(album.getSize())
                .build();
    }

    public void setPhotos(List<VkontaktePhoto> photos) {
        this.photos = photos;
    }

    public static class Builder extends VkontakteAlbum.Builder<Builder> {

        public Builder(long albumId, long ownerId) {
            super(albumId, ownerId);
        }

        @Override
        public VkontakteAlbumWithPhotos build() {
            return new VkontakteAlbumWithPhotos(this);
        }
    }
}
