package ru.lorrevio.client.model.api;

import java.io.Serializable;

/**
 * Gift
 */
public interface IGift extends Serializable {

    /**
     * ID подарка.
     *
     * @return id.
     */
    public int getGiftId();

    /**
     * Адрес изображения подарка.
     *
     * @return URL изображения.
     */
    public String getImageUrl();

    /**
     * Стоимость подарка.
     *
     * @return Количество кубиков при покупке.
     */
    public int getPrice();

}
