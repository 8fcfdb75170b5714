/*
 * Supplies, as plain strings, one channel name per kind of stream event, including comments,
 * glyphs, viewers, status, balance, gifts, diamonds and deletions. It also supplies the RTMP and
 * HLS stream URLs.
 */
package ru.lorrevio.client.model.api;

public interface IStreamParams {
    String getCommentsChannel();

    String getGlyphsChannel();

    String getGlyphsCountChannel();

    String getViewersChannel();

    String getStatusChannel();

    String getBalanceChannel();

    String getRtmpUrl();

    String getHlsUrl();

    String getGiftsChannel();

    String getDiamondsChannel();

    String getSuspiciousnessChannel();

    String getDeleteCommentsChannel();

}
