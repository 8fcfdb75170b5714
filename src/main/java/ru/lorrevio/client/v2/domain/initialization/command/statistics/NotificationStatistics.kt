package ru.lorrevio.client.v2.domain.initialization.command.statistics

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Holder for the source-only Statistics annotation; it has no runtime members.
 */
@StabilityInferred(parameters = 0)
class NotificationStatistics {

    companion object

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class Statistics
}
