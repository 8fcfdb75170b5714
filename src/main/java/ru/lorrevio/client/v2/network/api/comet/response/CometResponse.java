/*
 * Base reply for comet JSON-RPC messages. Gson fills the method name, protocol version and an
 * optional error object from the "method", "jsonrpc" and "error" keys. The subclasses shown add
 * their own "params" field.
 */
package ru.lorrevio.client.v2.network.api.comet.response;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.comet.ICometResponse;

public class CometResponse implements ICometResponse {

    public class CometError
    {
        @SerializedName("code")
        private int mErrorCode;

        @SerializedName("message")
        private String mErrorMessage;

        /**
         * The private constructor stops code outside CometResponse from creating instances, so an
         * error object normally comes from parsing.
         */
        private CometError() {}
    }

    @SerializedName("method")
    public String mMethod;

    @SerializedName("jsonrpc")
    private String mJsonRpcVersion;

    @SerializedName("error")
    private CometError mError;

    /**
     * This is valid only when hasError() is true. With no "error" key, mError is null and this
     * call throws a NullPointerException, as does getErrorMessage().
     */
    @Override
    public int getErrorCode() {
        return mError.mErrorCode;
    }

    @Override
    public String getErrorMessage() {
        return mError.mErrorMessage;
    }

    @Override
    public boolean hasError() {
        return mError != null;
    }
}
