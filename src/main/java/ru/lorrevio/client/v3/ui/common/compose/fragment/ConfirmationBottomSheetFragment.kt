/*
 * Shows a confirm-or-cancel bottom sheet and reports the choice through the Fragment Result API. A
 * caller builds a Route with four texts and a BottomSheetTag; the Route packs them into the
 * argument Bundle and creates the fragment. ScreenBody reads them back, and either button sends
 * the tag's dataKey with a confirmed flag under resultRequestKey, then dismisses.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.lorrevio.client.android.CommonFragmentBundle.bottomSheetKey
import ru.lorrevio.client.android.CommonFragmentBundle.bottomSheetTag
import ru.lorrevio.client.android.CommonFragmentBundle.cancelButton
import ru.lorrevio.client.android.CommonFragmentBundle.confirmButton
import ru.lorrevio.client.android.CommonFragmentBundle.description
import ru.lorrevio.client.android.CommonFragmentBundle.isConfirmed
import ru.lorrevio.client.android.CommonFragmentBundle.title
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class ConfirmationBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    class Route(
        private val title: String,
        private val description: String,
        private val confirmButton: String,
        private val cancelButton: String,
        private val tag: BottomSheetTag
    ) : FragmentRoute() {

        /**
         * Evaluated once when the Route is built; the tag's dataKey is handed to the dialog
         * navigation type.
         */
        override val navigationType: NavigationType = NavigationType.TransparentDialog(tag.dataKey)

        /**
         * A getter, so each read builds a new Bundle from the constructor values.
         */
        override val arguments get() = Bundle().apply {
            title(title)
            description(description)
            confirmButton(confirmButton)
            cancelButton(cancelButton)
            bottomSheetTag(tag)
        }

        override fun createFragment() = ConfirmationBottomSheetFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog?)?.behavior?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
        }
    }

    @Composable
    override fun ScreenBody() {
        ConfirmationBottomSheetScreen(
            title = remember { requireArguments().title() ?: "" },
            description = remember { requireArguments().description() ?: "" },
            confirmButton = remember { requireArguments().confirmButton() ?: "" },
            cancelButton = remember { requireArguments().cancelButton() ?: "" },
            onConfirm = remember(this) {
                confirm@{
                    // Without a stored tag the callback returns early, so no result is sent and
                    // the sheet stays open.
                    val bottomSheetObject =
                        requireArguments().bottomSheetTag() ?: return@confirm
                    val data = Bundle().apply {
                        bottomSheetKey(bottomSheetObject.dataKey)
                        isConfirmed(true)
                    }
                    // A listener registered for resultRequestKey receives dataKey with isConfirmed
                    // true; the result is set before the sheet is dismissed.
                    this.setFragmentResult(bottomSheetObject.resultRequestKey, data)
                    dismiss()
                }
            },
            onCancel = remember(this) {
                // Same path as confirm, but the result carries isConfirmed false, so cancelling is
                // reported rather than silent.
                cancel@{
                    val bottomSheetObject =
                        requireArguments().bottomSheetTag() ?: return@cancel
                    val data = Bundle().apply {
                        bottomSheetKey(bottomSheetObject.dataKey)
                        isConfirmed(false)
                    }
                    this.setFragmentResult(bottomSheetObject.resultRequestKey, data)
                    dismiss()
                }
            }
        )
    }
}
