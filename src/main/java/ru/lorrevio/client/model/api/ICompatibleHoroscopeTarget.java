package ru.lorrevio.client.model.api;

/**
 * <h3>CompatibleHoroscopeTarget</h3>
 * Домен: <code>user</code>
 * Цель для сравнения совместимости по гороскопу
 *
 */
public interface ICompatibleHoroscopeTarget {

    /**
     * Gender codes for getGender; it may also return null.
     */
    String GENDER_MALE = "M";
    String GENDER_FEMALE = "F";

    /**
     * Имя.
     *
     * @return Имя или null если не известно.
     */
    String getName();

    /**
     * Возраст.
     *
     * @return Возраст или -1 если не известен.
     */
    int getAge();

    /**
     * Пол.
     *
     * @return Константа GENDER_MALE или GENDER_FEMALE или null если не известен.
     */
    String getGender();

    /**
     * Фотография.
     *
     * @return URL фотографии или null если такая не имеется.
     */
    String getPhotoUrl();

    /**
     * Знак зодиака.
     *
     * @return Знак зодиака или null если не известен или не отображается.
     */
    IHoroscopeSign getSign();

    /**
     * Дата рожденья.
     *
     * @return <code>mask_age<code/> Скрываемая дата рожденья. Знаком вопроса обозначены цифры, которые пользователь
     *  скрыл и пр.
     */
    String getMaskedBirthDate();

    /**
     * Явлется ли человек с которым сравниваем гороскоп "известной" личностью.
     *
     * @return <code>true<code/> - это известная личность, <code>false<code/> обычный
     */
    boolean isKnownUser();

    /**
     * Является ли упоминаемый пользователь мужского пола
     *
     * @return <code>true<code/> если мужской, <code>false<code/> в ином случае
     */
    boolean isMale();

}
