/*
 * Shows an incoming communication request in a bottom sheet. newInstance packs the sender's name,
 * optional age, picture URL, verified and online flags, and message text into the fragment
 * arguments. onCreate copies them back into fields, and ScreenBody passes those fields to
 * CommunicationRequestScreen. Because name and text are lateinit, ScreenBody must not run before
 * onCreate has read the arguments.
 */
package ru.lorrevio.client.v3.ui.encounters

import android.os.Bundle
import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.common.compose.BaseComposeBottomSheetDialogFragment

class CommunicationRequestDialogFragment : BaseComposeBottomSheetDialogFragment() {

    private lateinit var name: String
    private var age: Int? = null
    private var pictureUrl: String? = null
    private var isVerified = false
    private var isOnline = false
    private lateinit var text: String

    companion object {
        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_AGE = "ARG_AGE"
        private const val ARG_PICTURE_URL = "ARG_PICTURE_URL"
        private const val ARG_IS_VERIFIED = "ARG_IS_VERIFIED"
        private const val ARG_IS_ONLINE = "ARG_IS_ONLINE"
        private const val ARG_TEXT = "ARG_TEXT"

        fun newInstance(
            name: String,
            age: Int?,
            pictureUrl: String?,
            isVerified: Boolean,
            isOnline: Boolean,
            text: String
        ) = CommunicationRequestDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_NAME, name)
                // Age is stored only when known, so its absence reads back as null
                if (age != null) {
                    putInt(ARG_AGE, age)
                }
                putString(ARG_PICTURE_URL, pictureUrl)
                putBoolean(ARG_IS_VERIFIED, isVerified)
                putBoolean(ARG_IS_ONLINE, isOnline)
                putString(ARG_TEXT, text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, nothing is assigned here, and reading name or text later throws
        // because they are still uninitialized.
        arguments?.run {
            // The double-bang throws if the name key is absent, and text follows the same rule.
            // newInstance always stores both.
            name = getString(ARG_NAME)!!
            // getInt returns 0 for a missing key. Checking the key first keeps an unknown age as
            // null instead of turning it into 0.
            if (containsKey(ARG_AGE)) {
                age = getInt(ARG_AGE)
            }
            pictureUrl = getString(ARG_PICTURE_URL)
            isVerified = getBoolean(ARG_IS_VERIFIED)
            isOnline = getBoolean(ARG_IS_ONLINE)
            text = getString(ARG_TEXT)!!
        }
    }

    @Composable
    override fun ScreenBody() {
        CommunicationRequestScreen(
            name = name,
            age = age,
            pictureUrl = pictureUrl,
            isVerified = isVerified,
            isOnline = isOnline,
            text = text
        )
    }

}
