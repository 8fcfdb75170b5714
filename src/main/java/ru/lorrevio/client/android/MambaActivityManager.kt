/*
 * Reports what sits on top of the first running task, using ActivityManager.getRunningTasks(1) and
 * the injected package name. getForegroundPackages and isTopActivity each query the task list
 * themselves, and isAppInForeground builds on getForegroundPackages. The class keeps no state
 * between calls apart from the injected ActivityManager and package name.
 */
package ru.lorrevio.client.android

import android.app.ActivityManager
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import ru.lorrevio.client.util.LogHelper

/**
 * Class to get info about activity on screen.
 */
@Singleton
class MambaActivityManager @Inject constructor(
    private val activityManager: ActivityManager,
    @Named("package_name") private val packageName: String
) {

    companion object {
        private val TAG = MambaActivityManager::class.java.simpleName
    }

    /**
     * Returns at most one entry, the package of the top activity of the first task. The list is
     * empty when there are no tasks or that task has no top activity.
     */
    fun getForegroundPackages(): List<String> {
        val foregroundPackageName = mutableListOf<String>()
        val appTasks = activityManager.getRunningTasks(1)
        if (appTasks.size > 0) {
            val topActivity = appTasks[0].topActivity
            topActivity?.let {
                foregroundPackageName.add(it.packageName)
            }
        }
        return foregroundPackageName
    }

    /**
     * Проверка на активность в данный момент активити с переданным именем.
     *
     * @param activityClassName – имя класса активити.
     */
    fun isTopActivity(activityClassName: String): Boolean {
        val appTasks = activityManager.getRunningTasks(1)
        if (appTasks.size > 0) {
            val topActivity = appTasks[0].topActivity
            val className = topActivity?.className
            LogHelper.logVerbose(TAG, "CURRENT Activity ::$className")
            // A null className compares unequal to the non-null argument, so a missing top
            // activity yields false.
            return className.equals(activityClassName, ignoreCase = true)
        }
        return false
    }

    /**
     * Проверка находится ли приложение с переданными пакетом в активном состояние.
     */
    fun isAppInForeground(): Boolean {
        // Any NullPointerException raised while querying the tasks is logged and reported as not
        // in the foreground.
        try {
            return getForegroundPackages().contains(packageName)
        } catch (e: NullPointerException) {
            LogHelper.logDebug(TAG, "Cannot check if app in foreground")
        }
        return false
    }

}
