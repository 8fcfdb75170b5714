package ru.lorrevio.client.model.api;

/**
 * Урлы для работы со сервером длительных соединений
 */
public interface ICometUrls {

    /**
     * Three transports for the same long-connection server.
     */
    String getWsUrl();

    String getSocketUrl();

    String getHttpUrl();
}
