/*
 * API payload for a migration reply that carries an email address string.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IMigration extends IApiData {

    String getEmail();
}
