/*
 * Lists six photo size keys in descending numeric order, and each constant exposes its lowercase
 * string through key.
 */
package ru.lorrevio.client.model.photo;

public enum VkontaktePhotoSize {

    PHOTO_2560("photo_2560"),

    PHOTO_1280("photo_1280"),

    PHOTO_807("photo_807"),

    PHOTO_604("photo_604"),

    PHOTO_130("photo_130"),

    PHOTO_75("photo_75");

    public final String key;

    private VkontaktePhotoSize(String key) {
        this.key = key;
    }

}
