/*
 * Holds three server URLs that Gson fills from the "http", "websocket" and "ws" keys. Each getter
 * returns its field as read, or null when the key was absent.
 */
package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.ICometUrls;

public class CometUrls implements ICometUrls {

    @SerializedName("http")
    private String mHttpUrl;

    @SerializedName("websocket")
    private String mWebSocket;

    @SerializedName("ws")
    private String mWsUrl;

    @Override
    public String getHttpUrl() {
        return mHttpUrl;
    }

    /**
     * Backed by the "websocket" key, which is separate from the "ws" key behind getWsUrl.
     */
    @Override
    public String getSocketUrl() {
        return mWebSocket;
    }

    @Override
    public String getWsUrl() {
        return mWsUrl;
    }
}
