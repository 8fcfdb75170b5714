// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk

import android.content.Context

class ConversationFactoryInitParams private constructor(val context: Context) {
    class Builder(private val context: Context) {
        fun build(): ConversationFactoryInitParams = ConversationFactoryInitParams(context.applicationContext ?: context)
    }
}
