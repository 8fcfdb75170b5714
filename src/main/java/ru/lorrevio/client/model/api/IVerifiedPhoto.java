package ru.lorrevio.client.model.api;

/**
 * Фото проверенности.
 */
public interface IVerifiedPhoto {

    /**
     * Подтвержденное фото в профиле.
     * @return Является ли фотография подтвержденной.
     */
    boolean isVerified();

}
