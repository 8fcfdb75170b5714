package ru.lorrevio.client.v2.analytics

/**
 * Screen tracking; both names may be null and are passed through unchanged.
 */
interface OpenScreenAnalyticsEndpoint {

    /**
     * Логирование для экранов витрины
     *
     * @param showcaseName Название витрины.
     * @param screenName   Название экрана.
     */
    fun trackShowcaseScreen(showcaseName: String?, screenName: String?)

    /**
     * Логирование для экранов
     *
     * @param screenName Название экрана.
     */
    fun trackOpenScreen(screenName: String?)
}
