package ru.lorrevio.client.model.api;

/**
 * Everything known of one stream at once: its balance, its info and its channel params.
 */
public interface IStreamFullInfo {
    IStreamBalance getBalance();

    IStreamInfo getInfo();

    IStreamParams getParams();
}
