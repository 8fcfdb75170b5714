package ru.lorrevio.client.v2.network.api.data

/**
 * Базовый интерфейс для ответов API.
 */
interface IResponse
