/*
 * Holder class with an empty companion and a nested source-retained Statistics annotation.
 */
package ru.lorrevio.client.v2.domain.initialization.command.statistics


class NotificationStatistics {

    companion object

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class Statistics
}
