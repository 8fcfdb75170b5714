package ru.lorrevio.client.network_module.annotation

import ru.lorrevio.client.v3.domain.network.resolve.FilterStrategy

/**
 * Which notices of a call's response are not passed to the notice controller.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoticeFilter(
    val strategy: FilterStrategy,
    val noticeIdList: Array<String> = []
)
