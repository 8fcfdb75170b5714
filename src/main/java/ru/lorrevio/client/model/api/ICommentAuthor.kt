package ru.lorrevio.client.model.api

/**
 * Author data shown next to a comment. Name, age, gender and location may be null.
 */
interface ICommentAuthor {

    /**
     * returns user id
     */
    fun getUserId(): Int

    /**
     * returns nickname to show in ui
     */
    fun getName(): String?

    /**
     * @return User age
     */
    fun getAge(): Int?

    /**
     * @return User gender or null
     */
    fun getGender(): String?

    /**
     * Возвращает, удален ли пользователь
     */
    fun isDeleted(): Boolean

    /**
     * Возвращает, верифицированы ли фото пользователя
     */
    fun isPhotosVerified(): Boolean

    /**
     * Возвращает название локации пользователя
     */
    fun getSpaceTimeLocation(): String?

    /**
     * Возвращает ссылку на маленькое квадратное фото либо null
     */
    fun getSquareSmallPhoto(): String?

    fun getPhotosVerified(): Boolean?

}
