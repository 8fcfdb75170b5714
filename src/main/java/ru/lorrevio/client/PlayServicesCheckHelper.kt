package ru.lorrevio.client

import android.app.Activity
import android.app.Dialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.lorrevio.client.store.ExtendedPushAvailabilityChecker
import ru.lorrevio.client.store.ProprietarySoftInformation
import ru.lorrevio.client.store.ProprietaryServiceCheckListener

/**
 * Checks that Google Play services (which pushes come through) work on the device when attached
 * to an activity. When they don't and the user can fix it (install or update them), Google's
 * dialog for that is shown; the listener gets the result either way.
 */
class PlayServicesCheckHelper(
    private val proprietarySoftInformation: ProprietarySoftInformation,
    private val listener: ProprietaryServiceCheckListener
) : ExtendedPushAvailabilityChecker {

    private var dialog: Dialog? = null

    override fun attach(activity: Activity) {
        val available = proprietarySoftInformation.isGooglePlayAvailable()
        if (!available) {
            val availability = GoogleApiAvailability.getInstance()
            val code = availability.isGooglePlayServicesAvailable(activity)
            if (code != ConnectionResult.SUCCESS && availability.isUserResolvableError(code)) {
                dialog?.dismiss()
                dialog = availability.getErrorDialog(activity, code, REQUEST_CODE)?.also { it.show() }
            }
        }
        listener.onAvailabilityChecked(available)
    }

    override fun destroy() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private const val REQUEST_CODE = 9000
    }
}
