/*
 * Models a VK photo album that can come from Gson-mapped JSON or be built in code through Builder.
 * JSON keys such as "owner_id" and "thumb_src" map onto fields through @SerializedName. The
 * constructor copies a Builder's fields and turns its boolean flags into 0 or 1 ints. An id of -1
 * marks an album known only by its title, which getIdOrTitle() and createWithTitle() rely on.
 * Albums are ordered by id alone.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.album;

import com.google.gson.annotations.SerializedName;

public class VkontakteAlbum implements Comparable<VkontakteAlbum>{

    @SerializedName("id")
    final long albumId;

    @SerializedName("owner_id")
    final long ownerId;

    @SerializedName("thumb_id")
    long thumbId;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("created")
    long createTimestamp;

    @SerializedName("updated")
    long updateTimestamp;

    @SerializedName("size")
    int size;

    @SerializedName("can_upload")
    int canUpload;

    @SerializedName("thumb_is_last")
    int thumbIsLast;

    @SerializedName("comments_disabled")
    int commentsDisabled;

    @SerializedName("thumb_src")
    String thumbUrl;

    public VkontakteAlbum(final Builder<?> builder) {
        albumId = builder.albumId;
        ownerId = builder.ownerId;
        thumbId = builder.thumbId;
        title = builder.title;
        description = builder.description;
        createTimestamp = builder.createTimestamp;
        updateTimestamp = builder.updateTimestamp;
        size = builder.size;
        // A true flag becomes 1 and a false one becomes 0. Builder has no setter methods for these
        // three flags, so they stay false and arrive here as 0 unless its public fields are
        // assigned directly.
        canUpload = builder.canUpload ? 1 : 0;
        thumbIsLast = builder.thumbIsLast ? 1 : 0;
        commentsDisabled = builder.commentsDisabled ? 1 : 0;
        thumbUrl = builder.thumbUrl;
    }

    /**
     * Both ids are -1, and every other field keeps its default of 0, null or false. For example,
     * createWithTitle("Saved").getIdOrTitle() returns "Saved".
     */
    public static VkontakteAlbum createWithTitle(final String title) {
        return new Builder<>(-1, -1).setTitle(title).build();
    }

    /**
     * Titles and other fields play no part, so two albums with equal ids compare as 0. A
     * title-only album (-1) sorts before any album with a non-negative id.
     */
    @Override
    public int compareTo(VkontakteAlbum vkontakteAlbum) {
        // The long ids are compared directly.
        return Long.compare(albumId, vkontakteAlbum.getAlbumId());
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getDescription() {
        return description;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public int getSize() {
        return size;
    }

    // Albums created only by title have no id (-1), so the title identifies them
    public String getIdOrTitle() {
        // Any album with id -1 takes this branch, including one built from a Builder given -1. An
        // album with id 42 returns "42" instead.
        if (albumId == -1) {
            return title;
        } else {
            return Long.toString(albumId);
        }
    }

    public long getThumbId() {
        return thumbId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public String toString() {
        return "VkontakteAlbum{" +
                "id=" + albumId +
                ", ownerId=" + ownerId +
                ", thumbId=" + thumbId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", createTimestamp=" + createTimestamp +
                ", updateTimestamp=" + updateTimestamp +
                ", size=" + size +
                ", canUpload=" + canUpload +
                ", thumbIsLast=" + thumbIsLast +
                ", areCommentsDisabled=" + commentsDisabled +
                ", thumbUrl='" + thumbUrl + '\'' +
                '}';
    }

    /**
     * The self-referencing type parameter lets the setters return the subclass builder. This keeps
     * the subclass's build() at the end of a chain, as in VkontakteAlbumWithPhotos.Builder. The
     * returned cast is unchecked and matches only when the parameter names the builder's own
     * class.
     */
    public static class Builder<GenericBuilder extends Builder<?>> {
        public final long albumId;
        public final long ownerId;
        public long thumbId;
        public String title;
        public String description;
        public long createTimestamp;
        public long updateTimestamp;
        public int size;
        public boolean canUpload;
        public boolean thumbIsLast;
        public boolean commentsDisabled;
        public String thumbUrl;

        /**
         * The ids are final and fixed here; every other field starts at 0, null or false until a
         * setter runs.
         */
        public Builder(long albumId, long ownerId) {
            this.albumId = albumId;
            this.ownerId = ownerId;
        }

        /**
         * Subclasses override this to construct their own album type from the same builder.
         */
        public VkontakteAlbum build() {
            return new VkontakteAlbum(this);
        }

        public GenericBuilder setCreateTimestamp(long createTimestamp) {
            this.createTimestamp = createTimestamp;
            return (GenericBuilder) this;
        }

        public GenericBuilder setDescription(String description) {
            this.description = description;
            return (GenericBuilder) this;
        }

        public GenericBuilder setSize(int size) {
            this.size = size;
            return (GenericBuilder) this;
        }

        public GenericBuilder setThumbId(long thumbId) {
            this.thumbId = thumbId;
            return (GenericBuilder) this;
        }

        public GenericBuilder setTitle(String title) {
            this.title = title;
            return (GenericBuilder) this;
        }

        public GenericBuilder setUpdateTimestamp(long updateTimestamp) {
            this.updateTimestamp = updateTimestamp;
            return (GenericBuilder) this;
        }
    }
}
