package ru.lorrevio.client.model.api;

import java.util.Date;

/**
 * The person a horoscope is made for: a known user (with name, photo and sign) or someone entered
 * by birth date and gender.
 */
public interface IHoroscopeRecipient {

    int getAge();

    Date getBirthDate();

    String getEmail();

    String getGender();

    String getName();

    String getPhotoUrl();

    IHoroscopeSign getSign();

    boolean isKnownUser();

    boolean isMale();
}
