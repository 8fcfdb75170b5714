/*
 * API payload that exposes a numeric account id, a tracker string and an IP address string.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface ICredentials extends IApiData {
    public long getAnketaId();
    public String getTracker();
    public String getIP();
}
