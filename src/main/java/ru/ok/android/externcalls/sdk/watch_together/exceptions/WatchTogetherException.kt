/*
 * Unchecked exception that carries a WatchTogetherError reason, with an optional message and cause
 * passed to RuntimeException.
 */
package ru.ok.android.externcalls.sdk.watch_together.exceptions

import ru.ok.android.externcalls.sdk.watch_together.WatchTogetherError

class WatchTogetherException @JvmOverloads constructor(
    val reason: WatchTogetherError,
    override val message: String? = null,
    override val cause: Throwable? = null
) : RuntimeException(message, cause)
