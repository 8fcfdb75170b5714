package ru.lorrevio.client.v3.ui.common

/**
 * Маркерный интерфейс для кешируемых экранов приложения
 */
interface CacheableScreen
