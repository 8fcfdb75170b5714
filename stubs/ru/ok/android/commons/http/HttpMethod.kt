// Stand-in for the ru.ok.android.commons.http.HttpMethod annotation of OK's commons library (no
// registry serves it).
package ru.ok.android.commons.http

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class HttpMethod
