/*
 * Enumerates the possible origins of an uploaded photo, with UNKNOWN as the fallback.
 */
package ru.lorrevio.client.v2.view.photoupload;

public enum PhotoSource {
    UNKNOWN,
    CAMERA,
    GALLERY,
    VKONTAKTE,
    OK;
}
