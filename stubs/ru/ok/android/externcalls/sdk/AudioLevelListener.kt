// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Reports voice through [onVoice] on [handler], at most once per [reportDelayMs].
package ru.ok.android.externcalls.sdk

import android.os.Handler

open class AudioLevelListener(
    val reportDelayMs: Long,
    val handler: Handler,
    val onVoice: () -> Unit,
)
