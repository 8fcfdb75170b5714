package ru.lorrevio.client.repository_module.common

/**
 * Интерфейс, помечающий кэшируемый репозиторий.
 * Позволяет проверить наличие закэшированных данных
 */
interface CacheableRepository {

    /**
     * Проверяем наличие данных в кэше
     */
    suspend fun hasCache(): Boolean
}
