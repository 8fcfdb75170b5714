/*
 * Limits channel content of this kind to three content-type codes, through an annotation placed on
 * getContentType.
 */
package ru.lorrevio.client.model.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPhotolineContent extends IChannelContent {
    /**
     * SOURCE retention means lint checks these values in source, and nothing enforces them at
     * runtime.
     */
    @IntDef({TYPE_PHOTOLINE_POST, TYPE_MODIFY_EVENT, TYPE_REMOVE_EVENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {}

    public static final int TYPE_PHOTOLINE_POST = 1;
    public static final int TYPE_MODIFY_EVENT = 2;
    public static final int TYPE_REMOVE_EVENT = 3;

    @Override
    @ContentType
    int getContentType();
}
