package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * The location service's own settings (as opposed to the device switch and the permissions):
 * whether they let the service locate the user, and a check that reports an issue or asks the
 * user to resolve it through the given launcher.
 */
interface ServiceAvailabilityChecker {

    suspend fun isServiceLocationEnabled(): Boolean

    fun check(launcher: ActivityResultLauncher<IntentSenderRequest>, callback: Callback)

    interface Callback {
        /**
         * askForResolve is true when the user was asked to fix the settings; the answer then
         * comes back through the launcher.
         */
        fun onSettingsIssue(askForResolve: Boolean)

        fun onSettingsCorrect()
    }
}
