package ru.lorrevio.client.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logErrorGroup

object ProcessInfo {
    /**
     * Tag is the application class name, shared by all messages from this object.
     */
    private val TAG = MambaApplication::class.java.simpleName

    /**
     * Возвращает имя текущего процесса.
     * @return имя текущего процесса или null, если его не удалось определить
     */
    fun getProcessName(): String? {
        // Returns null before the application context exists instead of failing.
        val context = MambaApplication.getContextOrNull() ?: run {
            logErrorGroup(TAG, "Cant read process name, because app doesn't created")
            return null
        }
        val mypid = Process.myPid()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        val processes = activityManager?.runningAppProcesses
        // Null when the activity manager is unavailable or no running process has this pid.
        return processes?.firstOrNull { mypid == it.pid }?.processName
    }

    /**
     * Помогает определить, запущено ли это приложение в главном процессе
     * @return true если приложение запущено в главном процессе
     */
    fun isMainProcess(): Boolean {
        val currentProcessName = getProcessName()

        val packageName = MambaApplication.getContext().packageName
        logDebugGroup(TAG, "Current process name: $currentProcessName; [$packageName]")
        // An unknown process name counts as the main process, so startup work is not skipped when
        // the lookup fails.
        return currentProcessName == null || currentProcessName == packageName
    }

    fun isAppForeground(): Boolean {
        // The process lifecycle reaches STARTED while any activity of the app is started.
        val lifeCycle = ProcessLifecycleOwner.get().lifecycle

        return lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
