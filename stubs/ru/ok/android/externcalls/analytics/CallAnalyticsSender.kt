// Stand-in for ru.ok.android.externcalls.analytics.CallAnalyticsSender of OK's calls SDK (no
// registry serves it). Plain stand-in: it keeps its settings and sends nothing.
package ru.ok.android.externcalls.analytics

open class CallAnalyticsSender {
    val configuration = Configuration()

    @Volatile
    private var idle: Boolean = false

    fun setIdle(idle: Boolean) {
        this.idle = idle
    }

    class Configuration {
        @Volatile
        private var applicationNameProvider: () -> String = { "" }

        fun setApplicationNameProvider(provider: () -> String) {
            applicationNameProvider = provider
        }
    }
}
