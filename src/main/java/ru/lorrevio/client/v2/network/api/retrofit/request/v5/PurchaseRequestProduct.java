/*
 * Product purchase data with a float amount. Unlike most bodies here it has no base class.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

public class PurchaseRequestProduct {

    public String bundle;
    public String type;
    public String currency;
    public float amount;
    public String signature;
}
