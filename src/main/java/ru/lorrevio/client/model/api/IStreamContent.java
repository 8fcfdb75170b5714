/*
 * Narrows IChannelContent to stream content and defines the int codes that implementers return
 * from getContentType.
 */
package ru.lorrevio.client.model.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IStreamContent extends IChannelContent {
    /**
     * The codes are not contiguous: no constant here takes 6, and TYPE_UNKNOWN sits apart at -1.
     */
    int TYPE_UNKNOWN = -1;
    int TYPE_VIEWER = 1;
    int TYPE_COMMENT = 2;
    int TYPE_GLYPH = 3;
    int TYPE_STATUS = 4;
    int TYPE_BALANCE = 5;
    int TYPE_BANNED = 7;
    int TYPE_GLYPH_COUNT = 8;
    int TYPE_GIFT = 9;
    int TYPE_DIAMONDS = 10;
    int TYPE_SUSPICIOUNESS = 11;
    int TYPE_DELETE_COMMENT = 12;

    /**
     * Returns content type.
     *
     * @return content type
     */
    @Override
    int getContentType();

    /**
     * Source retention keeps this annotation out of class files and off the run-time path.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ContentType {}

}
