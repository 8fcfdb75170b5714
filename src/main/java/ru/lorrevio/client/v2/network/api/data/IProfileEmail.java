/*
 * Contract that gives a profile email address and a separate domain string.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IProfileEmail {
    String getEmail();
    String getDomain();
}
