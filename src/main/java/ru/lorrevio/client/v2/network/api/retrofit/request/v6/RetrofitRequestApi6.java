/*
 * Empty base class for version 6 bodies. Unlike RetrofitRequestApi5, it adds no fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class RetrofitRequestApi6 {

    public RetrofitRequestApi6() {
    }
}
