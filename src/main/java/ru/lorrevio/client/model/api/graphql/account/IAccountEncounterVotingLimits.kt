package ru.lorrevio.client.model.api.graphql.account

/**
 * The renewal seconds are relative to the receive time in milliseconds, so units differ by a
 * factor of 1000.
 */
interface IAccountEncounterVotingLimits {
    /**
     * Время продления лимитов в секундах
     */
    val limitRenewalInSeconds: Int
    /**
     * Лимит голосований
     */
    val dailylimit: Int
    /**
     * Количество сделанных голосов
     */
    val numberOfVotesMade: Int
    /**
     * Время получения данных о продлении лимитов в миллисекундах
     */
    val limitRenewalTimeReceivedInMs: Long
}
