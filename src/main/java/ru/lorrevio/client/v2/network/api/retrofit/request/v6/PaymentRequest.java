/*
 * Payment body. customParams starts non-null, so callers can set the phone on it directly.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class PaymentRequest extends RetrofitRequestApi6 {

    public int tariff;
    public CustomParams customParams = new CustomParams();
    public String paymentType;
    public String service;

    public class CustomParams {
        public long phone;
    }
}
