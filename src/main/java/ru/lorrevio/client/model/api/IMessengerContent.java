package ru.lorrevio.client.model.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Контент мессенджера.
 */
public interface IMessengerContent extends IChannelContent {

    /**
     * Контент является сообщением.
     */
    int TYPE_MESSAGE = 1;

    /**
     * Контент является сообщением о прочтении/доставке.
     */
    int TYPE_READ_EVENT = 2;

    /**
     * Контент является сообщением об игнорировании. <i>Отправителя</i>
     */
    int TYPE_IGNORED = 3;

    /**
     * Контент является сообщением о том что собеседник набирает сообщение.
     */
    int TYPE_TYPING = 4;

    @Override
    int getContentType();

    /**
     * Source-only set of allowed getContentType values, checked by lint only.
     */
    @IntDef({
            TYPE_MESSAGE,
            TYPE_READ_EVENT,
            TYPE_IGNORED,
            TYPE_TYPING
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface ContentType {}
}
