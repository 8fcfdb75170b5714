package ru.lorrevio.client.model.api.graphql.account

/**
 * The renewal seconds are relative to the receive time in milliseconds, so units differ by a
 * factor of 1000.
 */
interface IAccountEncounterVotingLimits {
    /**
     * Время продления лимитов в секундах
     */
    fun getLimitRenewalInSeconds(): Int
    /**
     * Лимит голосований
     */
    fun getDailylimit(): Int
    /**
     * Количество сделанных голосов
     */
    fun getNumberOfVotesMade(): Int
    /**
     * Время получения данных о продлении лимитов в миллисекундах
     */
    fun getLimitRenewalTimeReceivedInMs(): Long
}
