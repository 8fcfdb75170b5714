package ru.lorrevio.client.core_module.entities

/**
 * Интерфейс для хранения значений параметров фильтра поиска людей.
 */
interface SearchFilterValues {

    val whoAreNear: Boolean

    val navOid: Int

    val navChanged: Int

    /**
     * A String, unlike the other Boolean flags here.
     */
    val withPhotoExtended: String

    val extended: Boolean

    val restored: Boolean

    /**
     * Paging values: limit is the page size and offset the starting position.
     */
    val limit: Int

    val offset: Int

    // Интересующий пол
    val lookFor: String?

    val myGender: String?

    // минимальный и максимальный возраст
    val ageFrom: Int

    /**
     * Upper end of the age range that starts at ageFrom.
     */
    val ageTo: Int

    // цель
    val target: List<String>?

    // важность ответа пользователя
    val replyRate: Int

    // минимальный и максимальный рост
    val heightFrom: Int

    /**
     * Upper end of the height range, in the unit given by heightUnit.
     */
    val heightTo: Int

    // единица измерения роста
    val heightUnit: String?

    // минимальный и максимальный вес
    val weightFrom: Int

    /**
     * Upper end of the weight range, in the unit given by weightUnit.
     */
    val weightTo: Int

    // единица измерения веса
    val weightUnit: String?

    val circumstance: List<String>?

    // наличие детей
    val children: List<String>?

    // национальность
    val race: List<String>?

    // ориентация
    val orientation: List<String>?

    // знак зодиака
    val sign: List<String>?

    // совместимые знаки
    val withCompatibleSign: Boolean

    // образование
    val education: List<String>?

    // спонсор
    val sponsor: List<String>?

    // интересы
    val interestIds: List<Long>?

    // отношение к курению
    val smoke: List<String>?

    // отношение к алкоголю
    val drink: List<String>?

    // телосложение
    val constitution: List<String>?

    // квартира
    val home: List<String>?

    val location: String?

    // страна, область, город, метро
    val country: Int
    /**
     * Integer ids for region, city and metro narrow the country selection.
     */
    val region: Int
    val city: Int
    val metro: Int

    // время, за которое пользователь был онлайн
    val periodType: String?
    val period: String?

    val lang: List<String>?

    val sexBreast: List<String>?

    val sexExitation: List<String>?

    val sexOften: List<String>?

    val sexPenis: List<String>?

    val sexPriority: List<String>?

    val sexRole: List<String>?

}
