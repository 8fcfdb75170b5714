package ru.lorrevio.client.v2.domain.social.advertising

/**
 * Marks a parameter that names the ad network (a SourceType) a native ad view is made for.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class AdvSource
