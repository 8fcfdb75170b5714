/*
 * Exposes the "email" field of a migration response through IMigration, returning the parsed
 * string as is, or null when absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IMigration;

public class MigrationResponse extends RetrofitResponseApi6 implements IMigration {

    @SerializedName("email")
    private String mEmail;

    @Override
    public String getEmail() {
        return mEmail;
    }
}
