// Stand-in for VK's SuperappDebugLogsFragment (the superapp kit's debug log screen; no registry serves it,
// the files name it unnamed.SuperappDebugLogsFragment): shows the superapp's log messages as WebLogger
// hands them out while the screen is open.
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vk.api.sdk.utils.log.Logger
import com.vk.superapp.core.utils.WebLogger

class SuperappDebugLogsFragment : Fragment() {

    private var logView: TextView? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    // WebLogger keeps the loggers it is given, so this one only writes while a view is shown.
    private val logger = object : Logger {
        override fun log(level: Logger.LogLevel, message: String?, throwable: Throwable?) {
            val line = "${level.name.first()} $message" + (throwable?.let { "\n${it.stackTraceToString()}" } ?: "")
            mainHandler.post { logView?.append(line + "\n") }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebLogger.addExternalLogger(logger)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context).apply { setTextIsSelectable(true) }
        logView = text
        return ScrollView(inflater.context).apply { addView(text) }
    }

    override fun onDestroyView() {
        logView = null
        super.onDestroyView()
    }
}
