/*
 * Gson maps each entry of a photo's size list into this class: a type letter, a width, a height
 * and a URL. Sizes sort by width, or by their type's place in typePriority when the width is zero,
 * and isTypeAtLeast ranks this size against a type using the same list.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo;

import com.google.gson.annotations.SerializedName;

public class VKPhotoSize implements Comparable<VKPhotoSize> {

    public static final String[] typePriority = {"s", "m", "o", "p", "q", "r", "x", "y", "z", "w"};

    @SerializedName("type")
    private String type;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("url")
    private String url;

    @Override
    public int compareTo(VKPhotoSize b) {
        // When this entry's width is zero, equal types (ignoring case) tie, and otherwise
        // whichever type comes first in typePriority sorts lower, so "m" against "x" gives -1. If
        // neither type is listed, or this width is nonzero, the result is the width difference,
        // e.g. 130 - 604 = -474.
        if (this.width == 0) {
            if (type.equalsIgnoreCase(b.type)) {
                return 0;
            }
            for (String priorityType : typePriority) {
                if (priorityType.equalsIgnoreCase(type)) {
                    return -1;
                } else if (priorityType.equalsIgnoreCase(b.type)) {
                    return +1;
                }
            }
        }
        return this.width - b.width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    /**
     * True when the given type appears in typePriority no later than this size's type. A size of
     * type "x" is at least "m" and at least "x", but not at least "z". The result is false if
     * neither type is listed.
     */
    public boolean isTypeAtLeast(String type) {
        for (String priorityType : typePriority) {
            if (priorityType.equalsIgnoreCase(type)) {
                return true;
            } else if (priorityType.equalsIgnoreCase(this.type)) {
                return false;
            }
        }
        return false;
    }
}
