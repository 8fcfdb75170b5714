/*
 * One prefix group: a letter together with the countries listed under it.
 */
package ru.lorrevio.client.v2.network.api.data.verification;

import java.util.List;

import ru.lorrevio.client.model.api.v6.Country;

public interface IPhonePrefixInfo {
    String getLetter();

    List<Country> getCountries();
}
