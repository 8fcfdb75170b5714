/*
 * Session key and secret that AnonymLoginApiExtractor copies into the next config.
 */
package ru.ok.android.api.methods.authV2.anonymLogin

class AnonymLoginApiResult(
    val sessionKey: String,
    val sessionSecret: String)
