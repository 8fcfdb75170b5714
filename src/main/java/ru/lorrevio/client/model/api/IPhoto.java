package ru.lorrevio.client.model.api;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Интерфейс фото
 */
public interface IPhoto extends IAttachedPhoto {

    String STATUS_MODERATING = "moderating";
    String STATUS_APPROVED = "approved";
    String STATUS_BLOCKED = "blocked";
    /**
     * Rejected is the same string as blocked. The two statuses cannot be told apart by value, and
     * STATUS_REJECTED == STATUS_BLOCKED.
     */
    String STATUS_REJECTED = STATUS_BLOCKED;

    /**
     * @return id фотографии.
     */
    @Override
    long getId();

    /**
     * @return true если фото - аватар
     */
    boolean isDefault();

    /**
     * Ссылка на фотографию пользователя. Не может быть NULL или пустой.
     *
     * @return ссылка на большую фотографию пользователя.
     */
    String getLargePhotoUrl();

    String getName();

    /**
     * Ссылка на фотографию пользователя маленького размера с ограничением по ширине. Не может быть NULL или пустой.
     *
     * @return ссылка на фотографию маленького размера.
     */
    String getSmallPhotoUrl();


    /**
     * Фотография находится на стадии модерирования.
     * @return Значение строкового типа, согласно коллекции констант {@link Status}
     */
    @Status
    String getStatus();

    @Override
    boolean isReject();

    /**
     * Установить идентификатор альбома в котором находится фотография.
     *
     * @param albumId идентификатор альбома.
     */
    void setAlbumId(long albumId);

    /**
     * Признак в каком статусе модерации находится фотография:
     * На модерации {@link #STATUS_MODERATING}
     * Одобрено {@link #STATUS_APPROVED}
     * Заблокировано {@link #STATUS_BLOCKED}
     * Отклонено {@link #STATUS_REJECTED}
     */
    @StringDef({STATUS_MODERATING, STATUS_APPROVED, STATUS_BLOCKED})
    @Retention(RetentionPolicy.SOURCE)
    @interface Status {}
}
