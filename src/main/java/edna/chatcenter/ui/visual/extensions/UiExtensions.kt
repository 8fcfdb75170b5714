/*
 * Collects view-layer helpers: a dark-theme check that combines the configured themes with the
 * system night mode, a RecyclerView scroll-state test, an exception-catching wrapper, a view
 * lifecycle lookup, external URL opening, and posting work to the main thread.
 */
package edna.chatcenter.ui.visual.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.uiStyle.settings.UIThemes
import edna.chatcenter.ui.visual.utils.Balloon
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * True only when a UIThemes instance with a darkTheme is registered and the night bits of uiMode,
 * isolated by the mask, equal UI_MODE_NIGHT_YES. With no registered themes the result is false.
 */
fun Context.isDarkThemeOn(): Boolean {
    val themes by lazy {
        LocatorContext.locator.resolveInstanceOrNull(UIThemes::class)?.instance as? UIThemes
    }

    return themes?.darkTheme != null &&
            resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

internal fun RecyclerView.isScrolling(): Boolean {
    return scrollState != RecyclerView.SCROLL_STATE_IDLE
}

/**
 * Any Exception thrown by block is logged, posted to the client flow and turned into null, so a
 * null result can mean either a failure or a null returned by block.
 */
inline fun <T, R> T.letTry(block: T.() -> R?): R? {
    return try {
        block()
    } catch (e: Exception) {
        LoggerEdna.error(e)
        postExceptionToClientFlow(e)
        null
    }
}

internal fun View.lifecycle(): Lifecycle? = findViewTreeLifecycleOwner()?.lifecycle

internal fun openUrl(context: Context, url: String) {
    val rawIntentUrl = Uri.parse(url)
    val intentUrl = if (rawIntentUrl.scheme.isNullOrBlank()) {
        Uri.parse("https://$url")
    } else {
        rawIntentUrl
    }
    val intent = Intent(Intent.ACTION_VIEW, intentUrl).apply {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // If no installed app can handle the intent, a balloon message is shown instead.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Balloon.show(context, "No application support this type of link")
    }
}

/**
 * Each call launches on a new scope that is not tied to any lifecycle. block runs after being
 * dispatched to the main thread, not immediately. crossinline is needed because block is called
 * inside the coroutine lambda.
 */
inline fun withMainThread(crossinline block: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}
