/*
 * Shows a bottom sheet that explains why a setting is disabled and offers one action to resolve
 * it. Route writes the reason into the argument bundle. ScreenBody reads the reason back, builds
 * the display state through createState, and passes button clicks to onActionButtonClick. That
 * handler opens verification or photo upload through the injected navigator, then closes the
 * sheet.
 */
package ru.lorrevio.client.v3.ui.settings.selectable.disable_reason

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason
import ru.lorrevio.client.v3.ui.verification.VerificationCase

/**
 * BottomSheet используемый для показа причин блокировки (выключеной опции)
 * в настройках.
 *
 * В зависимости от [SettingDisableReason] определяется тип состояния [DisableReasonBottomSheetState]
 */
class DisableReasonBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * Must be injected before any button click, because onActionButtonClick uses it to open the
     * next screen.
     */
    @Inject
    lateinit var navigator: Navigator

    @Composable
    override fun ScreenBody() {
        // Throws IllegalArgumentException when the arguments hold no reason, for example when the
        // fragment is created without Route.arguments.
        val reason =
            requireNotNull(CommonFragmentBundle.getDisableReason(requireArguments())) { "reason is not found in arguments: $arguments" }
        // Keyed on the ordinal, so recompositions reuse the same state and it is rebuilt only if
        // the reason changes.
        val reasonState by remember(reason.ordinal) { mutableStateOf(createState(reason)) }
        DisableReasonBottomSheetDialog(
            state = reasonState,
            onButtonClick = ::onActionButtonClick
        )
    }

    /**
     * Every reason other than NEED_PHOTO_VERIFICATION, including UNKNOWN, gets the photo upload
     * texts: for UNKNOWN the button shows add_photo_button_text.
     */
    fun createState(reason: SettingDisableReason): DisableReasonBottomSheetState {
        val titleResId = when (reason) {
            SettingDisableReason.NEED_PHOTO_VERIFICATION -> R.string.settings_verify_photo_title
            else -> R.string.settings_upload_photo_title
        }
        val descResId = when (reason) {
            SettingDisableReason.NEED_PHOTO_VERIFICATION -> R.string.settings_verify_photo_desc
            else -> R.string.settings_upload_photo_desc
        }
        val btnTextResId = when (reason) {
            SettingDisableReason.NEED_PHOTO_VERIFICATION -> R.string.verification_accept
            else -> R.string.add_photo_button_text
        }

        return DisableReasonBottomSheetState(
            reason = reason,
            titleResId = titleResId,
            descResId = descResId,
            btnTextResId = btnTextResId
        )
    }

    private fun onActionButtonClick(disableReason: SettingDisableReason) {
        lifecycleScope.launch {
            // NonCancellable lets the navigation call finish even if lifecycleScope is cancelled,
            // for example when the fragment is destroyed, before the sheet is dismissed.
            withContext(NonCancellable) {
                when (disableReason) {
                    SettingDisableReason.NEED_PHOTO_VERIFICATION -> navigator.openVerification(this@DisableReasonBottomSheetFragment, VerificationCase.DEFAULT)
                    SettingDisableReason.NEED_PHOTO_UPLOAD -> navigator.openUploadContent(
                        startPoint = this@DisableReasonBottomSheetFragment,
                        uploadScenario = UploadContentScenario.PHOTO_FOR_SERVICES
                    )
                    // Opens nothing, so the click only closes the sheet.
                    SettingDisableReason.UNKNOWN -> Unit
                }
            }

            // Runs after the navigation call has returned, for every reason.
            dismiss()
        }
    }

    class Route(
        val reason: SettingDisableReason
    ) : FragmentRoute() {

        /**
         * Shown as a transparent dialog under the disableReasonBottomSheet fragment tag.
         */
        override val navigationType = NavigationType.TransparentDialog(FragmentTag.disableReasonBottomSheet)

        override fun createFragment(): DisableReasonBottomSheetFragment {
            return DisableReasonBottomSheetFragment()
        }

        /**
         * Builds a new Bundle on each read and stores the reason in it, in the form that
         * ScreenBody reads back.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                CommonFragmentBundle.setDisableReason(this, reason)
            }
        }
    }
}
