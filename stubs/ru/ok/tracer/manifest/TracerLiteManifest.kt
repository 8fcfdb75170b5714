// Stand-in for ru.ok.tracer.manifest.TracerLiteManifest of OK's Tracer library (ru.ok.tracer:*, not
// served by any registry): the fixed settings a library gives the tracer.
package ru.ok.tracer.manifest

interface TracerLiteManifest {
    fun appToken(): String

    fun buildUuid(): String?

    fun environment(): String?

    fun isDisabled(): Boolean

    fun namespace(): String

    fun versionName(): String
}
