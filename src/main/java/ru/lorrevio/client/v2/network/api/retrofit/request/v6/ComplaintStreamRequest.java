/*
 * Plain request body that carries a single type string.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class ComplaintStreamRequest {

    public String type;
}
