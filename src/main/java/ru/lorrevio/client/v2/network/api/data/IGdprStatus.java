/*
 * Contract that exposes when consent was given, as a long time value.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IGdprStatus {

    long consentGivenAt();
}
