package ru.lorrevio.client.v3.ui.stream

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mamba.lite.R

/**
 * Blocks the viewed stream while it is marked suspicious: a dialog that cannot be dismissed by
 * the user; the stream activity closes it when the mark is gone.
 */
class StreamSuspiciousFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.stream_suspicious_title)
            .setMessage(R.string.stream_suspicious_description)
            .create()

    companion object {
        const val FRAGMENT_TAG = "StreamSuspiciousFragment"

        fun newInstance() = StreamSuspiciousFragment()
    }
}
