/*
 * True only if both counters are non-null and done is below total: 3 of 5 is true, 5 of 5 is
 * false.
 */
@file:JvmName("AccountEventsMetadataVOKt")

package ru.lorrevio.client.v3.mvp.event.model

fun AccountEventsMetadataVO.isFeaturedPhotosActive(): Boolean = featuredPhotosImpressionsTotal != null &&
    featuredPhotosImpressionsDone != null &&
    featuredPhotosImpressionsDone < featuredPhotosImpressionsTotal
