package ru.lorrevio.client.model.api;

import androidx.annotation.Nullable;

/**
 * Интерфейс получаемых данных от коммет-сервера, об события или об обновлении баланса пользователя.
 */
public interface IChannelData {

    /**
     * Узнать действие события в комете(обновление баланса или пришедшее событие)
     *
     * @return action
     */
    String getAction();

    /**
     * Узнать идентификатор ключа шифрования
     *
     * @return key id
     */
    String getIdentity();

    /**
     * Узнать наименование обновившегося графа в счетчик(например: messages, visitors...)
     */
    String getKey();

    /**
     * Время жизни трафика
     *
     * @return lifetime
     */
    int getLifetime();

    /**
     * Порядковый номер полученного события
     *
     * @return общее количество значений счетчика
     */
    long getCursor();

    /**
     * Общий счетчик
     *
     * @return count
     */
    int getLimit();


    /**
     * Content is optional; callers must handle null.
     */
    @Nullable
    IChannelContent getContent();

    /**
     * Получить имя тьюба
     */
    String getName();
}
