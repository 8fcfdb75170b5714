package ru.lorrevio.client.model.api;

import java.io.Serializable;

/**
 * GiftImages
 */
public interface IGiftImages extends Serializable {

    /**
     * URL большого изображения подарка.
     *
     * @return URL изображения.
     */
    public String getLargeUrl();

    /**
     * URL изображения подарка средних размеров.
     *
     * @return URL изображения.
     */
    public String getMediumUrl();

    /**
     * URL изображения подарка малретов размеров.
     *
     * @return URL изображения.
     */
    public String getSmallUrl();

}
