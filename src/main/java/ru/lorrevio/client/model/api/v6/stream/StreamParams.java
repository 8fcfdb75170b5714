/*
 * Holds the connection parameters for a stream as returned by the server: two URL strings and a
 * set of channel names, each filled by Gson from its JSON key and read through the IStreamParams
 * getters. There are no setters, so values change only through Gson.
 */
package ru.lorrevio.client.model.api.v6.stream;

import ru.lorrevio.client.model.api.IStreamParams;

import com.google.gson.annotations.SerializedName;

public class StreamParams implements IStreamParams {

    /**
     * Each field below maps one JSON key; a key absent from the response leaves the field null.
     */
    @SerializedName("rtmpUrl")
    private String mRtmpUrl;

    @SerializedName("commentsChannel")
    private String mCommentsChannel;

    @SerializedName("glyphsChannel")
    private String mGlyphsChannel;

    @SerializedName("viewersChannel")
    private String mViewersChannel;

    @SerializedName("statusChannel")
    private String mStatusChannel;

    @SerializedName("balanceChannel")
    private String mBalanceChannel;

    @SerializedName("glyphsCountChannel")
    private String mGlyphsCountChannel;

    @SerializedName("giftsChannel")
    private String mGiftsChannel;

    /**
     * The JSON key is "diamondChannel", singular, while the field and getter use the plural.
     */
    @SerializedName("diamondChannel")
    private String mDiamondsChannel;

    @SerializedName("deleteCommentsChannel")
    private String mDeleteCommentsChannel;

    @SerializedName("suspiciousnessChannel")
    private String mSuspiciousnessChannel;

    @SerializedName("hlsUrl")
    private String mHlsUrl;

    @Override
    public String getHlsUrl() {
        return mHlsUrl;
    }

    @Override
    public String getBalanceChannel() {
        return mBalanceChannel;
    }

    @Override
    public String getCommentsChannel() {
        return mCommentsChannel;
    }

    @Override
    public String getDeleteCommentsChannel() {
        return mDeleteCommentsChannel;
    }

    @Override
    public String getDiamondsChannel() {
        return mDiamondsChannel;
    }

    @Override
    public String getGiftsChannel() {
        return mGiftsChannel;
    }

    @Override
    public String getGlyphsChannel() {
        return mGlyphsChannel;
    }

    @Override
    public String getGlyphsCountChannel() {
        return mGlyphsCountChannel;
    }

    @Override
    public String getRtmpUrl() {
        return mRtmpUrl;
    }

    @Override
    public String getStatusChannel() {
        return mStatusChannel;
    }

    @Override
    public String getSuspiciousnessChannel() {
        return mSuspiciousnessChannel;
    }

    @Override
    public String getViewersChannel() {
        return mViewersChannel;
    }

    @Override
    public String toString() {
        // Lists the RTMP URL and nine channel fields; mSuspiciousnessChannel and mHlsUrl are not
        // included in the output.
        return "StreamParams{" +
                "mRtmpUrl='" + mRtmpUrl + '\'' +
                ", mCommentsChannel='" + mCommentsChannel + '\'' +
                ", mGlyphsChannel='" + mGlyphsChannel + '\'' +
                ", mViewersChannel='" + mViewersChannel + '\'' +
                ", mStatusChannel='" + mStatusChannel + '\'' +
                ", mBalanceChannel='" + mBalanceChannel + '\'' +
                ", mGlyphsCountChannel='" + mGlyphsCountChannel + '\'' +
                ", mGiftsChannel='" + mGiftsChannel + '\'' +
                ", mDiamondsChannel='" + mDiamondsChannel + '\'' +
                ", mDeleteCommentsChannel='" + mDeleteCommentsChannel + '\'' +
                '}';
    }
}
