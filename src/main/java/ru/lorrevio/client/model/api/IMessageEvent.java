package ru.lorrevio.client.model.api;

import ru.lorrevio.client.core_module.entities.chat.Message;
import ru.lorrevio.client.model.api.v5.chat.ContactListFlags;

/**
 * Интерфейс объекта поля <code>event</code> в ответе для продолжения диалога.
 */
 public interface IMessageEvent {

    /**
     * Возвращает экземпляр сообщения из события
     *
     * @return сообщение/уведомление из события
     */
    Message getMessage();

    /**
     * Возвращает id сообщения.
     *
     * @return id сообщения
     */
    int getMessageId();

    /**
     * Возвращает признаки, указывающие как именно необходимо использовать переданное в составе ответа сообщение
     *
     * @return строковый вектор признаков
     */
    ContactListFlags getContactListFlags();

    /**
     * Возвращает истекшее время.
     *
     * @return истекшее время
     */
    String getTime();
}
