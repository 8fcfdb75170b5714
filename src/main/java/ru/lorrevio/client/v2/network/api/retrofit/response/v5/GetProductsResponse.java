/*
 * Products reply held in plain public fields matched by name: a disable reason, its key and the
 * mini profile.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import ru.lorrevio.client.model.api.v5.ProfileMini;

public class GetProductsResponse extends RetrofitResponseApi5 {
    public String disableReason;
    public String disableReasonKey;
    public ProfileMini anketa;
}
