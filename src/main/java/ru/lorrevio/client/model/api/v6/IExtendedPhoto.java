package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IPhoto;

/** Расширенное фото
 *
 */
public interface IExtendedPhoto extends IPhoto {
    /** количество комментариев под фото */
    public int getCommentsCount();

    /** количество голосов за фото */
    public int getLikesCount();

    /** Идентификатор фотографии для голосования */
    public int getRatingId();

    /** проголосовали ли уже за это фото мы */
    public boolean isVoted();
}
