package ru.lorrevio.client.model.api.graphql.account

/**
 * Данные, затрагивающие баланс оценок.
 *
 */
interface IAccountEncountersVotingLimitQlAdapter {

    /**
     * Время в секундах, которое потребуется ждать до момента обновления
     * лимита просмотров и оценок в сервисе "знакомлюсь".
     */
    val limitRenewalInSeconds: Int

    /**
     * Количество необходимых действий в сервисе "знакомлюсь" (просмотров/оценок) для начисления одного голоса
     * (должно быть больше 0).
     */
    val numberOfVotesTarget: Int

    /**
     * Количество действий в сервисе "знакомлюсь" (просмотров/оценок), совершенных текущим пользователем.
     * Кратность [numberOfVotesTarget] показывает, сколько голосов сейчас на его аккаунте.
     * Пример: [numberOfVotesTarget] = 15, [numberOfVotesMade] = 47.
     * 1 - получим 1 голос
     * 2 - получим 2 голоса
     * 3 - получим 3 голоса
     * N - получим N голосов
     */
    val numberOfVotesMade: Int

    /**
     * Магическая константа.
     * Количество действий в сервисе "знакомлюсь" (просмотров/оценок),
     * которое может внести текущий пользователь до обновления [limitRenewalInSeconds]
     * Пример: [numberOfVotesTarget] = 15, [eventsCount] = 50, [numberOfVotesMade] = 20.
     * Получим 15. Добавим 30 - получим 45. Добавим ещё 5 - получим (45+5)=50.
     */
    val eventsCount: Int

    /**
     * Ссылка на главное фото, используемое в аватарке.
     */
    val mainPhotoUrl: String?

    /**
     * Статус модерации главного фото.
     */
    val mainPhotoModerationStatus: IAccountPhoto.PhotoModerationStatus?

    /**
     * Время в мсек, когда получены данные о лимите.
     */
    val limitRenewalTimeReceivedInMs: Long
}
