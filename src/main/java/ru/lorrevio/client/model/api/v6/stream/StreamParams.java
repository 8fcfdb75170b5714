package ru.lorrevio.client.model.api.v6.stream;

import ru.lorrevio.client.model.api.IStreamParams;

import unnamed.wc8;

/**
 * Addresses and channel names for one stream, read from the API response. The HLS address is used
 * for playback and the RTMP address for publishing.
 */
public class StreamParams implements IStreamParams {

    @wc8("rtmpUrl")
    private String mRtmpUrl;

    @wc8("commentsChannel")
    private String mCommentsChannel;

    @wc8("glyphsChannel")
    private String mGlyphsChannel;

    @wc8("viewersChannel")
    private String mViewersChannel;

    @wc8("statusChannel")
    private String mStatusChannel;

    @wc8("balanceChannel")
    private String mBalanceChannel;

    @wc8("glyphsCountChannel")
    private String mGlyphsCountChannel;

    @wc8("giftsChannel")
    private String mGiftsChannel;

    @wc8("diamondChannel")
    private String mDiamondsChannel;

    @wc8("deleteCommentsChannel")
    private String mDeleteCommentsChannel;

    @wc8("suspiciousnessChannel")
    private String mSuspiciousnessChannel;

    @wc8("hlsUrl")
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
        // The suspiciousness channel and the HLS address are left out of this text, so it does not
        // list every field.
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
