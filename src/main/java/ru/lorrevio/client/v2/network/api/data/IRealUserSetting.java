/*
 * Contract for real-user check settings: a landing URL, selectable countries, call availability,
 * and the current country's phone prefix, name and code.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.api.v6.Country;

public interface IRealUserSetting {
    public String getLandingUrl();
    public List<Country> getCountries();
    public boolean isAvailableCall();
    public String getCurrPhonePrefix();

    public String getCurrCountryName();

    String getCurrCountryCode();
}
