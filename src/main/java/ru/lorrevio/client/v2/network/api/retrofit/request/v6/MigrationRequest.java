/*
 * Bare body with a migration id and no base class.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class MigrationRequest {

    public String migrationId;
}
