package ru.lorrevio.client.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * Тип жалобы
 */
public enum ComplaintType {
    // пожаловаться на анкету
    @SerializedName("anketa")
    ANKETA("anketa"),
    // пожаловаться на сообщение
    @SerializedName("message")
    MESSAGE("message"),
    // пожаловаться на фотографию
    @SerializedName("photo")
    PHOTO("photo"),
    // пожаловаться на фотографию из встреч
    @SerializedName("photo_top")
    ENCOUNTERS("photo_top");

    private final String mType;

    private ComplaintType(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        return mType;
    }
}
