/*
 * Plain holder of one photo's id, url, and pixel width and height.
 */
package ru.lorrevio.client.model.photo;

public class VkontaktePhoto {

    public int id;

    public String url;

    public int width;

    public int height;

}
