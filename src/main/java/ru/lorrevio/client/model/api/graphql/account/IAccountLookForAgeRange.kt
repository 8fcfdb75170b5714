package ru.lorrevio.client.model.api.graphql.account

/**
 * Данные возрастного диапазона ищущего, относящиеся к аккаунту.
 *
 */
interface IAccountLookForAgeRange {

    /**
     * Минимальный возраст для ищущего.
     */
    val lookForAgeFrom: Int

    /**
     * Максимальный возраст для ищущего.
     */
    val lookForAgeTo: Int

    /**
     * Длина интервала для возраста ищущего.
     */
    val lookForAgeRangeMaxLength: Int
}
