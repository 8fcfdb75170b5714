package ru.lorrevio.client.network_module.annotation

import ru.lorrevio.client.v3.domain.network.resolve.FilterStrategy

/**
 * Which notices of a call's response the notice controller shows with a delay.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoticeDelay(
    val strategy: FilterStrategy,
    val noticeIdList: Array<String> = []
)
