/*
 * Shows PhotoUploadRulesContent in a Compose bottom-sheet dialog fragment that opens fully
 * expanded. It also declares a route that navigation uses to create the fragment for the
 * upload-rules URI as a transparent dialog.
 */
package ru.lorrevio.client.v3.ui.content.rules

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.compose.BaseComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class UploadRulesBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    val dismissible = true

    /**
     * Returns the dismissible field, which is fixed at true.
     */
    override fun isSystemThemeEnabled(): Boolean = dismissible

    @Composable
    override fun ScreenBody() {
        PhotoUploadRulesContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is non-null only while the fragment is shown as a dialog, hence the safe let; the
        // cast expects the base class to create a BottomSheetDialog.
        dialog?.let { dialog ->
            with(dialog as BottomSheetDialog) {
                // Open the sheet fully expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down goes from expanded straight to
                // hidden rather than stopping at the collapsed peek height.
                behavior.skipCollapsed = true
                behavior.isFitToContents = true
            }
        }
    }

    class Route : FragmentIntentRoute() {
        override val uri = NavigationUri.UploadPhotoRules
        /**
         * The route passes no arguments because the fragment reads no input.
         */
        override val arguments = null
        override val navigationType = NavigationType.TransparentDialog(FragmentTag.UploadRulesBottomSheetFragment)

        override fun createFragment(): UploadRulesBottomSheetFragment = UploadRulesBottomSheetFragment()
    }
}
