package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints

/**
 * Dialog helpers of the stream screens.
 */
object ActivityUtils {

    /** Lists the complaint reasons; the id of the one picked goes to [onComplaint]. */
    @JvmStatic
    fun showComplaintDialog(activity: Activity, complaints: IStreamComplaints, onComplaint: (String) -> Unit) {
        val reasons = complaints.complaints
        AlertDialog.Builder(activity)
            .setTitle(R.string.stream_complaint_title)
            .setItems(reasons.map { it.text }.toTypedArray()) { _, which -> onComplaint(reasons[which].id) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
