package ru.lorrevio.client.v2.network.api.error.data;

/**
 * The "data" payload of an API error. Typed payloads extend it; a plain text payload is kept as
 * it is.
 */
public class BaseErrorData {
    private String mData;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }
}
