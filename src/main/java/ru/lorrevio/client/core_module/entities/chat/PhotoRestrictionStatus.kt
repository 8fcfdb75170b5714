package ru.lorrevio.client.core_module.entities.chat

/** Указывает какие фотографии будут показываться*/
enum class PhotoRestrictionStatus {

    NO_RESTRICTION,     // все фотографии доступны
    /**
     * Only two states exist: everything shown or everything hidden.
     */
    RESTRICT_ALL;       // все скрыть
}
