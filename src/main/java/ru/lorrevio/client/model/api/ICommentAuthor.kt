package ru.lorrevio.client.model.api

/**
 * Author data shown next to a comment. Name, age, gender and location may be null.
 */
interface ICommentAuthor {

    /**
     * returns user id
     */
    val userId: Int

    /**
     * returns nickname to show in ui
     */
    val name: String?

    /**
     * @return User age
     */
    val age: Int?

    /**
     * @return User gender or null
     */
    val gender: String?

    /**
     * Возвращает, удален ли пользователь
     */
    val isDeleted: Boolean

    /**
     * Возвращает, верифицированы ли фото пользователя
     */
    val isPhotosVerified: Boolean

    /**
     * Возвращает название локации пользователя
     */
    val spaceTimeLocation: String?

    /**
     * Возвращает ссылку на маленькое квадратное фото либо null
     */
    val squareSmallPhoto: String?

    val photosVerified: Boolean?

}
