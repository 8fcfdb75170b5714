package ru.lorrevio.client.model.api;

import android.os.Parcelable;

/**
 * <b>AgeRange</b> Диапазон возрастов для предпочтений фильтра
 */
public interface IAgeRange extends Parcelable {

    /**
     * От. Например 18.
     * @return Минимальный возраст.
     */
    int getFrom();

    /**
     * До. Например, 30.
     * @return Максимальный возраст.
     */
    int getTo();
}
