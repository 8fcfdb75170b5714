package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.stream_complaint_title)
        builder.setItems(reasons.map { it.text }.toTypedArray()) { _, which -> onComplaint(reasons[which].id) }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    /** Closes the dialogs the activity shows as dialog fragments. */
    @JvmStatic
    fun dismissDialogs(activity: Activity) {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        manager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /** Asks to confirm leaving the stream; [action] runs on yes. */
    @JvmStatic
    fun execute(activity: Activity, action: () -> Unit) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.stream_leave_confirm)
        builder.setPositiveButton(android.R.string.ok) { _, _ -> action() }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }
}
