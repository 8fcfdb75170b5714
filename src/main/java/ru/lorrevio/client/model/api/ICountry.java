/*
 * Country entry exposing its name, id, numeric prefix, code and selection flag.
 */
package ru.lorrevio.client.model.api;

public interface ICountry {

    String getName();

    int getId();

    int getPrefix();

    boolean isSelected();

    String getCountryCode();
}
